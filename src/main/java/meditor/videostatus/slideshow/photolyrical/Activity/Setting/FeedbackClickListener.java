/*
 * Feedback button of the settings about screen. ACTION_SENDTO with a mailto URI limits the
 * matching apps to mail clients. The subject string is read from resources at each click, so it
 * follows the current locale.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import meditor.videostatus.slideshow.photolyrical.R;

/**
 * Opens a mail to the app's feedback address, with the app's name as subject.
 */
class FeedbackClickListener implements View.OnClickListener {

    final SettingAboutActivity activity;

    FeedbackClickListener(SettingAboutActivity settingAboutActivity) {
        this.activity = settingAboutActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app-policy.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
        this.activity.startActivity(intent);
    }
}
