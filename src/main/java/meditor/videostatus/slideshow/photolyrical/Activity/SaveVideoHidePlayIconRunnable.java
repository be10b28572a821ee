/*
 * Runnable for SaveVideoActivity that removes the play icon from view and from layout. It touches
 * a view, so it has to run on the UI thread.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoHidePlayIconRunnable implements Runnable {
    final SaveVideoActivity activity;

    SaveVideoHidePlayIconRunnable(SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    /**
     * Hides playIcon only; pauseIcon is left as it is.
     */
    @Override
    public void run() {
        activity.playIcon.setVisibility(View.GONE);
    }
}
