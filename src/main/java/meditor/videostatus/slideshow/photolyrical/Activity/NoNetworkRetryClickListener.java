/*
 * Retry button of the no-network dialog. It holds that dialog and the VideoPlayPermissionListener
 * whose activity provides requestStoragePermissions, so one tap leads back into the same
 * permission and network path.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

class NoNetworkRetryClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoPlayPermissionListener listener;

    NoNetworkRetryClickListener(VideoPlayPermissionListener videoPlayPermissionListener, Dialog dialog) {
        listener = videoPlayPermissionListener;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog first, then re-runs the permission request, so the network is checked
     * again on grant.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.activity.requestStoragePermissions();
    }
}
