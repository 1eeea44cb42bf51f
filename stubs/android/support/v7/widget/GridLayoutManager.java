/* Stand-in for the support library's GridLayoutManager (vertical only). */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        spans = spanCount;
    }
}
