package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Pager adapter whose page count, fragments and titles all come from the item list passed in; the
 * list is held as given.
 */
public class b_2 extends FragmentPagerAdapter {

    private final c_2 a;
    // Fragments currently instantiated, by position.
    private final SparseArrayCompat<WeakReference<Fragment>> b;

    public b_2(FragmentManager fm, c_2 items) {
        super(fm);
        a = items;
        b = new SparseArrayCompat<>(items.size());
    }

    @Override
    public int getCount() {
        return a.size();
    }

    @Override
    public Fragment getItem(int position) {
        return e(position).a(a.a(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            // Only fragments are tracked, as weak references, so a page the manager drops can
            // still be collected.
            b.put(position, new WeakReference<>((Fragment) obj));
        }
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Forget the position before the page is torn down so the map never points at a destroyed
        // fragment.
        b.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return e(position).a();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    protected a_2 e(int position) {
        return a.get(position);
    }

}
