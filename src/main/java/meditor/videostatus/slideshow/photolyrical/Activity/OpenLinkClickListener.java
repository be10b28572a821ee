/*
 * Click handler that opens ShareConstants.playStoreUrl with an ACTION_VIEW intent started from the
 * given BackActivity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;

class OpenLinkClickListener implements View.OnClickListener {
    final BackActivity activity;

    OpenLinkClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ShareConstants.playStoreUrl)));
    }
}
