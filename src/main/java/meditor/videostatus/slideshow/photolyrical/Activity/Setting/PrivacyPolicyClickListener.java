/*
 * Opens the privacy policy page from the about screen. It sends an ACTION_VIEW intent carrying the
 * page address, so a browser or other link handler shows the page.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {

    final SettingAboutActivity activity;

    PrivacyPolicyClickListener(SettingAboutActivity settingAboutActivity) {
        this.activity = settingAboutActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-policy.example/privacy-policy.html")));
    }
}
