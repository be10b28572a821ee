package meditor.videostatus.slideshow.photolyrical.Activity;

import android.util.Log;
import android.view.View;

/**
 * Player callbacks for VideoPlayActivity. Only the state callback acts; the others only log.
 */
class VideoPlayPlayerListener implements Ka.D_2.b_2 {
    final VideoPlayActivity activity;

    VideoPlayPlayerListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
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
     * Acts only while activity.player is set. State 3 hides the loading view and 2 shows it. State
     * 4 resets playbackPosition to 0, passes it with downloadVideo to the player, calls a(false)
     * and hides the play button. Other values are ignored.
     */
    @Override
    public void a(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            if (activity.player != null) {
                if (i == 3) {
                    activity.loadingView.setVisibility(View.GONE);
                } else if (i == 4) {
                    if (activity.player != null) {
                        activity.playbackPosition = 0;
                        activity.player.a(activity.downloadVideo, activity.playbackPosition);
                        activity.player.a(false);
                        activity.hidePlayButton();
                    } else {
                        return;
                    }
                } else if (i == 2) {
                    activity.loadingView.setVisibility(View.VISIBLE);
                }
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
