/*
 * Lets a tap on the player's touch area pause or resume the template video through the activity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoCreatingToggleClickListener implements View.OnClickListener {
  final VideoCreatingActivity activity;

  VideoCreatingToggleClickListener(VideoCreatingActivity videoCreatingActivity) {
    this.activity = videoCreatingActivity;
  }

  @Override
  public void onClick(View view) {
    // Playback state is toggled by the activity.
    this.activity.togglePlayback();
  }
}
