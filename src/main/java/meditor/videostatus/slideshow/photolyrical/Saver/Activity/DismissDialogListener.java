/*
 * Only closes the dialog; Imageshow_Activity uses it for the delete dialog's cancel button, so
 * nothing is removed.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Imageshow_Activity activity;

    DismissDialogListener(Imageshow_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
