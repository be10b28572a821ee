/*
 * Volley string request, tied to a BackActivity, whose only form parameter is data with the value
 * MEditor; Volley reads getParams when it builds the body of a POST or PUT, so a GET sends no
 * parameters.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class MeditorRequest extends StringRequest {
    final BackActivity activity;

    MeditorRequest(BackActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new LinkedHashMap<String, String>();//Creating Request parameters
        params.put("data", "MEditor");
        return params;
    }
}
