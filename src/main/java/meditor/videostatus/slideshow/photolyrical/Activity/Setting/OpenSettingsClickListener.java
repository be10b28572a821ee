/*
 * Starts SettingSettingActivity from the main settings screen's settings row using an explicit
 * intent. That screen shows the cache size and offers the cache reset.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {

    final SettingActivity activity;

    OpenSettingsClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        settingActivity.startActivity(new Intent(settingActivity, SettingSettingActivity.class));
    }
}
