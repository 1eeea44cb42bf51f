/* Stand-in for Facebook Audience Network's AdSettings, plus how loads end. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    public static final Set<String> testDevices = new HashSet<>();
    // Set by a test to make every Facebook load fail with this error; null means loads succeed.
    public static AdError loadError;

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void report(Ad ad, AdListener listener) {
        if (loadError != null) listener.onError(ad, loadError); else listener.onAdLoaded(ad);
    }
}
