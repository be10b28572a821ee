package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the delete-confirmation dialog: it only closes the dialog and deletes nothing.
 */
class DialogDismissClickListener2 implements View.OnClickListener {

    final MultiSelectActionCallback callback;
    final Dialog dialog;

    DialogDismissClickListener2(MultiSelectActionCallback multiSelectActionCallback, Dialog dialog) {
        this.callback = multiSelectActionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
