/*
 * Robolectric tests of the application class. They cover what startup sets, how device images are
 * read from the media store and grouped into buckets, how a refresh resets selections, and how
 * notification events are handled. Photos are inserted through Robolectric's content resolver. One
 * test installs a provider that keeps its single row and the cursor it returns, so the loaded
 * values can be checked and the cursor shown to be closed. Private members are reached by
 * reflection.
 */
package com.draronor.womenbikephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.draronor.womenbikephotosuit.adsconfig.AppController;
import com.draronor.womenbikephotosuit.vq1.gallery.data.PhotoItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.List;

/** The application: its start, the gallery and the notification handlers. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
    /**
     * The application Robolectric created, cast because the test expects it to be an
     * AppController.
     */
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();

    /**
     * Inserts one image row. The relative path is the bucket name with a trailing slash.
     */
    private void photo(String name, String bucketId, String bucketName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, bucketName + "/");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void startSetsTheTitleAndStartsAdsImageLoaderAndGallery() {
        assertSame(app, AppController.getInstance());
        assertEquals("Women Bike Photo Suit_7", AppController.appTitle);
        assertEquals("11111", MobileAds.appId);
        assertTrue(ImageLoader.getInstance().isInited());
        // No images exist at startup, so the bucket map starts out empty.
        assertTrue(app.getPhotosByBucket().isEmpty());
    }

    @Test
    public void galleryGroupsImagesByBucketIdSkippingGifs() {
        photo("a.jpg", "1", "DCIM");
        // The gif shares bucket 1 with a.jpg but is expected to be left out, so bucket 1 holds one
        // photo.
        photo("b.gif", "1", "DCIM");
        photo("c.png", "2", "Pictures");
        app.loadPhotos();
        assertEquals(1, app.getPhotosForBucket("1").size());
        assertEquals("DCIM", app.getPhotosForBucket("1").get(0).getBucketName());
        assertTrue(app.getPhotosForBucket("2").get(0).getPath().endsWith(".png"));
        // An unknown bucket id gives an empty list, not null.
        assertTrue(app.getPhotosForBucket("9").isEmpty());
        // The first row in descending bucket name order gives the bucket id.
        assertEquals("2", app.getBucketId());

        // Registers OnePhotoStore under the media store authority, so the next load queries it.
        Robolectric.setupContentProvider(OnePhotoStore.class, MediaStore.AUTHORITY);
        app.loadPhotos();
        assertEquals(1, app.getPhotosForBucket("3").size());
        // loadPhotos must close the cursor it received.
        assertTrue(OnePhotoStore.cursor.isClosed());
    }

    /** A media store with one photo that keeps the cursor it hands out. */
    public static class OnePhotoStore extends ContentProvider {
        /**
         * Static so that the test can reach the cursor returned by the last query.
         */
        static MatrixCursor cursor;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are the projection passed in, and the row's five values fill
            // them by position, so the row depends on the column order the app asks for.
            cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/Camera/e.jpg", 5, "Camera", "3", 0});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshReloadsTheGalleryAndClearsTheSelection() throws Exception {
        photo("a.jpg", "1", "DCIM");
        app.loadPhotos();
        PhotoItem photo = app.getPhotosForBucket("1").get(0);
        app.addSelectedPhoto(photo);
        app.addSelectedPhoto(photo);
        // Each selection of the same photo adds to its count, so two calls give 2.
        assertEquals(2, photo.selectionCount);

        photo("d.jpg", "1", "DCIM");
        // refreshPhotos is expected to reload, which picks up d.jpg, and to empty the selection.
        app.refreshPhotos();
        assertEquals(2, app.getPhotosForBucket("1").size());
        // getSelectedPhotos is private, so it is called by reflection.
        Method selected = AppController.class.getDeclaredMethod("getSelectedPhotos");
        selected.setAccessible(true);
        assertTrue(((List<PhotoItem>) selected.invoke(app)).isEmpty());
    }

    @Test
    public void notificationsAreLoggedAndOpeningOneClearsTheShownOnes() {
        OSNotification notification = new OSNotification();
        // A received notification is expected to count as shown and to log notificationReceived
        // under the ~~~ OneSignal tag. Opening it clears the shown ones and logs
        // notificationOpened next.
        OneSignal.receive(notification);
        assertEquals(1, OneSignal.shownCount());
        OneSignal.open(new OSNotificationOpenResult(notification));
        assertEquals(0, OneSignal.shownCount());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("~~~ OneSignal");
        assertEquals("notificationReceived", logs.get(0).msg);
        assertEquals("notificationOpened", logs.get(1).msg);
    }
}
