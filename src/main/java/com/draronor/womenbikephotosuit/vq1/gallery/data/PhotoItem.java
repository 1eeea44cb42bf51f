package com.draronor.womenbikephotosuit.vq1.gallery.data;

/**
 * An image of the device's gallery.
 */
public class PhotoItem {
    // How many times the photo has been selected.
    public int selectionCount = 0;
    /**
     * Path and bucket name stay null until the gallery loader sets them.
     */
    private String path;
    private String bucketName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
