/*
 * Final link on the ads branch of the key chain. It turns the "ads" node into the
 * AdManager.adsEnabled flag and then queues the interstitial load. It reaches the activity eight
 * parent links up, back through every earlier link.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;

class AdsFlagListener implements ValueEventListener {
    final UpdateListener parent;

    AdsFlagListener(UpdateListener updateListener) {
        this.parent = updateListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Boolean.TRUE.equals turns a null result into false, so a missing node leaves ads
        // disabled.
        AdManager.adsEnabled = Boolean.TRUE.equals(dataSnapshot.getValue(boolean.class));
        Log.e("onDataChange: ", "" + AdManager.adsEnabled);
        // A zero delay still queues the runnable on this thread's looper, so it runs after this
        // callback has returned.
        new Handler().postDelayed(new LoadInterstitialRunnable(this), 0);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(this.parent.parent.parent.parent.parent.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
