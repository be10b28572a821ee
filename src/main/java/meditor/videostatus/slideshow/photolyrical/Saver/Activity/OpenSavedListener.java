/*
 * On click, starts Saved_Activity from the saver main screen, which sets this listener on its
 * saved button.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.content.Intent;
import android.view.View;

class OpenSavedListener implements View.OnClickListener {
    final Saver_MainActivity activity;

    OpenSavedListener(Saver_MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Saved_Activity.class));
    }
}
