/*
 * Stores the Facebook native banner key in AdManager and then reads "facebook_interstitial" with
 * the next link. The config is four parent links up. Each key is read once with
 * addListenerForSingleValueEvent, so later changes in the database are not picked up during this
 * run.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class FacebookNativeBannerKeyListener implements ValueEventListener {
    final AdmobNativeKeyListener parent;

    FacebookNativeBannerKeyListener(AdmobNativeKeyListener admobNativeKeyListener) {
        this.parent = admobNativeKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.facebookNativeBannerKey = dataSnapshot.getValue(String.class);
        // The next listener keeps this one as its parent, which is how the deeper links find the
        // config.
        this.parent.parent.parent.parent.config.databaseReference.child("facebook_interstitial").addListenerForSingleValueEvent(new FacebookInterstitialKeyListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On cancel the chain stops, leaving facebookInterstitialKeyListener and every later read
        // unstarted.
        Toast.makeText(this.parent.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
