/*
 * Click handler that hands the click to VideoCreatingActivity.confirmOrShowAd and does no work of
 * its own.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoStartClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    VideoStartClickListener(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmOrShowAd();
    }
}
