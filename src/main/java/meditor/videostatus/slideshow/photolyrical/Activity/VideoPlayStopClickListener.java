/*
 * Clears VideoPlayActivity's downloading flag, then cancels its downloadDialog, so the flag is
 * already false when that dialog's cancel and dismiss listeners run.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayStopClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayStopClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.downloading = false;
        activity.downloadDialog.cancel();
    }
}
