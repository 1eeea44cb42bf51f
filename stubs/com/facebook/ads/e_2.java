/* Stand-in for Facebook Audience Network's AdSettings (obfuscated name e_2), plus how loads end. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public static final Set<String> testDevices = new HashSet<>();
    // Set by a test to make every Facebook load fail with this error; null means loads succeed.
    public static c_2 loadError;

    public static void a(String deviceHash) {
        testDevices.add(deviceHash);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void report(a_2 ad, d_2 listener) {
        if (loadError != null) listener.a(ad, loadError); else listener.a(ad);
    }
}
