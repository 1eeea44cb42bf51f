/*
 * Decides whether ads may load by asking the connectivity service, through the application
 * instance, for an active network that is connected.
 */
package com.draronor.womenbikephotosuit.vq1.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draronor.womenbikephotosuit.adsconfig.AppController;

/**
 * Ads are shown only while the device is online.
 */
public class AdPolicy {

    public static boolean isAdAllowed() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return network != null && network.isConnected();
    }
}
