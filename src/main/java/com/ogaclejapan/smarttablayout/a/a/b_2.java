package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.g;
import android.support.v4.app.l;
import android.support.v4.app.p;
import android.support.v4.f.n;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Pager adapter whose page count, fragments and titles all come from the item list passed in; the
 * list is held as given.
 */
public class b_2 extends p {

    private final c_2 a;
    // Fragments currently instantiated, by position.
    private final n<WeakReference<g>> b;

    public b_2(l fm, c_2 items) {
        super(fm);
        a = items;
        b = new n<>(items.size());
    }

    @Override
    public int b() {
        return a.size();
    }

    @Override
    public g a(int position) {
        return e(position).a(a.a(), position);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        Object obj = super.a(container, position);
        if (obj instanceof g) {
            // Only fragments are tracked, as weak references, so a page the manager drops can
            // still be collected.
            b.b(position, new WeakReference<>((g) obj));
        }
        return obj;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Forget the position before the page is torn down so the map never points at a destroyed
        // fragment.
        b.c(position);
        super.a(container, position, object);
    }

    @Override
    public CharSequence c(int position) {
        return e(position).a();
    }

    @Override
    public float d(int position) {
        return super.d(position);
    }

    protected a_2 e(int position) {
        return a.get(position);
    }

}
