/*
 * Watches ExoPlayer events for SaveVideoActivity, logging every callback under the PlayerABC tag
 * and acting only when playback ends. At the end, the activity's player is rewound to the start of
 * windowIndex and paused, and showPauseState is called, so the video waits at its start ready to
 * replay. The player, contentPosition and windowIndex all belong to the activity, and nothing
 * happens while player is null. Every other callback only logs.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class SaveVideoPlayerListener implements Player.EventListener {
    final SaveVideoActivity activity;

    SaveVideoPlayerListener(SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object obj, int i) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void onLoadingChanged(boolean z) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    /**
     * Only state 4 with a player set does anything. contentPosition goes back to 0 and is passed
     * with windowIndex to seekTo, play-when-ready is cleared, and the pause state is shown.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            if (activity.player != null) {
                // 4 is ExoPlayer's Player.STATE_ENDED; buffering and ready states fall through and
                // change nothing here.
                if (i == 4) {
                    if (activity.player != null) {
                        activity.contentPosition = 0;
                        // contentPosition is reset before the seek so the activity's stored
                        // position matches the player. Example: the clip ends in window 0, and
                        // both become 0 ms.
                        activity.player.seekTo(activity.windowIndex, activity.contentPosition);
                        // Clearing play-when-ready after the seek keeps the rewound video paused
                        // rather than letting it start again from 0.
                        activity.player.setPlayWhenReady(false);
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
    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    @Override
    public void onRepeatModeChanged(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    @Override
    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }
}
