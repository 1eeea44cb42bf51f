/* Stand-in for Facebook Audience Network's InterstitialAd. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = false;
        AdSettings.post(() -> {
            loaded = AdSettings.loadError == null;
            if (listener != null) AdSettings.report(this, listener);
        });
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // Shows the loaded ad (it is used up); false when none is loaded.
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        return true;
    }

    // The user closes the shown ad.
    public void dismiss() {
        listener.onInterstitialDismissed(this);
    }
}
