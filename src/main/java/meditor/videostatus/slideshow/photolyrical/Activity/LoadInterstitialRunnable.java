/*
 * Calls loadInterstitialAd on the activity reached by following the chain of parent links up to
 * config.activity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

class LoadInterstitialRunnable implements Runnable {
    final AdsFlagListener parent;

    LoadInterstitialRunnable(AdsFlagListener adsFlagListener) {
        this.parent = adsFlagListener;
    }

    @Override
    public void run() {
        this.parent.parent.parent.parent.parent.parent.parent.parent.parent.config.activity.loadInterstitialAd();
    }
}
