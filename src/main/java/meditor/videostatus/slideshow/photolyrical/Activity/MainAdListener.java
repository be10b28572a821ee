package meditor.videostatus.slideshow.photolyrical.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The home banner's listener.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
