package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;

/**
 * Every method is a no-op, returning null, 0, or doing nothing.
 */
class NoOpMediaSource implements pb.f_2 {

    final VideoPlayActivity activity;

    NoOpMediaSource(VideoPlayActivity videoActivity) {
        this.activity = videoActivity;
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
        return 0;
    }
}
