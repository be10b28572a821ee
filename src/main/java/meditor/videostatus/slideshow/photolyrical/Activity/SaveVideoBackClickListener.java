/*
 * Makes a view's click run SaveVideoActivity's onBackPressed, so that view acts like the system
 * back button.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoBackClickListener implements View.OnClickListener {

    final SaveVideoActivity activity;

    SaveVideoBackClickListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
