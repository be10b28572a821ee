/*
 * Backs the retry button of a preview-screen dialog: it holds the dialog and an item, and a click
 * closes the dialog and loads that item again.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

import model.VideoItem;

class VideoPlayRetryClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    final Dialog dialog;
    /**
     * Fixed at construction, so the retry always targets the item the dialog was made for.
     */
    final VideoItem videoItem;

    VideoPlayRetryClickListener(VideoPlayActivity videoPlayActivity, Dialog dialog, VideoItem videoItem) {
        activity = videoPlayActivity;
        this.dialog = dialog;
        this.videoItem = videoItem;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before checkNetworkAndLoad starts on the chosen item.
        dialog.dismiss();
        activity.checkNetworkAndLoad(videoItem);
    }
}
