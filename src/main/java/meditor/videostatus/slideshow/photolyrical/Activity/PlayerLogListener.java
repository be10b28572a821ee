/*
 * ExoPlayer event listener for the video-creating preview: most callbacks only write a debug line
 * under the PlayerABC tag, while onPlayerStateChanged rewinds the player when playback ends and
 * leaves it paused.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class PlayerLogListener implements Player.EventListener {
  final VideoCreatingActivity activity;

  PlayerLogListener(VideoCreatingActivity videoCreatingActivity) {
    this.activity = videoCreatingActivity;
  }

  @Override
  public void onSeekProcessed() {
    Log.d("PlayerABC", "onSeekProcessed");
  }

  @Override
  public void onRepeatModeChanged(int i) {
    Log.d("PlayerABC", "onRepeatModeChanged");
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    Log.d("PlayerABC", "onPlaybackParametersChanged");
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object obj, int i) {
    Log.d("PlayerABC", "onTimelineChanged");
  }

  @Override
  public void onPlayerError(ExoPlaybackException playerError) {
    Log.d("PlayerABC", "onPlayerError");
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    Log.d("PlayerABC", "onTracksChanged");
  }

  @Override
  public void onLoadingChanged(boolean z) {
    Log.d("PlayerABC", "onLoadingChanged");
  }

  @Override
  public void onPlayerStateChanged(boolean z, int i) {
    Log.d("PlayerABC", "onPlayerStateChanged");
    try {
      // State 4 is Player.STATE_ENDED; when playback ends, the player is moved back to window
      // startPosition at offset zero, so pressing play starts from the beginning instead of the
      // end.
      if (this.activity.player != null && i == 4) {
        VideoCreatingActivity videoCreatingActivity = this.activity;
        if (videoCreatingActivity.player == null) {
          return;
        }
        // startPositionMs is reset on the activity itself before seekTo reads it, so the seek
        // always targets 0 ms within the start window.
        videoCreatingActivity.startPositionMs = 0;
        videoCreatingActivity.player.seekTo(this.activity.startPosition, this.activity.startPositionMs);
        // Clearing playWhenReady keeps the rewound player paused until something sets it true
        // again, as ExitDialogClickListener does.
        this.activity.player.setPlayWhenReady(false);
      }
    } catch (Error e) {
      Log.e("ERROR", e.getMessage());
    }
  }

  @Override
  public void onPositionDiscontinuity(int i) {
    Log.d("PlayerABC", "onPositionDiscontinuity");
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean z) {
    Log.d("PlayerABC", "onShuffleModeEnabledChanged");
  }
}
