/*
 * Pull-to-refresh handler on MainActivity's swipeRefresh layout.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    SwipeRefreshListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRefresh() {
        // Reopens the last chosen position; its value comes from FeaturedItemClickListener.
        this.activity.openItem(this.activity.selectedPosition);
        // setRefreshing(false) follows openItem directly, so the spinner stops as soon as openItem
        // returns, not when any loading it starts ends.
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
