/*
 * Meets the player's BandwidthMeter requirement on the video creation screen with fixed answers:
 * listeners are ignored, there is no transfer listener, and the bitrate estimate is zero.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

// no-op implementation
class VideoCreatingBandwidthMeter implements BandwidthMeter {
    /**
     * Stored by the constructor; none of the methods read it.
     */
    final VideoCreatingActivity activity;

    VideoCreatingBandwidthMeter(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    /**
     * Registrations are dropped, so no bandwidth events are ever delivered and removeEventListener
     * has nothing to undo.
     */
    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener sourceInfoListener) {
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener sourceInfoListener) {
    }

    @Override
    public TransferListener getTransferListener() {
        // Callers always get null here, with no transfer listener.
        return null;
    }

    @Override
    public long getBitrateEstimate() {
        // The estimate is always 0.
        return 0;
    }
}
