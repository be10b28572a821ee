/*
 * Volley error listener that shows the failure's message as a short toast, using the application
 * context of the BackActivity it was built with.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorToastHandler implements Response.ErrorListener {
  final BackActivity activity;

  ErrorToastHandler(BackActivity backActivity) {
    this.activity = backActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
