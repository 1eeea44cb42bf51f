/*
 * Pager adapter that builds one fragment per entry of a FragmentPagerItems list, taking titles and
 * fragments from each FragmentPagerItem. It also tracks which fragments currently exist, by
 * position, through weak references. instantiateItem adds to this map and destroyItem removes from
 * it, so it mirrors the pager's live pages without keeping fragments alive.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pages;
    // Fragments currently instantiated, by position.
    private final SparseArrayCompat<WeakReference<Fragment>> fragments;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems items) {
        super(fm);
        pages = items;
        // Sized to the item count, which is the largest number of positions the map can hold.
        fragments = new SparseArrayCompat<>(items.size());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for the
        // position yet.
        return getPagerItem(position).instantiate(pages.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager re-attached instead of calling getItem,
        // so recording it here covers both paths.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            fragments.put(position, new WeakReference<>((Fragment) obj));
        }
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // Delegates to the default width, which is a full page (1.0f).
        return super.getPageWidth(position);
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pages.get(position);
    }

}
