/*
 * Back button listener for SettingSettingActivity. A click calls onBackPressed, so it leaves the
 * screen the same way the system back key does.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {

    final SettingSettingActivity activity;

    SettingBackClickListener(SettingSettingActivity settingSettingActivity) {
        this.activity = settingSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
