/* Stand-in for Facebook Audience Network's NativeBannerAd. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View adView, AdIconView icon, List<View> views) {
        registerViewForInteraction(adView, null, icon, views);
    }
}
