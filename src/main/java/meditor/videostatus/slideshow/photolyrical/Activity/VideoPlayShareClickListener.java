/*
 * Forwards a tap on the preview screen's share button to the activity's shareVideo, which does all
 * the work.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayShareClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayShareClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareVideo();
    }
}
