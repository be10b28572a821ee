/*
 * Closes a VideoPlayActivity dialog by cancelling it, which fires that dialog's cancel listener
 * and then its dismiss listener, unlike a plain dismiss.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.DialogInterface;

class VideoPlayDialogCancelListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayDialogCancelListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
