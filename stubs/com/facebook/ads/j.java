/* Stand-in for Facebook Audience Network's InterstitialAd (obfuscated name j). */
package com.facebook.ads;

import android.content.Context;

public class j implements a_2 {
    private l listener;
    private boolean loaded;

    public j(Context context, String placementId) {
    }

    public void a() {
        loaded = false;
        e_2.post(() -> {
            loaded = e_2.loadError == null;
            if (listener != null) e_2.report(this, listener);
        });
    }

    public void a(l listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // Shows the loaded ad (it is used up); false when none is loaded.
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        listener.d(this);
        return true;
    }

    // The user closes the shown ad.
    public void dismiss() {
        listener.e(this);
    }
}
