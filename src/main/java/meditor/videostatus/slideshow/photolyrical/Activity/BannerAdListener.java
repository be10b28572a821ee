/*
 * A subclass of the ads library's AdListener that holds the activity it was built for and inherits
 * every callback unchanged.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of a screen's banner ad. Keeps the default callbacks, so a failed load leaves the
 * banner empty.
 */
public class BannerAdListener extends AdListener {
    final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }
}
