/*
 * Application class that sets up app-wide services once per process and holds the photo gallery's
 * shared state. onCreate publishes the static instance, starts AdMob, builds appTitle, runs
 * AppInitializer, configures Universal Image Loader and registers OneSignal notification handlers.
 * loadPhotos queries MediaStore for images and groups non-GIF paths by bucket id into
 * photosByBucket. Screens reach that map and the selected-photos list through getInstance.
 * photosByBucket is null until loadPhotos has run, so getPhotosForBucket must not be called before
 * then. refreshPhotos discards the map and the selections and rebuilds the map.
 */
package com.draronor.womenbikephotosuit.adsconfig;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.draronor.womenbikephotosuit.vq1.R;
import com.draronor.womenbikephotosuit.vq1.gallery.data.AppInitializer;
import com.draronor.womenbikephotosuit.vq1.gallery.data.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppController extends MultiDexApplication {

    /**
     * Empty until onCreate sets it.
     */
    public static String appTitle = "";
    private static AppController instance;

    /**
     * Returns the object stored in onCreate; it is null if called before the Application's
     * onCreate.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Sets up the global ImageLoader. It caches to the app cache directory with MD5-hashed file
     * names, keeps one size per image in memory, and logs debug output.
     */
    private static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context);
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Priority 3 is below Thread.NORM_PRIORITY (5), so image-loading threads run at lower
        // priority than default threads.
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO processes the most recently requested image first, so newly shown images load
        // before older queued requests.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super so that getInstance returns this object for everything else
        // run in onCreate.
        instance = this;

        MobileAds.initialize(this, "11111");

        // Lets AppCompat inflate vector drawables from resources on platform versions without
        // native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // For example, app_name "Gallery" and dev_code "7" give "Gallery_7".
        appTitle = getResources().getString(R.string.app_name) + "_" + getString(R.string.dev_code);

        AppInitializer.init();

        initImageLoader(getApplicationContext());

        // Received and opened notifications go to the two inner handlers; the Notification option
        // shows notifications in the tray even while the app is in the foreground.
        OneSignal.startInit(this).setNotificationReceivedHandler(new NotificationReceivedListener())
                .setNotificationOpenedHandler(new NotificationOpenedListener())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes in them can be loaded
        // from onCreate on.
        MultiDex.install(this);
    }

    public HashMap<String, ArrayList<PhotoItem>> getPhotosByBucket() {
        return photosByBucket;
    }

    private ArrayList<PhotoItem> getSelectedPhotos() {
        return selectedPhotos;
    }

    /**
     * An unknown bucket returns a fresh empty list that is not stored in the map, so adding to it
     * changes nothing. A known bucket returns the live stored list.
     */
    public ArrayList<PhotoItem> getPhotosForBucket(String bucketName) {
        ArrayList<PhotoItem> photos = getPhotosByBucket().get(bucketName);
        if (photos == null) {
            return new ArrayList<>();
        }
        return photos;
    }

    /**
     * Duplicates are allowed. Adding the same item twice lists it twice and raises its
     * selectionCount by 2.
     */
    public void addSelectedPhoto(PhotoItem photoItem) {
        selectedPhotos.add(photoItem);
        photoItem.selectionCount++;
    }

    /**
     * Builds a new map on every call. Rows come ordered by bucket display name, descending, and
     * are grouped by bucket id. albumNames gathers the distinct ids but is not stored anywhere.
     * Any exception is caught and ignored, leaving whatever the map held at that point.
     */
    public void loadPhotos() {
        try {

            ArrayList<String> albumNames = new ArrayList<>();
            photosByBucket = new HashMap<>();

            final String[] projection = new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATE_TAKEN
            };


            final String orderBy = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " DESC";
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, orderBy);
            assert cursor != null;
            if (cursor.moveToFirst()) {
                String bucketDisplayName;
                String bucketId;
                ArrayList<PhotoItem> items;
                int bucketDisplayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Records the bucket id of the first row in that descending order; if the query
                // has no rows, bucketId keeps its previous value.
                setBucketId(cursor.getString(bucketIdIndex));
                do {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.setPath(cursor.getString(pathIndex));
                    // The check is case-sensitive, so a path ending in ".GIF" is kept.
                    if (!photoItem.getPath().endsWith(".gif")) {
                        bucketDisplayName = cursor.getString(bucketDisplayNameIndex);
                        bucketId = cursor.getString(bucketIdIndex);
                        if (!albumNames.contains(bucketId)) {
                            albumNames.add(bucketId);
                        }
                        // Get-or-create: the put below stores a newly made list, and for an
                        // existing list it stores the same reference again.
                        items = photosByBucket.get(bucketId);
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        photoItem.setBucketName(bucketDisplayName);
                        items.add(photoItem);
                        photosByBucket.put(bucketId, items);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
    }

    /**
     * Between the null assignment and the reload, getPhotosByBucket returns null. System.gc is
     * only a request to the VM.
     */
    public void refreshPhotos() {
        photosByBucket = null;
        getSelectedPhotos().clear();
        System.gc();
        loadPhotos();
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    /**
     * After a non-empty query, holds the bucket id of the first row loadPhotos read.
     */
    private String bucketId = "";

    /**
     * Keyed by MediaStore bucket id; each list keeps cursor order. Null until loadPhotos runs.
     */
    private HashMap<String, ArrayList<PhotoItem>> photosByBucket;

    /**
     * Kept in the order photos were added, duplicates included; refreshPhotos empties it.
     */
    private ArrayList<PhotoItem> selectedPhotos = new ArrayList<>();

    // Handles a notification being opened.
    private class NotificationOpenedListener implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            // Opening any notification clears all of this app's OneSignal notifications from the
            // tray.
            OneSignal.clearOneSignalNotifications();
            Log.e("~~~ OneSignal", "notificationOpened");
        }
    }

    // Handles a notification being received.
    private class NotificationReceivedListener implements OneSignal.NotificationReceivedHandler {

        @Override
        public void notificationReceived(OSNotification notification) {
            Log.e("~~~ OneSignal", "notificationReceived");
        }
    }
}
