/*
 * Robolectric tests of the shared ad manager. They drive its native, banner, rectangle,
 * interstitial and StartApp calls and check what reaches the caller's listener and the views it
 * fills. An Events recorder stores each callback as a short string in arrival order. Each test
 * idles the main looper before asserting, so queued callbacks have run. Tests that set
 * AdSettings.loadError expect error callbacks, and the @After method clears that setting. The last
 * test clears the singleton by reflection to check what the first getInstance call does.
 */
package com.draronor.womenbikephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draronor.womenbikephotosuit.adsconfig.AdManager;
import com.draronor.womenbikephotosuit.vq1.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** AdManager's jobs, through the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * setup runs the activity through create, start and resume before the manager and container
     * use it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager ads = AdManager.getInstance(activity);
    private final FrameLayout container = new FrameLayout(activity);
    private final Events events = new Events();

    /** Records what the caller's listener is told. */
    static class Events extends ArrayList<String> implements NativeAdListener, InterstitialAdListener, AdDisplayListener {
        /**
         * Keeps the Facebook ads passed to onAdLoaded, so a test can compare the views with the
         * loaded ad's own fields.
         */
        final List<com.facebook.ads.Ad> ads = new ArrayList<>();

        public void onError(com.facebook.ads.Ad ad, AdError error) {
            add("error " + error.message);
        }

        public void onAdLoaded(com.facebook.ads.Ad ad) {
            ads.add(ad);
            add("loaded");
        }

        public void onAdClicked(com.facebook.ads.Ad ad) {
            add("clicked");
        }

        public void onLoggingImpression(com.facebook.ads.Ad ad) {
            add("impression");
        }

        /**
         * The media, hidden, not-displayed and StartApp click callbacks record nothing, so they
         * never appear in an expected sequence.
         */
        public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        }

        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            add("displayed");
        }

        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            add("dismissed");
        }

        public void adDisplayed(Ad ad) {
            // Records the mode of the ad that was actually shown, which may differ from the mode
            // requested.
            add("shown " + ((StartAppAd) ad).getMode());
        }

        public void adHidden(Ad ad) {
        }

        public void adNotDisplayed(Ad ad) {
        }

        public void adClicked(Ad ad) {
        }
    }

    @After
    public void loadsSucceed() {
        // Clears the injected load error so that it does not carry into later tests.
        AdSettings.loadError = null;
    }

    private static void idle() {
        // Runs everything queued on the main looper, so callbacks posted by the ad loads have
        // arrived before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        // Reads a text view inside the container's first child, which is the unit the manager
        // inflated for the ad.
        return ((TextView) container.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdFillsItsUnitFromTheAd() {
        ads.loadNativeAd(activity, container, events);
        idle();
        NativeAd ad = (NativeAd) events.ads.get(0);
        // Exactly one loaded event is expected, with no click or impression.
        assertEquals(List.of("loaded"), events);
        assertEquals(ad.getAdvertiserName(), text(R.id.native_ad_title));
        assertEquals(ad.getAdBodyText(), text(R.id.native_ad_body));
        assertEquals(ad.getAdCallToAction(), text(R.id.native_ad_call_to_action));
        assertEquals(ad.getAdSocialContext(), text(R.id.native_ad_social_context));
        assertEquals(ad.getSponsoredTranslation(), text(R.id.native_ad_sponsored_label));
        // The call-to-action button is expected to be made visible for a loaded ad.
        assertEquals(View.VISIBLE, container.getChildAt(0).findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void nativeBannerAdFillsItsUnitFromTheAd() {
        ads.loadNativeBannerAd(activity, container, events);
        idle();
        NativeAd ad = (NativeAd) events.ads.get(0);
        assertEquals(ad.getAdvertiserName(), text(R.id.native_ad_title));
        assertEquals(ad.getAdSocialContext(), text(R.id.native_ad_social_context));
        assertEquals(ad.getAdCallToAction(), text(R.id.native_ad_call_to_action));
    }

    @Test
    public void nativeAdErrorsGoToTheCallersListener() {
        // With a load error, both native kinds report it to the caller's listener and add nothing
        // to the container.
        AdSettings.loadError = new AdError("no fill");
        ads.loadNativeAd(activity, container, events);
        ads.loadNativeBannerAd(activity, container, events);
        idle();
        assertEquals(List.of("error no fill", "error no fill"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialPassesEventsOnAndLoadsAgainOnDismiss() {
        // setFacebookInterstitialListener is expected to return the interstitial it receives, so
        // the calls can be chained.
        com.facebook.ads.InterstitialAd interstitial = ads.setFacebookInterstitialListener(ads.loadFacebookInterstitial(activity), events);
        idle();
        assertTrue(interstitial.show());
        interstitial.dismiss();
        idle();
        assertTrue(interstitial.isAdLoaded());
        // The second loaded entry shows that dismissing the ad starts a new load, so an ad is
        // ready for the next show.
        assertEquals(List.of("loaded", "displayed", "dismissed", "loaded"), events);
    }

    @Test
    public void bannerAndRectangleAdViewsLoadAtTheirSizes() {
        AdView banner = ads.loadFacebookBannerAd(activity, events);
        AdView rectangle = ads.loadFacebookRectangleAd(activity, events);
        idle();
        assertEquals(List.of("loaded", "loaded"), events);
        // The rectangle is expected to be five times the banner's height, for example 250 for a
        // 50-high banner.
        assertEquals(5 * banner.getLayoutParams().height, rectangle.getLayoutParams().height);
    }

    @Test
    public void startAppShowsTheModeAskedForAndFullPageOtherwise() {
        ads.initStartApp(activity);
        // initStartApp is expected to register exactly this app id.
        assertEquals("YOUR_STARTAPP_APP_ID", StartAppSDK.appId);
        for (StartAppAd.AdMode mode : StartAppAd.AdMode.values()) {
            ads.showStartAppAd(activity, mode, events);
        }
        idle();
        // One entry per mode, in declaration order. The fourth mode comes out as FULLPAGE, which
        // shows that a mode the manager does not handle falls back to the full page ad.
        assertEquals(List.of("shown AUTOMATIC", "shown FULLPAGE", "shown OFFERWALL", "shown FULLPAGE", "shown VIDEO"), events);
    }

    @Test
    public void splashShowsTheCustomScreen() {
        ads.showStartAppSplash(activity, null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash is expected to be the last child added to the content view.
        TextView splash = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(activity.getString(R.string.app_name), splash.getText().toString());
    }

    private static Object field(String name) throws Exception {
        // Reads a private static field of AdManager by reflection, to inspect the ads it holds.
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void theFirstCallMakesTheOneManagerAndStartsTheLoads() throws Exception {
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the singleton so that the next getInstance call is the first one in this test.
        instance.set(null, null);
        AdSettings.testDevices.clear();
        AdManager first = AdManager.getInstance(activity);
        // A second call with another activity, this one not set up, must return the same manager.
        assertSame(first, AdManager.getInstance(Robolectric.buildActivity(Activity.class).get()));
        // The first call is expected to register the test device listed here.
        assertTrue(AdSettings.testDevices.contains("YOUR_TEST_DEVICE_HASH"));
        idle();
        // After idling, all three ads started by the first call are expected to be loaded.
        assertTrue(((com.facebook.ads.InterstitialAd) field("facebookInterstitial")).isAdLoaded());
        assertTrue(((InterstitialAd) field("adMobInterstitial")).isLoaded());
        assertTrue(((RewardedVideoAd) field("rewardedVideoAd")).isLoaded());
    }
}
