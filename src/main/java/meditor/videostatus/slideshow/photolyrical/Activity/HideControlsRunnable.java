package meditor.videostatus.slideshow.photolyrical.Activity;

class HideControlsRunnable implements Runnable {

    final VideoPlayActivity activity;

    HideControlsRunnable(VideoPlayActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void run() {
        // 8 is View.GONE, so the icon also gives up its layout space.
        this.activity.pauseIcon.setVisibility(8);
    }
}
