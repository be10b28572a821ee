/*
 * About screen. After inflating its layout it finds the back button, version label, feedback row
 * and privacy link, and attaches a listener to each clickable one. Back calls onBackPressed,
 * feedback goes to FeedbackClickListener, and the privacy link opens a web page.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import meditor.videostatus.slideshow.photolyrical.R;

public class SettingAboutActivity extends AppCompatActivity {
    ImageView backButton;
    LinearLayout feedbackLayout;
    TextView privacyPolicyText;
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        this.backButton = findViewById(R.id.setting_back);
        this.backButton.setOnClickListener(new AboutBackClickListener(this));
        this.versionText = findViewById(R.id.about_version);
        // The version label is a fixed string rather than a value read from the package info, so
        // it has to be edited by hand for each release.
        this.versionText.setText("Version 1.6");
        this.feedbackLayout = findViewById(R.id.about_feedback);
        this.feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        this.privacyPolicyText = findViewById(R.id.about_privacy_policy);
        this.privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}
