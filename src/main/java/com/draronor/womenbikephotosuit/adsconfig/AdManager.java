/*
 * Wraps three ad SDKs behind one class: Facebook Audience Network native, native banner, banner,
 * rectangle and interstitial ads; StartApp setup, banners, full-screen ads and splash; and AdMob
 * interstitial and rewarded-video preloads. Most methods build a fresh ad object, attach a
 * listener that passes the SDK callbacks on to the caller's listener, and start loading before
 * they return. Results therefore arrive later, through those callbacks. The two native loaders
 * also render the loaded ad into a container the caller supplies. getInstance is a lazy singleton
 * whose first call also starts loading one Facebook interstitial, one AdMob interstitial and one
 * rewarded video into static fields.
 */
package com.draronor.womenbikephotosuit.adsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.draronor.womenbikephotosuit.vq1.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation silences lint's warning for the static fields below, which hold objects built
 * from an Activity.
 */
@SuppressLint("StaticFieldLeak")
public class AdManager extends AdsBase {

    public static int adRequestCount = 0;
    public static int adLoadCount = 0;
    public static int adShowCount = 0;
    public static int adFailCount = 0;
    public static int adClickCount = 0;

    /**
     * These four are assigned together, only inside the first getInstance call that finds instance
     * null. Later calls leave them as they are and never reload them.
     */
    private static AdManager instance;
    private static InterstitialAd adMobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static RewardedVideoAd rewardedVideoAd;

