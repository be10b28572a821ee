/*
 * Receives the result of a Dexter multi-permission request for VideoPlayActivity. Once every
 * permission is granted, it starts the video download if the network is available, or otherwise
 * shows a no-network dialog. That dialog's done button gets a NoNetworkRetryClickListener holding
 * this listener and the dialog. Separately, if any permission is permanently denied, the
 * activity's permission dialog is shown.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import meditor.videostatus.slideshow.photolyrical.R;

class VideoPlayPermissionListener implements MultiplePermissionsListener {
    final VideoPlayActivity activity;

    VideoPlayPermissionListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without showing a rationale makes Dexter go straight on with the system
        // prompt.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A partial grant skips both the download and the dialog; only the permanent-denial check
        // below can still react.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            if (VideoPlayActivity.isNetworkAvailable(activity)) {
                activity.downloadVideo();
            } else {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves only the dialog_back layout visible,
                // without the default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_back);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_back);
                // Glide loads the launcher icon resource id into iv_back.
                Glide.with(activity).load(Integer.valueOf(R.mipmap.ic_launcher)).into(imageView);
                ((LinearLayout) dialog.findViewById(R.id.btn_done)).setOnClickListener(new NoNetworkRetryClickListener(this, dialog));
                dialog.show();
            }
        }
        // Checked independently of the grant branch; when all are granted, none can be permanently
        // denied, so at most one of the two branches acts.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }
}
