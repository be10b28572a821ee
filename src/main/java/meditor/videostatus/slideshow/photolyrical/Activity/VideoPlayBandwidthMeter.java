/*
 * Gives the preview screen's player a BandwidthMeter that reports nothing: no transfer listener,
 * no events and an estimate of zero.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Every method is a no-op, returning null, 0, or doing nothing.
 */
class VideoPlayBandwidthMeter implements BandwidthMeter {

    /**
     * Stored by the constructor; none of the methods read it.
     */
    final VideoPlayActivity activity;

    VideoPlayBandwidthMeter(VideoPlayActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    /**
     * Listeners passed in are discarded, so removeEventListener has nothing to undo.
     */
    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener listener) {
    }

    @Override
    public long getBitrateEstimate() {
        return 0;
    }
}
