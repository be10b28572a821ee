/*
 * Shares the app from the settings screen: a click builds a plain-text send intent and lets the
 * user pick the target app through a chooser.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.Intent;
import android.view.View;

import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;

/**
 * Shares the app's message and store link as plain text through a chooser.
 */
class ShareAppClickListener implements View.OnClickListener {

    final SettingActivity activity;

    ShareAppClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Message and store link are joined with one space into a single text extra.
        intent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage + " " + ShareConstants.playStoreUrl);
        // The chooser is started from the settings activity held by this listener.
        this.activity.startActivity(Intent.createChooser(intent, "Share App Using!"));
    }
}
