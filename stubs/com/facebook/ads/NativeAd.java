/* Stand-in for Facebook Audience Network's NativeAd with placeholder content. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;
    private final List<View> clickable = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.post(() -> AdSettings.report(this, listener));
    }

    /**
     * Ignores adView, media and icon; only the listed views get click listeners.
     */
    public void registerViewForInteraction(View adView, MediaView media, AdIconView icon, List<View> views) {
        clickable.addAll(views);
        for (View v : views) v.setOnClickListener(x -> listener.onAdClicked(this));
    }

    public void unregisterView() {
        for (View v : clickable) v.setOnClickListener(null);
        clickable.clear();
    }

    public void j() {
        listener.onLoggingImpression(this);
    }

    /**
     * Fixed text, unlike the real ad, whose assets come from the server.
     */
    public String getAdvertiserName() {
        return "Ad title";
    }

    public String getAdBodyText() {
        return "Ad body text";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getAdSocialContext() {
        return "Sponsored app";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }
}
