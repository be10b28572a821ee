package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoClickListener implements View.OnClickListener {
    final SaveVideoActivity activity;

    SaveVideoClickListener(SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    /**
     * Delegates to shareToWhatsApp on the activity.
     */
    @Override
    public void onClick(View view) {
        activity.shareToWhatsApp();
    }
}
