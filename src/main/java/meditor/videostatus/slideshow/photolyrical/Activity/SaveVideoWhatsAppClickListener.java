/*
 * Share button handler for SaveVideoActivity. It keeps only the activity reference and leaves all
 * share logic to shareToWhatsApp.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class SaveVideoWhatsAppClickListener implements View.OnClickListener {
    final SaveVideoActivity activity;

    SaveVideoWhatsAppClickListener(SaveVideoActivity saveVideoActivity) {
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
