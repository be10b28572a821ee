/*
 * Retry button on MainActivity. After the button's pop-up animation it checks the connection, and
 * if the device is online it restarts from SplashActivity with this task's activities closed. When
 * the device is offline, the tap only animates.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The pop-up animation runs on every click, even when isOnline returns false.
        MainActivity.animationPopUp(this.activity.retryButton);
        if (MainActivity.isOnline(this.activity)) {
            // Splash is started before finishAffinity, which closes every activity of this task
            // below and including this one.
            this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
            this.activity.finish();
            this.activity.finishAffinity();
        }
    }
}
