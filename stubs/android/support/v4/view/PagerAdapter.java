/* Stand-in for the support library's PagerAdapter. */
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int b();

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    public CharSequence c(int position) {
        return null;
    }

    public float d(int position) {
        return 1f;
    }
}
