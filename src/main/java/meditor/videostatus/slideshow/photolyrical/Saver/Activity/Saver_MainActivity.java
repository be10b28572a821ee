/*
 * Main saver screen: a three-tab layout (Image, Video, Message) linked to a ViewPager whose pages
 * come from SaverTabAdapter, plus an info button and a saved-files button. Pager swipes move the
 * selected tab through TabLayoutOnPageChangeListener, and tab taps move the pager through
 * TabSelectedListener. onCreate must find the views before wiring the tabs and listeners, since
 * those steps read the fields. On the first launch only, it stores the save folder and resets two
 * settings, then clears the first-launch flag.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import meditor.videostatus.slideshow.photolyrical.Application;

import adapters.SaverTabAdapter;
import meditor.videostatus.slideshow.photolyrical.R;

public class Saver_MainActivity extends AppCompatActivity {
    private ImageView infoButton;
    private ImageView savedButton;
    private TabLayout tabLayout;
    public ViewPager viewPager;

    private void setupStorage() {
        // The save folder becomes the public Pictures folder plus "/" and the app name;
        // Saved_Activity and Imageshow_Activity read it back through Application.getLocation().
        Application.setLocation(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getResources().getString(R.string.app_name));
        Application.setAutoMode(false);
        Application.setColor(0);
    }

    private void setupClickListeners() {
        infoButton.setOnClickListener(new InfoDialogListener(this));
        savedButton.setOnClickListener(new OpenSavedListener(this));
    }

    private void setupTabs() {
        TabLayout.Tab imageTab = this.tabLayout.newTab();
        imageTab.setText("Image");
        imageTab.setIcon(getResources().getDrawable(R.drawable.saver_ic_image));
        this.tabLayout.addTab(imageTab);

        TabLayout.Tab videoTab = this.tabLayout.newTab();
        videoTab.setText("Video");
        videoTab.setIcon(getResources().getDrawable(R.drawable.saver_ic_video));
        this.tabLayout.addTab(videoTab);

        TabLayout.Tab messageTab = this.tabLayout.newTab();
        messageTab.setText("Message");
        messageTab.setIcon(getResources().getDrawable(R.drawable.saver_ic_message));
        this.tabLayout.addTab(messageTab);

        // Swaps the icons set above for the tab drawables, indexed in the order the tabs were
        // added.
        this.tabLayout.getTabAt(0).setIcon(R.drawable.saver_tab_image);
        this.tabLayout.getTabAt(1).setIcon(R.drawable.saver_tab_video);
        this.tabLayout.getTabAt(2).setIcon(R.drawable.saver_tab_message);

        // The adapter is told the tab count, which is 3 here.
        this.viewPager.setAdapter(new SaverTabAdapter(getSupportFragmentManager(), this, this.tabLayout.getTabCount()));
        // One page on each side of the current page stays alive.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    private void findViews() {
        tabLayout = findViewById(R.id.saver_tabs);
        viewPager = findViewById(R.id.saver_pager);
        infoButton = findViewById(R.id.saver_info);
        savedButton = findViewById(R.id.saver_saved);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saver_activity_main);
        findViews();
        setupTabs();
        setupClickListeners();
        // Later launches keep the stored folder and settings.
        if (Application.isFirstLaunch()) {
            setupStorage();
            Application.setFirstLaunch(false);
        }
    }
}
