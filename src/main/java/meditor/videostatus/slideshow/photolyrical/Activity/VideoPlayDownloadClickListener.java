/*
 * Forwards a tap on the download button to requestStoragePermissions, leaving the activity to
 * decide what follows.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayDownloadClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayDownloadClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestStoragePermissions();
    }
}
