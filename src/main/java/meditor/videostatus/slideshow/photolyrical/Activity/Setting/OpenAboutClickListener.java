/*
 * Opens SettingAboutActivity from the main settings screen with an explicit intent. The settings
 * screen is not finished, so the about screen's back button returns to it.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.Intent;
import android.view.View;

class OpenAboutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    OpenAboutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        settingActivity.startActivity(new Intent(settingActivity, SettingAboutActivity.class));
    }
}
