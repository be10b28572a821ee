/*
 * Ties one dialog to its cancel action. dismiss is the only call, so the selection state and the
 * MultiSelectActionCallback are left as they were.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the delete-confirmation dialog: it only closes the dialog and deletes nothing.
 */
class DeleteCancelClickListener implements View.OnClickListener {

    final MultiSelectActionCallback callback;
    final Dialog dialog;

    DeleteCancelClickListener(MultiSelectActionCallback multiSelectActionCallback, Dialog dialog) {
        this.callback = multiSelectActionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
