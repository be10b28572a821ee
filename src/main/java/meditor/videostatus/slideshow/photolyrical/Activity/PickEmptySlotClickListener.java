/*
 * Dialog button that opens the photo picker for VideoCreatingActivity's emptySlotIndex and then
 * closes the dialog. The activity must set that index before the button can be tapped.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

class PickEmptySlotClickListener implements View.OnClickListener {
  final VideoCreatingActivity activity;
  final Dialog dialog;

  PickEmptySlotClickListener(VideoCreatingActivity videoCreatingActivity, Dialog dialog) {
    this.activity = videoCreatingActivity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // intValue throws NullPointerException if emptySlotIndex is null. The picker starts before the
    // dialog is dismissed.
    this.activity.pickPhotoForSlot(this.activity.emptySlotIndex.intValue());
    this.dialog.dismiss();
  }
}
