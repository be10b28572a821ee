package meditor.videostatus.slideshow.photolyrical.Activity;

import android.util.Log;

/**
 * Player callbacks for SaveVideoActivity. Only the state callback acts; the others only log.
 */
class SaveVideoPlayerListener implements Ka.D_2.b_2 {
    final SaveVideoActivity activity;

    SaveVideoPlayerListener(SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void a(Ka.N_2 timeline, Object obj, int i) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void a(cb.B_2 trackGroups, nb.j_2 trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void a(boolean z) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    /**
     * Only state 4 with a player set does anything. contentPosition goes back to 0 and is passed
     * with windowIndex to the player, a(false) is called, and the pause state is shown.
     */
    @Override
    public void a(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            if (activity.player != null) {
                if (i == 4) {
                    if (activity.player != null) {
                        activity.contentPosition = 0;
                        activity.player.a(activity.windowIndex, activity.contentPosition);
                        activity.player.a(false);
                        activity.showPauseState();
                        return;
                    }
                    return;
                }
                return;
            }
        } catch (Error e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    @Override
    public void a(Ka.j_2 error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    @Override
    public void a(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    @Override
    public void b(boolean z) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    @Override
    public void b(int i) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    @Override
    public void a() {
        Log.d("PlayerABC", "onSeekProcessed");
    }

    @Override
    public void a(Ka.B_2 playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }
}
