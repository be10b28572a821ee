/*
 * Play and pause tap handler for SaveVideoActivity. togglePlayback handles the playback state and
 * icons, so this class keeps no state of its own.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

/**
 * Click handler that calls togglePlayback on the SaveVideoActivity it holds.
 */
class SaveVideoTogglePlaybackClickListener implements View.OnClickListener {

    final SaveVideoActivity activity;

    SaveVideoTogglePlaybackClickListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePlayback();
    }
}
