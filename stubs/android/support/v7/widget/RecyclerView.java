/* Stand-in for the support library's RecyclerView: all items bound once in a grid, no scrolling. */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
    }

    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(place(width, false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    // Measures (or lays out) the children row by row; returns the height.
    private int place(int width, boolean lay) {
        int spans = layout == null ? 1 : layout.spans, column = width / spans, y = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets(child);
            if (lay) {
                int x = i % spans * column + o.left;
                child.layout(x, y + o.top, x + child.getMeasuredWidth(), y + o.top + child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, column - o.left - o.right), MeasureSpec.EXACTLY),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().height));
            }
            row = Math.max(row, child.getMeasuredHeight() + o.top + o.bottom);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                y += row;
                row = 0;
            }
        }
        return y;
    }

    private Rect offsets(View child) {
        Rect sum = new Rect(), r = new Rect();
        for (ItemDecoration decoration : decorations) {
            r.setEmpty();
            decoration.getItemOffsets(r, child, this);
            sum.set(sum.left + r.left, sum.top + r.top, sum.right + r.right, sum.bottom + r.bottom);
        }
        return sum;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int spans = 1;
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }
}
