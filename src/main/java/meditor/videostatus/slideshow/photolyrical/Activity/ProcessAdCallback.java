/*
 * Interstitial ad listener used before opening a featured item: once the ad loads it is shown, and
 * whether the ad is closed or fails to load, the waiting dialog is dismissed and openItem runs for
 * the stored position.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;

class ProcessAdCallback extends AdListener {
    final FeaturedItemClickListener owner;
    final InterstitialAd ad;
    final AdDialogFragment dialog;
    final int position;

    ProcessAdCallback(FeaturedItemClickListener featuredItemClickListener, InterstitialAd ad, AdDialogFragment dialog, int position) {
        this.owner = featuredItemClickListener;
        this.ad = ad;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.dialog.dismiss();
        this.owner.owner.activity.openItem(this.position);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A load failure takes the same path as closing, so the item still opens when no ad is
        // available.
        super.onAdFailedToLoad(i);
        this.dialog.dismiss();
        this.owner.owner.activity.openItem(this.position);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.ad.show();
    }
}
