/* Stand-in for the support library's ViewPager: shows the current page only, no swiping. */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (page != null) {
            this.adapter.a(this, current, page);
        }
        this.adapter = adapter;
        page = adapter == null ? null : adapter.a(this, current);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void a(int item, boolean smoothScroll) {
        if (adapter == null || item == current) {
            current = item;
            return;
        }
        adapter.a(this, current, page);
        current = item;
        page = adapter.a(this, item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.b(item);
        }
    }

    public void a(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void f() {
        listeners.clear();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);

        void a(int state);
    }
}
