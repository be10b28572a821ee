/*
 * Interstitial listener used before rendering in VideoCreatingActivity. A loaded ad is shown at
 * once. Whether the ad is then closed or fails to load, the wait dialog is dismissed and the
 * FFmpeg command is built. Rendering therefore goes ahead in both outcomes, and the only
 * difference is whether the user saw the ad.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;

class RenderAdCallback extends AdListener {
  final VideoCreatingActivity activity;
  final InterstitialAd ad;
  final AdDialogFragment dialog;

  RenderAdCallback(VideoCreatingActivity videoCreatingActivity, InterstitialAd interstitialAd, AdDialogFragment adDialogFragment) {
    this.activity = videoCreatingActivity;
    this.ad = interstitialAd;
    this.dialog = adDialogFragment;
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    this.dialog.dismiss();
    // Set before buildFfmpegCommand on both paths, so the build starts with the watermark flag on.
    this.activity.useWatermark = true;
    // Same steps as onAdFailedToLoad, so the command is built by either callback.
    this.activity.buildFfmpegCommand();
  }

  @Override
  public void onAdFailedToLoad(int i) {
    super.onAdFailedToLoad(i);
    this.dialog.dismiss();
    this.activity.useWatermark = true;
    this.activity.buildFfmpegCommand();
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    // show is called only from this callback, so the ad is never shown before it has loaded.
    this.ad.show();
  }
}
