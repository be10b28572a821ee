/*
 * Volley string request, tied to a BackActivity, that differs from MeditorRequest only in its form
 * parameter, data set to Native_MEditor; Volley puts getParams into the body of POST or PUT
 * requests, so other methods send none.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class NativeMeditorRequest extends StringRequest {
    final BackActivity activity;

    NativeMeditorRequest(BackActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new LinkedHashMap<String, String>();//Creating Request parameters
        params.put("data", "Native_MEditor");
        return params;
    }
}
