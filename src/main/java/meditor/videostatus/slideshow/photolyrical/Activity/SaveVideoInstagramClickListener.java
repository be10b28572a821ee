/*
 * Share button handler holding SaveVideoActivity. The share work itself is in the activity's
 * shareToInstagram, so any change in behaviour belongs there.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

/**
 * Click handler that calls shareToInstagram on the SaveVideoActivity it holds.
 */
class SaveVideoInstagramClickListener implements View.OnClickListener {

    final SaveVideoActivity activity;

    SaveVideoInstagramClickListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToInstagram();
    }
}
