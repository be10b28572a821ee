/*
 * Rate button of the settings screen. Both store URIs are built from the running package name, so
 * they always point at this build's own listing.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page: the store app scheme first, the web page when no app handles it.
 */
class RateAppClickListener implements View.OnClickListener {

    final SettingActivity activity;

    RateAppClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }
    }
}
