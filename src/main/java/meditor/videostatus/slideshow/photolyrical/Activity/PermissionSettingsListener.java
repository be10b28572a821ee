package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class PermissionSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PermissionSettingsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // "GOTO SETTINGS" opens the app's own page in the system settings.
        dialogInterface.cancel();
        this.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.activity.getPackageName(), null)));
    }
}
