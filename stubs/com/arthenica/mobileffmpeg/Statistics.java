// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics: the progress of a run, as
// the time (ms) of output written so far.
package com.arthenica.mobileffmpeg;

/**
 * Only the time is kept, unlike the library's Statistics, which also has frame, size and bitrate.
 */
public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
