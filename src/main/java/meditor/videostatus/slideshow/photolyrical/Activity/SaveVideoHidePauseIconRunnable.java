/*
 * Runnable for SaveVideoActivity that removes the pause icon from view and from layout. It touches
 * a view, so it must run on the UI thread.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoHidePauseIconRunnable implements Runnable {
    final SaveVideoActivity activity;

    SaveVideoHidePauseIconRunnable(SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    /**
     * Hides pauseIcon only; playIcon is left as it is.
     */
    @Override
    public void run() {
        activity.pauseIcon.setVisibility(View.GONE);
    }
}
