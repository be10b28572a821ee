package meditor.videostatus.slideshow.photolyrical.Activity;

/**
 * Continues the flow after the FFmpeg run finishes.
 */
class ExecutionCompleteCallback implements com.arthenica.mobileffmpeg.ExecuteCallback {

    final VideoCreatingActivity activity;

    ExecutionCompleteCallback(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // Zero is mobile-ffmpeg's success code; any other code returns here with nothing changed.
        if (returnCode != 0) {
            return;
        }
        this.activity.adShown = true;
        this.activity.showAdThenProcess();
        this.activity.progressDialog.dismiss();
    }
}
