package meditor.videostatus.slideshow.photolyrical.Activity;

import com.arthenica.mobileffmpeg.Statistics;

class FfmpegResultRunnable implements Runnable {
    final FfmpegStatisticsListener owner;
    final Statistics result;

    FfmpegResultRunnable(FfmpegStatisticsListener ffmpegStatisticsListener, Statistics ffmpegResult) {
        this.owner = ffmpegStatisticsListener;
        this.result = ffmpegResult;
    }

    @Override
    public void run() {
        // Field set before updateProgressText, with both on the UI thread.
        this.owner.activity.ffmpegExecution = this.result;
        this.owner.activity.updateProgressText();
    }
}
