package com.draronor.womenbikephotosuit.vq1.gallery.data;

import com.draronor.womenbikephotosuit.adsconfig.AppController;

/**
 * Loads the gallery when the app starts.
 */
public class AppInitializer {

    /**
     * Builds the gallery's bucket map through the application object's loadPhotos.
     */
    public static void init() {
        AppController.getInstance().loadPhotos();
    }
}
