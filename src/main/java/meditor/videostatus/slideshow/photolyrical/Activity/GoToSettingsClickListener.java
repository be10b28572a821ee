/*
 * Dialog button handler that closes the dialog and opens the system settings page for the current
 * package.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class GoToSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    GoToSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog and opens this app's page in the system settings.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // Uri.fromParts builds a package URI, the form ACTION_APPLICATION_DETAILS_SETTINGS
        // expects. The package name is read from the activity at click time.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
