/*
 * Copies a suit image that ImageSaver has already stored into the public Pictures directory as
 * name.png, then asks the media scanner to index it so that galleries list it. The copy reads the
 * file that fileFor gives for the same url, so ImageSaver must have written it first.
 */
package com.draronor.womenbikephotosuit.vq1.data.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.draronor.womenbikephotosuit.vq1.utils.ImageSaver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Puts a saved suit image into the device's Pictures, where the gallery finds it.
 */
public class ImageExporter {

    public void export(Context context, String name, String url) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!pictures.isDirectory() && !pictures.mkdirs()) {
            throw new IOException("Cannot create " + pictures);
        }
        File target = new File(pictures, name + ".png");
        // An existing picture with the same name is replaced. A name such as Red/Blue gives a
        // target inside a Red subdirectory that does not exist, so the copy throws an IOException.
        Files.copy(ImageSaver.fileFor(context, url).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
    }
}
