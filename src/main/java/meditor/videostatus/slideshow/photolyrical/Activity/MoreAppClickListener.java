/*
 * Click handler bound to one picked more-apps entry. It opens that entry's link with an
 * ACTION_VIEW intent, started from the activity of the response listener that created it.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.MoreAppItem;

class MoreAppClickListener implements View.OnClickListener {
    final MoreAppItem app;
    final MoreAppsResponseListener parent;

    MoreAppClickListener(MoreAppsResponseListener responseListener, MoreAppItem moreAppItem) {
        this.parent = responseListener;
        this.app = moreAppItem;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.app.getLink())));
    }
}
