/*
 * Runs whenever the reset-cache dialog is dismissed, whether by its close button or after a reset.
 * It rewrites the cache size label from CacheManager's current figure.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.DialogInterface;

import meditor.videostatus.slideshow.photolyrical.Extra.CacheManager;

class InfoDialogDismissListener implements DialogInterface.OnDismissListener {

    final SettingSettingActivity activity;

    InfoDialogDismissListener(SettingSettingActivity settingSettingActivity) {
        this.activity = settingSettingActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.cacheSizeText.setText("" + CacheManager.getInstance().getCacheSize(this.activity));
    }
}
