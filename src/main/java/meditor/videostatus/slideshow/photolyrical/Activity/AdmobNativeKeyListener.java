/*
 * Stores the AdMob native unit id in AdManager and starts the ads through AdManager.initAds. It
 * then continues the key chain by reading "facebook_native_banner". The config is three parent
 * links up: this, then AdmobInterstitialKeyListener, then AdmobBannerKeyListener, then its parent.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class AdmobNativeKeyListener implements ValueEventListener {
    final AdmobInterstitialKeyListener parent;

    AdmobNativeKeyListener(AdmobInterstitialKeyListener admobInterstitialKeyListener) {
        this.parent = admobInterstitialKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.adUnitId = dataSnapshot.getValue(String.class);
        // initAds is called only after adUnitId has been assigned, and before any Facebook key in
        // the chain has been read.
        AdManager.initAds(this.parent.parent.parent.config.activity);
        this.parent.parent.parent.config.databaseReference.child("facebook_native_banner").addListenerForSingleValueEvent(new FacebookNativeBannerKeyListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On cancel the chain ends here, and the Facebook keys keep whatever values they already
        // held.
        Toast.makeText(this.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
