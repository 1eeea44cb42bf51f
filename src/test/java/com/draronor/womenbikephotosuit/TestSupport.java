package com.draronor.womenbikephotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.draronor.womenbikephotosuit.stickereditor.StickerEditorActivity;
import com.draronor.womenbikephotosuit.vq1.R;

import java.util.function.BooleanSupplier;

/** Waits for the app's background work, running the main looper meanwhile. */
public class TestSupport {

    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Waits until every image of the suit grid has been loaded (or has failed). */
    public static RecyclerView loadedGrid(StickerEditorActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.stickerRecyclerView);
        idleUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (d_2.a().getLoadingUriForView((ImageView) grid.getChildAt(i).findViewById(R.id.imageView)) != null) {
                    return false;
                }
            }
            return true;
        });
        return grid;
    }
}
