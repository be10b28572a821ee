/*
 * A Runnable that hides VideoPlayActivity's pause icon. Because it changes a view, it has to run
 * on the UI thread.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class HidePauseIconRunnable implements Runnable {

    final VideoPlayActivity activity;

    HidePauseIconRunnable(VideoPlayActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the icon also gives up its layout space.
        this.activity.pauseIcon.setVisibility(View.GONE);
    }
}
