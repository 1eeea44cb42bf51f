/* Stand-in for Facebook Audience Network's NativeBannerAd (obfuscated name r). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class r extends o {
    public r(Context context, String placementId) {
        super(context, placementId);
    }

    public void a(View adView, AdIconView icon, List<View> views) {
        a(adView, null, icon, views);
    }
}
