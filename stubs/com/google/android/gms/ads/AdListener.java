// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the ad events the app
// overrides. The stand-in ads only ever call onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * Lacks onAdOpened and onAdClicked, which the SDK's AdListener has.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
