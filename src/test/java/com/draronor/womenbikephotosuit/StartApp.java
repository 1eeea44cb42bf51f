/*
 * Starts the local image host first, because it points the JVM's HTTP proxy settings at itself,
 * then creates and shows StickerEditorActivity through Robolectric. TestSupport.loaded waits until
 * the sticker grid has children and every child's progress bar is gone. The test then prints the
 * title and the child counts of the grid, the tab strip and the banner container. Finally it draws
 * the whole window into a bitmap and writes it as a PNG, so the target folder must already exist.
 */
package com.draronor.womenbikephotosuit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.draronor.womenbikephotosuit.adsconfig.AppController;
import com.draronor.womenbikephotosuit.stickereditor.StickerEditorActivity;
import com.draronor.womenbikephotosuit.vq1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import imagehost.ImageHost;

/**
 * The README's start: starts the app as its host does (in Robolectric, with the image host
 * stand-in), prints what the screen holds and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        ImageHost.start();
        StickerEditorActivity activity = Robolectric.buildActivity(StickerEditorActivity.class).setup().get();
        RecyclerView grid = TestSupport.loaded(activity.findViewById(R.id.stickerRecyclerView));
        ViewGroup tabs = activity.findViewById(R.id.viewpagertextsticker);
        ViewGroup banner = activity.findViewById(R.id.adView);
        System.out.println("Title: " + activity.getTitle() + " (" + AppController.appTitle + ")");
        // getChildCount counts only the views attached now, so the grid figure is the suits on
        // screen, not the adapter's total.
        System.out.println("Suits in the grid: " + grid.getChildCount() + ", tabs: " + tabs.getChildCount()
                + ", banners: " + banner.getChildCount());

        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, which the w411dp-h891dp qualifier fixes; a
        // zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
