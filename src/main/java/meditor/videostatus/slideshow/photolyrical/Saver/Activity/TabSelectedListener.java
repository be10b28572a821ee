package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Method a moves the pager to the index from tab.c(). Methods b and c do nothing.
 */
class TabSelectedListener implements TabLayout.c_2 {
    final Saver_MainActivity activity;

    TabSelectedListener(Saver_MainActivity activity) {
        this.activity = activity;
    }

    public void b(TabLayout.Tab tab) {
    }

    public void c(TabLayout.Tab tab) {
    }

    public void a(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.c());
    }
}
