/* Stand-in for AdMob's MobileAds. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String id) {
        appId = id;
    }

    /**
     * Returns a new instance on each call, unlike the real singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
