/*
 * Reads the "update" flag after all ad keys have been loaded. It starts the "newapp" read only
 * when that flag is true, and it always starts the "ads" read. The config is seven parent links
 * up.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class UpdateListener implements ValueEventListener {
    final FacebookNativeKeyListener parent;

    UpdateListener(FacebookNativeKeyListener facebookNativeKeyListener) {
        this.parent = facebookNativeKeyListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // matches needs the whole string to equal "true". Both a boolean true and the text "true"
        // pass. A missing node becomes "null" and fails the check.
        if (String.valueOf(dataSnapshot.getValue()).matches("true")) {

            this.parent.parent.parent.parent.parent.parent.parent.config.databaseReference.child("newapp").addListenerForSingleValueEvent(new NewAppListener(this));
        }

        // The ads read is started even when the newapp read was started as well, so the ads flag
        // is loaded in both cases.
        this.parent.parent.parent.parent.parent.parent.parent.config.databaseReference.child("ads").addListenerForSingleValueEvent(new AdsFlagListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(this.parent.parent.parent.parent.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
