package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;

/**
 * Builds a new info dialog on each tap. Since setCancelable(false) is set, only the okay button
 * closes it.
 */
class InfoDialogListener implements View.OnClickListener {
    final Saver_MainActivity activity;

    InfoDialogListener(Saver_MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(2131558487);
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button okay_Button = dialog.findViewById(2131362024);
        okay_Button.setBackground(activity.getResources().getDrawable(2131230837));
        okay_Button.setTextSize(16);
        okay_Button.getBackground().setColorFilter(activity.getResources().getColor(2131099699), PorterDuff.Mode.SRC_ATOP);
        okay_Button.setOnClickListener(new DialogCloseListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }
}
