/*
 * Makes a view's click run SaveVideoActivity.saveAndShare on the activity passed in when the
 * listener was created.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoShareClickListener implements View.OnClickListener {

    final SaveVideoActivity activity;

    SaveVideoShareClickListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveAndShare();
    }
}
