package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;

// Bandwidth meter that reports no estimate and ignores listeners.
class NoOpBandwidthMeter implements pb.f_2 {

    final SaveVideoActivity activity;

    /**
     * A new instance is created every time initializePlayer runs, including once after each save.
     */
    NoOpBandwidthMeter(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public pb.C_2 a() {
        return null;
    }

    @Override
    public void a(Handler handler, pb.f_2.a_2 listener) {

    }

    @Override
    public void a(pb.f_2.a_2 listener) {

    }

    @Override
    public long b() {
        return 0L;
    }
}
