package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class AdmobNativeListener implements ValueEventListener {
    final AdmobInterstitialKeyListener parent;

    AdmobNativeListener(AdmobInterstitialKeyListener admobInterstitialKeyListener) {
        this.parent = admobInterstitialKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.admobNativeKey = dataSnapshot.getValue(String.class);
        this.parent.parent.config.databaseReference.child("admob_native").addListenerForSingleValueEvent(new AdmobNativeKeyListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(this.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
