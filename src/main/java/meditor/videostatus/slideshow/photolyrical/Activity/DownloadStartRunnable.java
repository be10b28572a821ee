package meditor.videostatus.slideshow.photolyrical.Activity;

class DownloadStartRunnable implements Runnable {
    final AdsFlagListener parent;

    DownloadStartRunnable(AdsFlagListener adsFlagListener) {
        this.parent = adsFlagListener;
    }

    @Override
    public void run() {
        this.parent.parent.parent.parent.parent.parent.parent.parent.parent.config.activity.loadInterstitialAd();
    }
}
