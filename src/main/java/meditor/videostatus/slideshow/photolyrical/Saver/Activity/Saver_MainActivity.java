package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import meditor.videostatus.slideshow.photolyrical.Application;

import adapters.SaverTabAdapter;

/**
 * Three tabs (Image, Video, Message), plus buttons for the info dialog and the saved list.
 */
public class Saver_MainActivity extends AppCompatActivity {
    private ImageView infoButton;
    private ImageView savedButton;
    private TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The save folder sits under public Pictures and is named by a string resource. It is set only
     * on first launch.
     */
    private void setupStorage() {
        Application.setLocation(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getResources().getString(2131820572));
        Application.setAutoMode(false);
        Application.setColor(0);
    }

    private void setupClickListeners() {
        infoButton.setOnClickListener(new InfoDialogListener(this));
        savedButton.setOnClickListener(new OpenSavedListener(this));
    }

    private void setupTabs() {
        TabLayout.Tab tab1 = this.tabLayout.newTab();
        tab1.setText((CharSequence) "Image");
        tab1.setIcon(getResources().getDrawable(2131231180));
        this.tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = this.tabLayout.newTab();
        tab2.setText((CharSequence) "Video");
        tab2.setIcon(getResources().getDrawable(2131231188));
        this.tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = this.tabLayout.newTab();
        tab3.setText((CharSequence) "Message");
        tab3.setIcon(getResources().getDrawable(2131231181));
        this.tabLayout.addTab(tab3);

        // Indexes 0 to 2 follow the order the tabs were added above.
        this.tabLayout.getTabAt(0).setIcon((int) 2131231170);
        this.tabLayout.getTabAt(1).setIcon((int) 2131231262);
        this.tabLayout.getTabAt(2).setIcon((int) 2131231197);

        // The page count comes from the tab count, so pages and tabs stay one-to-one.
        this.viewPager.setAdapter(new SaverTabAdapter(getSupportFragmentManager(), this, this.tabLayout.getTabCount()));
        this.viewPager.setOffscreenPageLimit(1);
        // The pager updates the tabs here, and TabSelectedListener moves the pager when a tab is
        // chosen.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    private void findViews() {
        tabLayout = findViewById(2131362212);
        viewPager = findViewById(2131362272);
        infoButton = findViewById(2131362028);
        savedButton = findViewById(2131362156);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);
        findViews();
        // Views must exist before the tabs and listeners are wired.
        setupTabs();
        setupClickListeners();
        // Runs once. Later launches use the location stored by Application.
        if (Application.isFirstLaunch()) {
            setupStorage();
            Application.setFirstLaunch(false);
        }
    }
}
