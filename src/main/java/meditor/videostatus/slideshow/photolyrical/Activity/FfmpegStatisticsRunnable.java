/*
 * Carries one Statistics snapshot from FfmpegStatisticsListener to the owning activity, where it
 * becomes the latest value updateProgressText shows. Each run replaces the snapshot stored before
 * it.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import com.arthenica.mobileffmpeg.Statistics;

class FfmpegStatisticsRunnable implements Runnable {
    final FfmpegStatisticsListener owner;
    final Statistics statistics;

    FfmpegStatisticsRunnable(FfmpegStatisticsListener ffmpegStatisticsListener, Statistics statistics) {
        this.owner = ffmpegStatisticsListener;
        this.statistics = statistics;
    }

    @Override
    public void run() {
        // Field set before updateProgressText, with both on the UI thread.
        this.owner.activity.ffmpegStatistics = this.statistics;
        this.owner.activity.updateProgressText();
    }
}
