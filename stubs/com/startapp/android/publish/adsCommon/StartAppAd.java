/* Stand-in for StartApp's StartAppAd (full-screen ads and the splash). */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, REWARDED_VIDEO, VIDEO }

    private AdMode mode;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        this.mode = mode;
    }

    // The mode last loaded, or null.
    public AdMode getMode() {
        return mode;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (mode == null) listener.adNotDisplayed(this); else listener.adDisplayed(this);
        return mode != null;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        activity.addContentView(LayoutInflater.from(activity).inflate(config.screen, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
