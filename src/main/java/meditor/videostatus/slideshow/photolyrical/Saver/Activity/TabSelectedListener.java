package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected moves the pager to the tab's position. The other two do nothing.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final Saver_MainActivity activity;

    TabSelectedListener(Saver_MainActivity activity) {
        this.activity = activity;
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
