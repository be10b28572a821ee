/*
 * Keeps the app's ad state in static fields shared across screens: unit ids, counters, the on/off
 * switch and the chosen template. initAds copies the admob keys into the unit ids that
 * loadInterstitial and the screens use, so it has to run after those keys are set. Each loader
 * builds a new ad on every call and starts its request.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import model.VideoItem;

/**
 * Ad unit ids read by the splash chain, the ad turn counters, and the template the user chose.
 */
public class AdManager {
    /**
     * Plain statics with no logic in this class; they start at 0.
     */
    public static int adMode = 0;
    public static int adCounter = 0;
    public static int interstitialCounter = 0;
    public static String adUnitId;
    public static String interstitialAdUnitId;
    public static String bannerAdUnitId;
    public static String admobBannerKey;
    public static String admobInterstitialKey;
    public static String facebookInterstitialKey;
    public static String facebookNativeBannerKey;
    public static String facebookNativeKey;
    /**
     * Read by VideoCreatingActivity to decide whether an interstitial comes before rendering;
     * false by default.
     */
    public static boolean adsEnabled;
    /**
     * The template the user chose, read by the preview, video creation and crop screens.
     */
    public static VideoItem pendingItem;

    /**
     * Called once the admob keys are read.
     */
    public static void initAds(Context context) {
        // Until this runs, interstitialAdUnitId and bannerAdUnitId stay null.
        interstitialAdUnitId = admobInterstitialKey;
        bannerAdUnitId = admobBannerKey;
    }

    public static void loadInterstitial(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The top and bottom slots load the same kind of banner.
     */
    public static void loadTopNativeAd(Context context, LinearLayout layout) {
        loadBottomNativeAd(context, layout);
    }

    /**
     * Puts an ad view into the slot and loads it.
     */
    public static void loadBottomNativeAd(Context context, LinearLayout layout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // Each call adds another AdView, so calling it twice on one layout stacks two banners.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
