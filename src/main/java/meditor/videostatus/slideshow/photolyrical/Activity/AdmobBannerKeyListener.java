/*
 * Stores the admob_banner value in the static AdManager.admobBannerKey, then starts the
 * admob_interstitial read with itself as parent. The chain moves on only from onDataChange, so a
 * cancelled read shows the error toast and leaves every later key unread.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class AdmobBannerKeyListener implements ValueEventListener {
    final AdmobAppIdListener parent;

    AdmobBannerKeyListener(AdmobAppIdListener admobAppIdListener) {
        this.parent = admobAppIdListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // getValue gives null for an absent node, and that null replaces any key stored before.
        AdManager.admobBannerKey = dataSnapshot.getValue(String.class);
        this.parent.config.databaseReference.child("admob_interstitial").addListenerForSingleValueEvent(new AdmobInterstitialKeyListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(this.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
