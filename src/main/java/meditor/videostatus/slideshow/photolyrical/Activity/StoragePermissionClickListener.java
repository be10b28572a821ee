/*
 * Click handler that asks Dexter for read and write external storage permissions on the calling
 * thread, sending the result to PermissionsListener and request errors to PermissionErrorHandler.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

import com.karumi.dexter.Dexter;

class StoragePermissionClickListener implements View.OnClickListener {
    final MainActivity activity;

    StoragePermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Dexter.withActivity(this.activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionsListener(this)).withErrorListener(new PermissionErrorHandler(this)).onSameThread().check();
    }
}
