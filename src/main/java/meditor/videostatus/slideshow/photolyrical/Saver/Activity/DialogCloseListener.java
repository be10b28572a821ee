/*
 * Closes the dialog it was built with when the view is clicked; InfoDialogListener attaches it to
 * the info dialog's okay button.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final Dialog dialog;
    final InfoDialogListener parentListener;

    DialogCloseListener(InfoDialogListener parent, Dialog dialog) {
        this.parentListener = parent;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
