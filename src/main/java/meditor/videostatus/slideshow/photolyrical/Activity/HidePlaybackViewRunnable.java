package meditor.videostatus.slideshow.photolyrical.Activity;

class HidePlaybackViewRunnable implements Runnable {

    final VideoPlayActivity activity;

    HidePlaybackViewRunnable(VideoPlayActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void run() {
        // 8 is View.GONE, so the icon also gives up its layout space.
        this.activity.playIcon.setVisibility(8);
    }
}
