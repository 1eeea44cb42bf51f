/*
 * Stores suit images in the app's private files directory, naming each file after the last path
 * segment of its url. saveFromUrl loads the image through the shared image loader and writes it as
 * PNG before it reports success, so a caller that reads the file through fileFor, such as
 * ImageExporter, finds it already written. Write errors reach the listener as loading failures.
 */
package com.draronor.womenbikephotosuit.vq1.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.draronor.womenbikephotosuit.adsconfig.AppController;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps chosen suit images in the app's own storage.
 */
public class ImageSaver {

    public static File fileFor(Context context, String url) {
        // Example: a url ending in suits/suit1.png maps to suit1.png, so two urls with the same
        // last segment share one file.
        return new File(context.getFilesDir(), Uri.parse(url).getLastPathSegment());
    }

    /**
     * Loads the image through the image loader and stores it, replacing a stored copy only when
     * overwrite is set, then tells the listener.
     */
    public static void saveFromUrl(final String url, final ImageLoadingListener listener, final boolean overwrite) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                File file = fileFor(AppController.getInstance(), url);
                // Without overwrite, an existing file is kept as it is and success is still
                // reported.
                if (overwrite || !file.exists()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        // For PNG the quality argument is ignored, and the output is lossless.
                        loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        // The IO error becomes an IO_ERROR failure, and the return below keeps
                        // success from also being reported.
                        listener.onLoadingFailed(imageUri, view, new FailReason(FailReason.FailType.IO_ERROR, e));
                        return;
                    }
                }
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }
        });
    }
}
