/*
 * Volley error handler that shows the request error's message as a short toast, built with the
 * activity's application context rather than the activity itself.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorToastListener implements Response.ErrorListener {
    final BackActivity activity;

    ErrorToastListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Toast.makeText(this.activity.getApplicationContext(), requestError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
