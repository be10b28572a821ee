package meditor.videostatus.slideshow.photolyrical.Activity;

import com.arthenica.mobileffmpeg.l_2;

class FfmpegResultRunnable implements Runnable {
    final FfmpegStatisticsListener owner;
    final l_2 result;

    FfmpegResultRunnable(FfmpegStatisticsListener ffmpegStatisticsListener, l_2 ffmpegResult) {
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
