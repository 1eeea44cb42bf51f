package com.draronor.womenbikephotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draronor.womenbikephotosuit.vq1.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's background work, running the main looper meanwhile. */
public class TestSupport {

    /**
     * Polls up to 500 rounds. Each round advances the main looper by 20 ms and also sleeps 20 ms
     * of real time, so background threads get about 10 s before the timeout.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs anything that background work posted after the last round, so the final check sees
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Waits until the grid is laid out and each of its images has been loaded or has failed: its progress bar is gone. */
    public static RecyclerView loaded(RecyclerView grid) {
        idleUntil(() -> {
            // An empty grid counts as not loaded, so a grid that never fills times out instead of
            // passing.
            if (grid.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (grid.getChildAt(i).findViewById(R.id.progressBar).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return true;
        });
        return grid;
    }

    /** The suit images on the image host are portrait; the app's placeholders are square. */
    public static boolean isSuit(Drawable drawable) {
        // A bitmap of equal height and width counts as a placeholder. Any drawable that is not a
        // BitmapDrawable never counts as a suit.
        return drawable instanceof BitmapDrawable
                && ((BitmapDrawable) drawable).getBitmap().getHeight() > ((BitmapDrawable) drawable).getBitmap().getWidth();
    }
}
