/*
 * Handles taps on featured entries for the screen behind AppListCallback. When AdManager.adCounter
 * equals 3, it resets the counter, shows a blocking AdDialogFragment and loads an interstitial
 * whose ProcessAdCallback receives the tapped position. Otherwise it opens the entry at once
 * through openItem on the same activity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import adapter.AppAdapter;
import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class FeaturedItemClickListener implements AppAdapter.AppClickListener {
  final AppListCallback owner;

  FeaturedItemClickListener(AppListCallback appListCallback) {
    this.owner = appListCallback;
  }

  @Override
  public void onItemClick(int position, String name, String link) {
    // Stored first so that SwipeRefreshListener can reopen this item later.
    this.owner.activity.selectedPosition = position;
    // show an interstitial once the click counter reaches 3
    if (AdManager.adCounter == 3) {
      // Reset before the ad starts loading, so the count starts over whether or not the ad later
      // loads.
      AdManager.adCounter = 0;
      AdDialogFragment adDialogFragment = new AdDialogFragment();
      // Not cancelable, so the user cannot dismiss it while the ad loads. ProcessAdCallback
      // dismisses it.
      adDialogFragment.setCancelable(false);
      adDialogFragment.show(this.owner.activity.getFragmentManager(), "");
      InterstitialAd interstitialAd = new InterstitialAd(this.owner.activity);
      interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);
      interstitialAd.loadAd(new AdRequest.Builder().build());
      interstitialAd.setAdListener(new ProcessAdCallback(this, interstitialAd, adDialogFragment, position));
      return;
    }
    this.owner.activity.openItem(position);
  }
}
