/*
 * Stores the Facebook interstitial key in AdManager and then reads "facebook_native" with the next
 * link. The config sits five parent links up, through FacebookNativeBannerKeyListener,
 * AdmobNativeKeyListener, AdmobInterstitialKeyListener and AdmobBannerKeyListener.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class FacebookInterstitialKeyListener implements ValueEventListener {
    final FacebookNativeBannerKeyListener parent;

    FacebookInterstitialKeyListener(FacebookNativeBannerKeyListener facebookNativeBannerKeyListener) {
        this.parent = facebookNativeBannerKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.facebookInterstitialKey = dataSnapshot.getValue(String.class);
        // This read is started only from inside onDataChange, so the keys load strictly one after
        // another and never in parallel.
        this.parent.parent.parent.parent.parent.config.databaseReference.child("facebook_native").addListenerForSingleValueEvent(new FacebookNativeKeyListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read shows a toast and starts nothing else, so the remaining keys and the
        // update check are skipped.
        Toast.makeText(this.parent.parent.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
