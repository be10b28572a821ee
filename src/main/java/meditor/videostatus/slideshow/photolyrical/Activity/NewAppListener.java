/*
 * Handles the "newapp" node, which is read only when the update flag is true. It opens
 * UpdateActivity with the node's string as the "url" extra and closes the activity held in the
 * config. The config is reached eight parent links up.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class NewAppListener implements ValueEventListener {
    final UpdateListener parent;

    NewAppListener(UpdateListener updateListener) {
        this.parent = updateListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        Activity activity = parent.parent.parent.parent.parent.parent.parent.parent.config.activity;
        // The node value is passed as the "url" extra as it is. A missing node gives a null extra.
        activity.startActivity(new Intent(activity, UpdateActivity.class).putExtra("url", dataSnapshot.getValue(String.class)));
        // Finishing the config activity leaves UpdateActivity as the screen the user sees.
        parent.parent.parent.parent.parent.parent.parent.parent.config.activity.finish();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(parent.parent.parent.parent.parent.parent.parent.parent.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
