/*
 * One link in the splash screen's chain of single-value config reads. BaseUrlListener creates it,
 * and the next link keeps it as its parent. Every later listener reaches the shared database
 * reference and the splash activity through the config field.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class AdmobAppIdListener implements ValueEventListener {
  /**
   * Set once. Later links read databaseReference and activity from it, so it must be the listener
   * that read the base URL.
   */
  final BaseUrlListener config;

  AdmobAppIdListener(BaseUrlListener baseUrlListener) {
    this.config = baseUrlListener;
  }

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    // The snapshot is ignored. This step only starts the next one with key "admob_banner" and an
    // AdmobBannerKeyListener, so each lookup begins only after the one before has delivered
    // data.
    this.config.databaseReference.child("admob_banner").addListenerForSingleValueEvent(new AdmobBannerKeyListener(this));
  }

  @Override
  public void onCancelled(DatabaseError error) {
    // A cancelled read ends the chain here.
    Toast.makeText(this.config.activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
  }
}
