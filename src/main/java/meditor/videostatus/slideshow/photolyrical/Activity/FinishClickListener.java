/*
 * Click handler that only finishes the given BackActivity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BackActivity activity;

    FinishClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
