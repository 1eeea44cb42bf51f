/* Stand-in for SmartTabLayout's FragmentPagerItems (obfuscated name c_2). */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

import java.util.ArrayList;

public class c_2 extends ArrayList<a_2> {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }
}
