package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import network.RequestError;
import network.RequestListeners;

class ErrorToastHandler implements RequestListeners.ErrorListener {
  final BackActivity activity;

  ErrorToastHandler(BackActivity backActivity) {
    this.activity = backActivity;
  }

  @Override
  public void onError(RequestError error) {
    // Uses the application context, so the toast does not depend on this activity staying alive.
    Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), 0).show();
  }
}
