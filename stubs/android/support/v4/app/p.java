/* Stand-in for the support library's FragmentPagerAdapter (obfuscated name p). */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class p extends PagerAdapter {
    private final l fragments;

    public p(l fm) {
        fragments = fm;
    }

    public abstract g a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        g fragment = a(position);
        fragments.a(container, fragment);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        fragments.b((g) object);
    }
}
