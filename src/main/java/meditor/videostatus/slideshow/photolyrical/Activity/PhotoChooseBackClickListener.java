/*
 * Forwards a click to PhotoChooseActivity.onBackPressed, so the clicked view behaves the same as
 * the system back key there.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class PhotoChooseBackClickListener implements View.OnClickListener {
    final PhotoChooseActivity activity;

    PhotoChooseBackClickListener(PhotoChooseActivity photoChooseActivity) {
        activity = photoChooseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
