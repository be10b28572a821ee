/*
 * Main settings screen. onCreate inflates the layout and loads a native ad into the bottom
 * container through AdManager. It wires rows to open the settings and about screens, share and
 * rate the app, and open My Creations. It also counts the .mp4 files in the app's storage folder
 * and shows that count.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.FileUtils;
import meditor.videostatus.slideshow.photolyrical.R;

public class SettingActivity extends AppCompatActivity {
    private LinearLayout adLayout;
    LinearLayout aboutLayout;
    LinearLayout myCreationsLayout;
    LinearLayout rateLayout;
    LinearLayout settingsLayout;
    LinearLayout shareLayout;
    TextView versionText;
    TextView videoCountText;

    /**
     * Counts only files directly inside FileUtils.getSdcardAppDir whose name ends in .mp4;
     * subfolders are not searched.
     */
    private void updateVideoCount() {
        int count = 0;
        // listFiles returns null when the folder is missing or unreadable. The
        // NullPointerException that follows is caught here, and the count stays 0.
        try {
            for (File f : new File(FileUtils.getSdcardAppDir(this)).listFiles()) {
                if (f.getName().endsWith(".mp4")) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is looked up here rather than in onCreate, so this method works only after
        // setContentView.
        this.videoCountText = findViewById(R.id.setting_video_count);
        this.videoCountText.setText("" + count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.adLayout = findViewById(R.id.setting_native_ad);
        AdManager.loadBottomNativeAd(this, this.adLayout);
        this.settingsLayout = findViewById(R.id.setting_settings);
        this.settingsLayout.setOnClickListener(new OpenSettingsClickListener(this));
        this.aboutLayout = findViewById(R.id.setting_about);
        this.aboutLayout.setOnClickListener(new OpenAboutClickListener(this));
        this.versionText = findViewById(R.id.setting_version);
        this.versionText.setText("Version 1.6");
        this.shareLayout = findViewById(R.id.setting_share);
        this.shareLayout.setOnClickListener(new ShareAppClickListener(this));
        this.rateLayout = findViewById(R.id.setting_rate);
        this.rateLayout.setOnClickListener(new RateAppClickListener(this));
        updateVideoCount();
        this.myCreationsLayout = findViewById(R.id.setting_my_creations);
        this.myCreationsLayout.setOnClickListener(new OpenMyCreationClickListener(this));
    }
}
