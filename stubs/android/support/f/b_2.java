/* Stand-in for the multidex library's MultiDexApplication (obfuscated name b_2). */
package android.support.f;

import android.app.Application;
import android.content.Context;

public class b_2 extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
