package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoClickListener2 implements View.OnClickListener {
    final SaveVideoActivity activity;

    SaveVideoClickListener2(SaveVideoActivity saveVideoActivity) {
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
