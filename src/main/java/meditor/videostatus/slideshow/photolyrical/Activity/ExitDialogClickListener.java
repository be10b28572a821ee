/*
 * Click handler that dismisses the VideoCreatingActivity's exit dialog and then sets its player to
 * play when ready.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    ExitDialogClickListener(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.player.setPlayWhenReady(true);
    }
}
