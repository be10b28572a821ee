/*
 * Forwards a tap on the preview's done button to the activity's requestDownload; the listener does
 * no other work.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayDoneClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayDoneClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestDownload();
    }
}
