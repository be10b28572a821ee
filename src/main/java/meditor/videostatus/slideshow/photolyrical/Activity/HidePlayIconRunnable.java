package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

/**
 * Counterpart of HidePauseIconRunnable for the play icon. It changes a view, so it must run on the
 * thread that owns that view.
 */
class HidePlayIconRunnable implements Runnable {

    final VideoPlayActivity activity;

    HidePlayIconRunnable(VideoPlayActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the icon also gives up its layout space.
        this.activity.playIcon.setVisibility(View.GONE);
    }
}
