/*
 * Receives FFmpeg statistics callbacks and passes each Statistics object, paired with this
 * listener, to a FfmpegStatisticsRunnable that runOnUiThread executes on the activity's UI thread.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

class FfmpegStatisticsListener implements StatisticsCallback {
    final VideoCreatingActivity activity;

    FfmpegStatisticsListener(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void apply(Statistics statistics) {
        this.activity.runOnUiThread(new FfmpegStatisticsRunnable(this, statistics));
    }
}
