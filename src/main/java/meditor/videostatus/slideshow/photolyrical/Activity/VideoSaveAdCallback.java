/*
 * Interstitial ad listener that leads from VideoCreatingActivity to SaveVideoActivity: it shows
 * the ad once loaded, and on close or load failure dismisses the progress dialog, zeroes the
 * progress view and opens SaveVideoActivity with the activity's outputPath.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;

class VideoSaveAdCallback extends AdListener {
    final VideoCreatingActivity activity;
    final InterstitialAd ad;
    final AdDialogFragment progressDialog;

    VideoSaveAdCallback(VideoCreatingActivity activity, InterstitialAd ad, AdDialogFragment progressDialog) {
        this.activity = activity;
        this.ad = ad;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.progressDialog.dismiss();
        // Zeroing progressView here leaves the bar at 0 if the user comes back to
        // VideoCreatingActivity.
        this.activity.progressView.setProgress(0);
        // Set before startActivity, so pendingItem already holds this template when
        // SaveVideoActivity starts.
        AdManager.pendingItem = this.activity.videoItem;
        Intent intent = new Intent(this.activity, SaveVideoActivity.class);
        // Only the output path goes in the intent; the template itself travels through the static
        // field, not the intent extras.
        intent.putExtra(ShareConstants.savedFilePathKey, this.activity.outputPath);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        this.progressDialog.dismiss();
        this.activity.progressView.setProgress(0);
        // The failure path repeats onAdClosed step for step, so saving goes on without an ad.
        AdManager.pendingItem = this.activity.videoItem;
        Intent intent = new Intent(this.activity, SaveVideoActivity.class);
        intent.putExtra(ShareConstants.savedFilePathKey, this.activity.outputPath);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.ad.show();
    }
}
