/*
 * Last key link: stores the Facebook native key in AdManager and then reads the "update" node.
 * That read hands control to UpdateListener, which decides whether to redirect to the update
 * screen and then reads the ads flag. The config is six parent links up.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class FacebookNativeKeyListener implements ValueEventListener {
    final FacebookInterstitialKeyListener parent;

    FacebookNativeKeyListener(FacebookInterstitialKeyListener facebookInterstitialKeyListener) {
        this.parent = facebookInterstitialKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.facebookNativeKey = dataSnapshot.getValue(String.class);
        // The update check starts only after every ad key has been stored, so code run by
        // UpdateListener can rely on those keys.
        this.parent.parent.parent.parent.parent.parent.config.databaseReference.child("update").addListenerForSingleValueEvent(new UpdateListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On cancel neither the update check nor the ads flag is read.
        Toast.makeText(this.parent.parent.parent.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
