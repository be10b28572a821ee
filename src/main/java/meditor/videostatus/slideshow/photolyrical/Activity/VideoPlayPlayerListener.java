/*
 * Listens to ExoPlayer events for VideoPlayActivity, logging each under the PlayerABC tag and
 * using the playback state to drive the loading spinner and the end-of-video reset. Buffering
 * shows loadingProgressBar and ready hides it, so the spinner follows stalls while loading. At the
 * end, the activity's player is rewound to the start of windowIndex and paused, and hidePlayButton
 * is called, with playbackPosition kept at 0. All the state it changes lives on the activity; this
 * listener holds only that reference.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class VideoPlayPlayerListener implements Player.EventListener {
    final VideoPlayActivity activity;

    VideoPlayPlayerListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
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
     * Acts only while activity.player is set. State 3 hides the loading view and 2 shows it. State
     * 4 resets playbackPosition to 0, seeks to windowIndex at it, stops play-when-ready and
     * hides the play button. Other values are ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            if (activity.player != null) {
                // 3 is Player.STATE_READY: enough media is buffered to play, so the spinner is
                // hidden.
                if (i == 3) {
                    activity.loadingProgressBar.setVisibility(View.GONE);
                } else if (i == 4) {
                    if (activity.player != null) {
                        // Example: a clip in window 0 ends at 30000 ms; playbackPosition becomes 0
                        // and the seek leaves the player paused at window 0, 0 ms.
                        activity.playbackPosition = 0;
                        activity.player.seekTo(activity.windowIndex, activity.playbackPosition);
                        activity.player.setPlayWhenReady(false);
                        activity.hidePlayButton();
                    } else {
                        return;
                    }
                } else if (i == 2) {
                    activity.loadingProgressBar.setVisibility(View.VISIBLE);
                }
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
