/*
 * Forwards a click to MyCreationActivity.onBackPressed, so the clicked view acts exactly like the
 * system back key in that activity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class MyCreationBackClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    MyCreationBackClickListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
