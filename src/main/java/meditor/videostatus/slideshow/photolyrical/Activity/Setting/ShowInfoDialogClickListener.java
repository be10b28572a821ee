/*
 * Reset-cache row listener that shows the dialog prepared by setupDialog. The cache is left alone
 * until the dialog's confirm button is pressed.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.view.View;

class ShowInfoDialogClickListener implements View.OnClickListener {

    final SettingSettingActivity activity;

    ShowInfoDialogClickListener(SettingSettingActivity settingSettingActivity) {
        this.activity = settingSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.infoDialog.show();
    }
}
