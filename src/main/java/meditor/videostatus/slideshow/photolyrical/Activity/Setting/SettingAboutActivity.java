package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingAboutActivity extends AppCompatActivity {
    ImageView backButton;
    LinearLayout feedbackLayout;
    TextView privacyPolicyText;
    TextView versionText;

    /**
     * Views can be looked up only after setContentView, so every findViewById call follows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558438);
        this.backButton = (ImageView) findViewById(2131362181);
        this.backButton.setOnClickListener(new AboutBackClickListener(this));
        this.versionText = (TextView) findViewById(2131361800);
        this.versionText.setText("Version 1.6");
        this.feedbackLayout = (LinearLayout) findViewById(2131362266);
        this.feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        this.privacyPolicyText = (TextView) findViewById(2131361799);
        this.privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}
