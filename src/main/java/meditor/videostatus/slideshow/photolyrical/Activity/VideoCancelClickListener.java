/*
 * Click handler that forwards the click to VideoCreatingActivity.onExitPressed, whichever view was
 * clicked.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoCancelClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    VideoCancelClickListener(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onExitPressed();
    }
}
