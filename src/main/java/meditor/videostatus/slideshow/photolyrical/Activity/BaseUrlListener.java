/*
 * First link of the splash config chain. It stores the value it receives in ConfigHolder.baseUrl
 * and then hands itself to an AdmobAppIdListener, which reads the next key. It owns what every
 * later link reaches through it: the splash activity, used for toasts, and the database reference
 * whose children hold the keys.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;

import config.ConfigHolder;

class BaseUrlListener implements ValueEventListener {
    final SplashActivity activity;
    /**
     * Parent of every key read in the chain; each lookup is a child of this reference.
     */
    final DatabaseReference databaseReference;

    BaseUrlListener(SplashActivity splashActivity, DatabaseReference databaseReference) {
        this.activity = splashActivity;
        this.databaseReference = databaseReference;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // getValue returns null when the node has no data, and that null is stored as is.
        ConfigHolder.baseUrl = snapshot.getValue(String.class);
        // The next lookup starts only from this callback, so the config reads run strictly in
        // sequence.
        this.databaseReference.child("admobapp_id").addListenerForSingleValueEvent(new AdmobAppIdListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read stops the whole chain, and no later key is read.
        Toast.makeText(this.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
