package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import network.RequestListeners;
import request.BaseRequest;

class MeditorRequest extends BaseRequest {
    final BackActivity activity;

    MeditorRequest(BackActivity activity, int method, String url, RequestListeners.SuccessListener listener, RequestListeners.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new LinkedHashMap<String, String>();//Creating Request parameters
        // Only "MEditor" here, against "Native_MEditor" in NativeMeditorRequest, under the same
        // "data" key.
        params.put("data", "MEditor");
        return params;
    }
}
