package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

import model.VideoItem;

class VideoPlayShareDialogClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    final Dialog dialog;
    final VideoItem shareItem;

    VideoPlayShareDialogClickListener(VideoPlayActivity videoPlayActivity, Dialog dialog2, VideoItem videoItem) {
        activity = videoPlayActivity;
        dialog = dialog2;
        shareItem = videoItem;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before checkNetworkAndLoad starts on the chosen item.
        dialog.dismiss();
        activity.checkNetworkAndLoad(shareItem);
    }
}
