package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import adapter.AppAdapter;
import api.ResponseCall;
import api.ResponseCallback;
import api.ResponseWrapper;
import model.AppItem;
import response.AppListResponse;

class AppListCallback implements ResponseCallback<AppListResponse> {
    final MainActivity activity;

    AppListCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(ResponseCall<AppListResponse> responseCall, ResponseWrapper<AppListResponse> responseWrapper) {
        if (responseWrapper.isSuccessful()) {
            // Items are appended and the list is not cleared here, so each successful response
            // adds to the rows already present.
            for (int i = 0; i < responseWrapper.body().getApps().size(); i++) {
                String name = responseWrapper.body().getApps().get(i).getName();
                String image = responseWrapper.body().getApps().get(i).getImage();
                String link = responseWrapper.body().getApps().get(i).getLink();
                this.activity.appItems.add(new AppItem(name, image, link));
            }
            // The adapter is recreated with the whole list on every successful response.
            this.activity.appAdapter = new AppAdapter(this.activity.appItems, this.activity, new MoreAppsItemClickListener(this));
            this.activity.appRecycler.setAdapter(this.activity.appAdapter);
            return;
        }
        // Shown only for an unsuccessful response. Transport failures reach onFailure, which does
        // nothing.
        Toast.makeText(this.activity, "Something went wrong Please try again restart the app.", 0).show();
    }

    @Override
    public void onFailure(ResponseCall<AppListResponse> responseCall, Throwable throwable) {
    }
}
