/*
 * Click listener that only dismisses the dialog it was built with; SaveVideoActivity puts it on
 * the rate dialog's decline button.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final SaveVideoActivity activity;

    final Dialog dialog;

    DialogDismissListener(SaveVideoActivity activity,Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
