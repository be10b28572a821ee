package meditor.videostatus.slideshow.photolyrical.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The My creations banner's listener; the banner needs nothing done on its callbacks.
 */
class CreationAdListener extends AdListener {
    final MyCreationActivity activity;

    CreationAdListener(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }
}
