package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.g_2;

import config.ConfigHolder;

class AppIdConfigListener implements ValueEventListener {
    final SplashActivity activity;
    final g_2 database;

    AppIdConfigListener(SplashActivity splashActivity, g_2 databaseReference) {
        this.activity = splashActivity;
        this.database = databaseReference;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // getValue returns null when the node has no data, and that null is stored as is.
        ConfigHolder.admobAppId = snapshot.getValue(String.class);
        // The next lookup starts only from this callback, so the config reads run strictly in
        // sequence.
        this.database.a("admobapp_id").a(new BannerConfigListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read stops the whole chain, and no later key is read.
        Toast.makeText(this.activity, "Something went wrong please try again.!", 0).show();
    }
}
