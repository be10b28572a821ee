/*
 * Back button listener for the about screen. A click goes through the activity's onBackPressed, so
 * it acts like the system back key.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

    final SettingAboutActivity activity;

    AboutBackClickListener(SettingAboutActivity settingAboutActivity) {
        this.activity = settingAboutActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
