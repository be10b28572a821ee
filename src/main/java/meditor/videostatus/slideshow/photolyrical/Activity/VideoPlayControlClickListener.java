package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayControlClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayControlClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestStoragePermissions();
    }
}
