/* Stand-in for the multidex library's MultiDexApplication (obfuscated name b_2). */
package android.support.f;

import android.app.Application;

public class b_2 extends Application {
}
