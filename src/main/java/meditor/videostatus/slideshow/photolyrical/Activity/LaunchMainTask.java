/*
 * Runnable that starts MainActivity and finishes the splash screen so back does not return to it;
 * posted when offline.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;

class LaunchMainTask implements Runnable {

    final SplashActivity activity;

    LaunchMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
