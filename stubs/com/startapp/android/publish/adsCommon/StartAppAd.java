/* Stand-in for StartApp's StartAppAd (full-screen ads and the splash). */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, REWARDED_VIDEO, VIDEO }

    private AdMode mode;
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    // The ad arrives later, on the main looper, as one from the network would.
    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onReceiveAd(this);
        });
    }

    // The mode last loaded, or null.
    public AdMode getMode() {
        return mode;
    }

    /**
     * Shows nothing: it only reports through the listener, and adHidden never follows.
     */
    public boolean showAd(AdDisplayListener listener) {
        if (loaded) listener.adDisplayed(this); else listener.adNotDisplayed(this);
        return loaded;
    }

    /**
     * The screen stays added for good; the real splash removes itself.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        activity.addContentView(LayoutInflater.from(activity).inflate(config.screen, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
