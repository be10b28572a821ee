package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.DialogInterface;

class VideoPlayDismissListener implements DialogInterface.OnDismissListener {
    final VideoPlayActivity activity;

    VideoPlayDismissListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    /**
     * Runs on every close, whether dismissed or cancelled, and sets the player's play-when-ready
     * to the playing flag.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.player.setPlayWhenReady(activity.playing);
    }
}
