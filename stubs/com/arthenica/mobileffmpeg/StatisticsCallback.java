// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.StatisticsCallback: hears the progress
// of a run.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