    /**
     * Creates a Facebook NativeAd and starts loading it. On load, it inflates native_ad_unit into
     * viewGroup, fills the text, icon and media views from the ad, and registers the icon, media
     * and call-to-action as click targets. Errors go straight to the caller's listener. Clicks,
     * impressions and media downloads are not passed on.
     */
    public void loadNativeAd(final Context context, final ViewGroup viewGroup, final NativeAdListener listener) {
        final NativeAd nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                try {
                    listener.onError(ad, adError);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Any exception thrown from here on is caught and ignored. The caller's final
                // onAdLoaded is reached only if every view lookup and setter below succeeds.
                try {
                    if (nativeAd != ad) {
                        listener.onAdLoaded(ad);
                    }

                    // Clears any earlier view binding of this ad before the new views are
                    // registered further down.
                    nativeAd.unregisterView();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Add the Ad view into the ad container.
                    View adView = inflater.inflate(R.layout.native_ad_unit, viewGroup, false);
                    viewGroup.addView(adView);
                    viewGroup.setVisibility(View.VISIBLE);

                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    // Index 0 makes the AdChoices icon the first child of its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdMedia);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the icon, media and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(viewGroup, nativeAdMedia, nativeAdIcon, clickableViews);
                    nativeAd.j();

                    // The listener is told of the load only after the views are filled and
                    // registered.
                    listener.onAdLoaded(ad);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }
        });
        // Loading starts only after the listener is attached, so no callback can come before it is
        // in place.
        nativeAd.loadAd();
    }

    /**
     * Same flow as loadNativeAd, but it uses a NativeBannerAd and the native_banner_ad_unit
     * layout, which has no body text and no media view.
     */
    public void loadNativeBannerAd(final Context context, final ViewGroup viewGroup, final NativeAdListener listener) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                try {
                    listener.onError(ad, adError);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                try {
                    if (nativeBannerAd != ad) {
                        listener.onAdLoaded(ad);
                    }

                    nativeBannerAd.unregisterView();
                    LayoutInflater inflater = LayoutInflater.from(context);

                    // Add the Ad view into the ad container.
                    View adView = inflater.inflate(R.layout.native_banner_ad_unit, viewGroup, false);
                    viewGroup.addView(adView);
                    viewGroup.setVisibility(View.VISIBLE);

                    // Add the AdChoices icon
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeIconView = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Unlike loadNativeAd, this registers the inflated unit rather than the
                    // container; only the title and call-to-action are listed for clicks.
                    nativeBannerAd.registerViewForInteraction(adView, nativeIconView, clickableViews);
                    nativeBannerAd.j();

                    listener.onAdLoaded(ad);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Returns a new interstitial whose load has already started, with no listener attached.
     * Callers attach one through setFacebookInterstitialListener.
     */
    public com.facebook.ads.InterstitialAd loadFacebookInterstitial(Activity activity) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
        return interstitialAd;
    }

    /**
     * Passes every interstitial callback on to the caller's listener unchanged, except dismissal.
     * It returns the same ad object so calls can be chained.
     */
    public com.facebook.ads.InterstitialAd setFacebookInterstitialListener(com.facebook.ads.InterstitialAd interstitialAd, final InterstitialAdListener listener) {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                listener.onLoggingImpression(ad);
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                listener.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Reloading before notifying the caller means the same object starts loading its
                // next ad as soon as the current one is closed.
                interstitialAd.loadAd();
                listener.onInterstitialDismissed(ad);
            }
        });
        return interstitialAd;
    }

    /**
     * Builds a 50-dp-high Facebook banner and starts its load before returning. The caller must
     * still add the returned view to a layout.
     */
    public AdView loadFacebookBannerAd(Context context, final AdListener listener) {
        AdView adView = new AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                listener.onLoggingImpression(ad);
            }
        });
        adView.loadAd();
        return adView;
    }

    /**
     * Same as loadFacebookBannerAd, but with the 250-dp rectangle size.
     */
    public AdView loadFacebookRectangleAd(Context context, final AdListener listener) {
        AdView adView = new AdView(context, "YOUR_FB_RECTANGLE_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                listener.onLoggingImpression(ad);
            }
        });

        adView.loadAd();
        return adView;
    }

    public void initStartApp(Activity activity) {
        StartAppSDK.init(activity, "YOUR_STARTAPP_ACCOUNT_ID", "YOUR_STARTAPP_APP_ID", false);
    }

    /**
     * All three banner callbacks are empty, so the caller gets no load, failure or click events
     * for this banner.
     */
    public Banner createStartAppBanner(Activity activity) {
        return new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Each call creates its own StartAppAd and loads it in the chosen mode. It shows the ad only
     * when the load succeeds.
     */
    public void showStartAppAd(Activity activity, StartAppAd.AdMode mode, AdDisplayListener listener) {
        StartAppAd startAppAd = new StartAppAd(activity);
        // Passes all four display events unchanged to the caller's listener.
        AdDisplayListener adDisplayListener = new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                listener.adHidden(ad);
            }

            @Override
            public void adDisplayed(Ad ad) {
                listener.adDisplayed(ad);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                listener.adNotDisplayed(ad);
            }

            @Override
            public void adClicked(Ad ad) {
                listener.adClicked(ad);
            }
        };
        // The ad is shown once its load has finished; a failed load is reported as not displayed.
        AdEventListener showWhenLoaded = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Shows through the same StartAppAd instance that received the ad, so display
                // events reach the wrapper above.
                startAppAd.showAd(adDisplayListener);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.adNotDisplayed(ad);
            }
        };
        // Every mode loads and then shows; any mode not listed falls back to full page.
        switch (mode) {
            case VIDEO:
                startAppAd.loadAd(StartAppAd.AdMode.VIDEO, showWhenLoaded);
                break;
            case AUTOMATIC:
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, showWhenLoaded);
                break;
            case OFFERWALL:
                startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL, showWhenLoaded);
                break;
            case FULLPAGE:
            default:
                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, showWhenLoaded);
                break;
        }
    }

    /**
     * USER_DEFINED tells StartApp to draw the splash from the app's own activity_splash layout
     * instead of a built-in theme.
     */
    public void showStartAppSplash(Activity activity, Bundle savedInstanceState) {
        StartAppAd.showSplash(activity, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.activity_splash)
        );
    }

    /**
     * Lazy singleton with no locking. The activity is used only on the first call; later calls
     * return the cached instance and ignore their argument.
     */
    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager();

            // Registers this device hash with the Facebook SDK so that matching devices receive
            // test ads.
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            // Initialize Facebook Interstitial
            facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            facebookInterstitial.loadAd();

            // Initialize AdMob Interstitial
            adMobInterstitial = new InterstitialAd(activity);
            // AdMob needs the ad unit id set before loadAd is called.
            adMobInterstitial.setAdUnitId("11111");
            adMobInterstitial.loadAd(new AdRequest.Builder().build());

            // Initialize AdMob Video
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.loadAd("11111", new AdRequest.Builder().build());

        }
        return instance;
    }
}
