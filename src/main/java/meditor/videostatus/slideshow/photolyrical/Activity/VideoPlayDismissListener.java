package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.DialogInterface;

class VideoPlayDismissListener implements DialogInterface.OnDismissListener {
    final VideoPlayActivity activity;

    VideoPlayDismissListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    /**
     * Runs on every close, whether dismissed or cancelled, and hands restorePlayer to
     * pausePlayback.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.pausePlayback.a(activity.restorePlayer);
    }
}
