package meditor.videostatus.slideshow.photolyrical.Crop;

import com.google.android.gms.ads.AdListener;

/**
 * The crop screen's banner listener; it reacts to no ad event.
 */
class BannerAdListener extends AdListener {
    final CropActivity activity;

    BannerAdListener(CropActivity activity) {
        this.activity = activity;
    }
}
