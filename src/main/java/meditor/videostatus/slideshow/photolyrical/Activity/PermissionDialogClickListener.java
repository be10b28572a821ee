package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;

class PermissionDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoPlayPermissionListener listener;

    PermissionDialogClickListener(VideoPlayPermissionListener videoPlayPermissionListener, Dialog dialog2) {
        listener = videoPlayPermissionListener;
        dialog = dialog2;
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
