/*
 * Interstitial ad listener placed in front of VideoPlayActivity: the ad is shown as soon as it
 * loads, and after it closes or fails to load, the progress dialog is dismissed and the player
 * activity opens.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import model.VideoItem;

class VideoPlayAdCallback extends AdListener {
  final MainActivity activity;
  final InterstitialAd ad;
  final AdDialogFragment progressDialog;
  final VideoItem item;
  final String path;

  VideoPlayAdCallback(MainActivity mainActivity, InterstitialAd ad, AdDialogFragment dialog, VideoItem dataItem, String path) {
    this.activity = mainActivity;
    this.ad = ad;
    this.progressDialog = dialog;
    this.item = dataItem;
    this.path = path;
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    this.progressDialog.dismiss();
    // The VideoItem travels through the static AdManager.pendingItem while only the file path goes
    // into the intent, so pendingItem must be set before startActivity.
    AdManager.pendingItem = this.item;
    Intent intent = new Intent(this.activity, VideoPlayActivity.class);
    intent.putExtra(ShareConstants.savedFilePathKey, this.path);
    this.activity.startActivity(intent);
  }

  @Override
  public void onAdFailedToLoad(int i) {
    super.onAdFailedToLoad(i);
    this.progressDialog.dismiss();
    // A load failure repeats the close path, so playback still opens without an ad.
    AdManager.pendingItem = this.item;
    Intent intent = new Intent(this.activity, VideoPlayActivity.class);
    intent.putExtra(ShareConstants.savedFilePathKey, this.path);
    this.activity.startActivity(intent);
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    this.ad.show();
  }
}
