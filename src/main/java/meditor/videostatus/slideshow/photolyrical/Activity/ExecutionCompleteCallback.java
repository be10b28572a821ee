/*
 * Receives the end of a mobile-ffmpeg run on the video creating screen. A failure closes the
 * progress dialog and shows an error toast. Success sets adShown, hands off to showAdThenOpenSave,
 * and then closes the progress dialog.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

class ExecutionCompleteCallback implements com.arthenica.mobileffmpeg.ExecuteCallback {

    final VideoCreatingActivity activity;

    ExecutionCompleteCallback(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // Zero is mobile-ffmpeg's success code; any other code closes the progress and says so.
        if (returnCode != 0) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.adShown = true;
        this.activity.showAdThenOpenSave();
        this.activity.progressDialog.dismiss();
    }
}
