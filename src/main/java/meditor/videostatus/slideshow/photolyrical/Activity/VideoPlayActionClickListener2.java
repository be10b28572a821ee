package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoPlayActionClickListener2 implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayActionClickListener2(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.saveVideo();
    }
}
