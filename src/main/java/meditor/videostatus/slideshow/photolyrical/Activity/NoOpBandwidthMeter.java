/*
 * SaveVideoActivity passes this meter to the player builder, so adaptive track selection gets a
 * meter that measures nothing.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

// Bandwidth meter that reports no estimate and ignores listeners.
class NoOpBandwidthMeter implements BandwidthMeter {

    final SaveVideoActivity activity;

    NoOpBandwidthMeter(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {

    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener listener) {

    }

    @Override
    public long getBitrateEstimate() {
        // A constant zero, whatever has been transferred.
        return 0L;
    }
}
