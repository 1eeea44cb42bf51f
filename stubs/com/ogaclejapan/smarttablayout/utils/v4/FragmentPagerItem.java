/* Stand-in for SmartTabLayout's FragmentPagerItem. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.support.v4.app.Fragment;

public class FragmentPagerItem {
    private final CharSequence title;
    private final Class<? extends Fragment> clazz;

    private FragmentPagerItem(CharSequence title, Class<? extends Fragment> clazz) {
        this.title = title;
        this.clazz = clazz;
    }

    public static FragmentPagerItem of(String title, Class<? extends Fragment> clazz) {
        return new FragmentPagerItem(title, clazz);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Passes no arguments; the real item puts the position into the fragment's arguments.
     */
    public Fragment instantiate(Context context, int position) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
