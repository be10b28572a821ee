package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;

import media.MediaPeriod;
import media.MediaSource;

// no-op implementation
class NullPlayerListener implements MediaSource {
    final VideoCreatingActivity activity;

    NullPlayerListener(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void addListener(Handler handler, MediaSource.SourceInfoListener sourceInfoListener) {
    }

    @Override
    public void removeListener(MediaSource.SourceInfoListener sourceInfoListener) {
    }

    @Override
    public MediaPeriod getPeriod() {
        // Callers always get null here, with no period to play.
        return null;
    }

    @Override
    public long getEstimate() {
        // The estimate is always 0.
        return 0;
    }
}
