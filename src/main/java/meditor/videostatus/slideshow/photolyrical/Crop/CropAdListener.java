/*
 * Finishes CropActivity once an interstitial opened by its showAdAndFinish is over. A closed ad
 * and a failed load both dismiss the waiting dialog and set the same result. A successful load
 * shows the ad at once, so the activity ends on either path.
 */
package meditor.videostatus.slideshow.photolyrical.Crop;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;

class CropAdListener extends AdListener {
    final CropActivity activity;
    final InterstitialAd interstitial;
    final AdDialogFragment loadingDialog;
    final boolean keepOriginal;
    final String cropUrl;

    CropAdListener(CropActivity activity, InterstitialAd interstitial, AdDialogFragment adDialogFragment, boolean keepOriginal, String cropUrl) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.loadingDialog = adDialogFragment;
        this.keepOriginal = keepOriginal;
        this.cropUrl = cropUrl;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        loadingDialog.dismiss();
        Intent returnIntent = new Intent();
        int returnCode = Activity.RESULT_OK;
        if (this.keepOriginal) {
            returnCode = Activity.RESULT_CANCELED;
        } else {
            returnIntent.putExtra("cropUrl", cropUrl);
        }
        activity.setResult(returnCode, returnIntent);
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        loadingDialog.dismiss();
        Intent returnIntent = new Intent();
        int returnCode = Activity.RESULT_OK;
        if (keepOriginal) {
            returnCode = Activity.RESULT_CANCELED;
        } else {
            returnIntent.putExtra("cropUrl", cropUrl);
        }
        activity.setResult(returnCode, returnIntent);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        interstitial.show();
    }
}
