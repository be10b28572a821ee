/*
 * Close button of the reset-cache dialog. It dismisses the dialog without clearing anything, and
 * that dismissal still refreshes the shown cache size.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.view.View;

class InfoDialogCloseClickListener implements View.OnClickListener {

    final SettingSettingActivity activity;

    InfoDialogCloseClickListener(SettingSettingActivity settingSettingActivity) {
        this.activity = settingSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.infoDialog.dismiss();
    }
}
