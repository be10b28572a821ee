package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayActionClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayActionClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareVideo();
    }
}
