/*
 * Dialog button listener that closes its dialog by cancelling it, whatever button index is passed.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
