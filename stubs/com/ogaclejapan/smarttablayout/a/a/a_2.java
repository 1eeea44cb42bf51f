/* Stand-in for SmartTabLayout's FragmentPagerItem (obfuscated name a_2). */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.support.v4.app.Fragment;

public class a_2 {
    private final CharSequence title;
    private final Class<? extends Fragment> clazz;

    private a_2(CharSequence title, Class<? extends Fragment> clazz) {
        this.title = title;
        this.clazz = clazz;
    }

    public static a_2 a(String title, Class<? extends Fragment> clazz) {
        return new a_2(title, clazz);
    }

    public CharSequence a() {
        return title;
    }

    public Fragment a(Context context, int position) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
