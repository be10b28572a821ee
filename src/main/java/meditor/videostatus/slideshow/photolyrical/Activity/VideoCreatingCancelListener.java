/*
 * Click handler for the exit dialog that closes the dialog first and then calls releaseAndFinish
 * on VideoCreatingActivity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class VideoCreatingCancelListener implements View.OnClickListener {
  final VideoCreatingActivity activity;

  VideoCreatingCancelListener(VideoCreatingActivity videoCreatingActivity) {
    this.activity = videoCreatingActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.exitDialog.dismiss();
    this.activity.releaseAndFinish();
  }
}
