/*
 * Click handler that opens the activity's updateUrl through an ACTION_VIEW intent, letting the
 * system pick an app that can show it.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final UpdateActivity activity;

    UpdateClickListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.updateUrl)));
    }
}
