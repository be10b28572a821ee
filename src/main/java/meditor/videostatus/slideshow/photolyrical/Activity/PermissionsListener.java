/*
 * Handles the result of the storage permission request made by StoragePermissionClickListener,
 * reaching MainActivity through that owner.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Activity;
import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import meditor.videostatus.slideshow.photolyrical.Activity.Setting.SettingActivity;

class PermissionsListener implements MultiplePermissionsListener {
    final StoragePermissionClickListener owner;

    PermissionsListener(StoragePermissionClickListener storagePermissionClickListener) {
        this.owner = storagePermissionClickListener;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request without showing any rationale, so the permission prompt appears
        // again right away.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The two checks are independent: a full grant opens SettingActivity, and any permanent
        // denial asks MainActivity to show its permission dialog; both cannot hold at once, since
        // a permanently denied permission is not granted.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.owner.activity.startActivity(new Intent((Activity) this.owner.activity, SettingActivity.class));
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            this.owner.activity.showPermissionDialog();
        }
    }
}
