/*
 * On click, builds and shows the info dialog from saver_dialog_info over a transparent window
 * background. Its okay button gets the saver background drawable tinted with the accent colour and
 * a text size of 16, and it closes the dialog through DialogCloseListener. Because the dialog is
 * not cancelable, back presses and outside touches do not close it.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;

import meditor.videostatus.slideshow.photolyrical.R;

class InfoDialogListener implements View.OnClickListener {
    final Saver_MainActivity activity;

    InfoDialogListener(Saver_MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.saver_dialog_info);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button okay_Button = dialog.findViewById(R.id.saver_okay);
        okay_Button.setBackground(activity.getResources().getDrawable(R.drawable.saver_button_bg));
        okay_Button.setTextSize(16);
        okay_Button.getBackground().setColorFilter(activity.getResources().getColor(R.color.saver_accent), PorterDuff.Mode.SRC_ATOP);
        okay_Button.setOnClickListener(new DialogCloseListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }
}
