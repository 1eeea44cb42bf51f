/* Stand-in for AppCompat's AppCompatDelegate (obfuscated name e_2). */
package android.support.v7.app;

public class e_2 {
    public static boolean vectorsFromResources;

    public static void a(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
