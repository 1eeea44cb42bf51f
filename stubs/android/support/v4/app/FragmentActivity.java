/* Stand-in for the support library's FragmentActivity. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final l fragments = new l(this);

    public l getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.setStarted(true);
    }

    @Override
    protected void onStop() {
        fragments.setStarted(false);
        super.onStop();
    }
}
