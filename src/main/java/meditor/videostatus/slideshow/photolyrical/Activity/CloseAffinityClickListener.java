/*
 * Click handler that finishes the given BackActivity and then, through finishAffinity, the
 * activities beneath it in the same task that share its affinity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class CloseAffinityClickListener implements View.OnClickListener {
    final BackActivity activity;

    CloseAffinityClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.finishAffinity();
    }
}
