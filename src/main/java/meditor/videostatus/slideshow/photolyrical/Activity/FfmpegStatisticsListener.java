package meditor.videostatus.slideshow.photolyrical.Activity;

import com.arthenica.mobileffmpeg.l_2;
import com.arthenica.mobileffmpeg.m_2;

class FfmpegStatisticsListener implements m_2 {
    final VideoCreatingActivity activity;

    FfmpegStatisticsListener(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void a(l_2 ffmpegResult) {
        // Both the field write and the refresh are posted to the UI thread, whatever thread
        // delivers this callback.
        this.activity.runOnUiThread(new FfmpegResultRunnable(this, ffmpegResult));
    }
}
