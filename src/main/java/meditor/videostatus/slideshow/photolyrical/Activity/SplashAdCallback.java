package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SplashAdCallback extends AdListener {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Same exit path as onAdFailedToLoad, so the splash always leads to MainActivity by either
        // callback.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        // Finishing after the start takes the splash off the back stack.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Calls show() on the shared interstitialAd field of the activity, not on an ad held by this
        // callback.
        activity.interstitialAd.show();
    }
}
