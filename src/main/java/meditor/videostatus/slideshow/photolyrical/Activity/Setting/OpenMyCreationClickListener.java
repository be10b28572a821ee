/*
 * Starts MyCreationActivity from the main settings screen's My Creations row using an explicit
 * intent. On that screen saved videos can be multi-selected and deleted.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.Intent;
import android.view.View;

import meditor.videostatus.slideshow.photolyrical.Activity.MyCreationActivity;

class OpenMyCreationClickListener implements View.OnClickListener {

    final SettingActivity activity;

    OpenMyCreationClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        settingActivity.startActivity(new Intent(settingActivity, MyCreationActivity.class));
    }
}
