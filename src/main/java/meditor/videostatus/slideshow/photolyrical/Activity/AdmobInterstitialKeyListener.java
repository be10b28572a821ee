/*
 * One link in a chain of one-shot Firebase reads that loads ad keys one node at a time. This link
 * stores the AdMob interstitial key in AdManager and then reads the "admob_native" node with the
 * next listener. Each link reaches the shared database reference and activity by walking back
 * through its parent links.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class AdmobInterstitialKeyListener implements ValueEventListener {
    final AdmobBannerKeyListener parent;

    AdmobInterstitialKeyListener(AdmobBannerKeyListener admobBannerKeyListener) {
        this.parent = admobBannerKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.admobInterstitialKey = dataSnapshot.getValue(String.class);
        this.parent.parent.config.databaseReference.child("admob_native").addListenerForSingleValueEvent(new AdmobNativeKeyListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read starts no further read, so no later link in the chain runs.
        Toast.makeText(this.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
