/* Stand-in for the multidex library's MultiDex (obfuscated name a_2). */
package android.support.f;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
        // nothing to install: this runtime loads every dex file itself
    }
}
