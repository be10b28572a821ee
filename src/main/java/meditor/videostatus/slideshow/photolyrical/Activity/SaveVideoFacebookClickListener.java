/*
 * Share button handler for SaveVideoActivity. All the share logic lives in the activity, so this
 * class keeps only the reference it needs to call it.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoFacebookClickListener implements View.OnClickListener {
    final SaveVideoActivity activity;

    SaveVideoFacebookClickListener(SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    /**
     * Delegates to shareToFacebook on the activity.
     */
    @Override
    public void onClick(View view) {
        activity.shareToFacebook();
    }
}
