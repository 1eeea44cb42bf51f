package com.draronor.womenbikephotosuit.vq1.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.d.a.b.d_2;
import com.d.a.b.f.c_2;
import com.draronor.womenbikephotosuit.adsconfig.AppController;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps chosen suit images in the app's own storage.
 */
public class ImageSaver {

    public static File fileFor(Context context, String url) {
        return new File(context.getFilesDir(), Uri.parse(url).getLastPathSegment());
    }

    /**
     * Loads the image through the image loader and stores it, replacing a stored copy only when
     * overwrite is set, then tells the listener.
     */
    public static void saveFromUrl(final String url, final c_2 listener, final boolean overwrite) {
        d_2.a().a(url, new c_2() {
            @Override
            public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
                listener.a(imageUri, view, failReason);
            }

            @Override
            public void a(String imageUri, View view, Bitmap loadedImage) {
                File file = fileFor(AppController.getInstance(), url);
                if (overwrite || !file.exists()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        listener.a(imageUri, view, new com.d.a.b.a.b_2(new FailReason(FailReason.FailType.IO_ERROR, e)));
                        return;
                    }
                }
                listener.a(imageUri, view, loadedImage);
            }
        });
    }
}
