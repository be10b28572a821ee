/*
 * Handles the Retrofit answer for the app list: on success it copies the name, image and link of
 * each returned app into the activity's shared items list, then builds a new AppAdapter over that
 * list, wired to a FeaturedItemClickListener that holds this callback, and sets it on
 * featuredList.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import adapter.AppAdapter;
import model.AppItem;
import response.AppListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppListCallback implements Callback<AppListResponse> {
    final MainActivity activity;

    AppListCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Call<AppListResponse> responseCall, Response<AppListResponse> responseWrapper) {
        // Non-2xx responses skip the list and only show a toast.
        if (responseWrapper.isSuccessful()) {
            for (int i = 0; i < responseWrapper.body().getApps().size(); i++) {
                String name = responseWrapper.body().getApps().get(i).getName();
                String image = responseWrapper.body().getApps().get(i).getImage();
                String link = responseWrapper.body().getApps().get(i).getLink();
                // Appends to activity.items without clearing it, so any earlier entries stay ahead
                // of the new ones.
                this.activity.items.add(new AppItem(name, image, link));
            }
            this.activity.featuredAdapter = new AppAdapter(this.activity.items, this.activity, new FeaturedItemClickListener(this));
            this.activity.featuredList.setAdapter(this.activity.featuredAdapter);
            return;
        }
        Toast.makeText(this.activity, "Something went wrong Please try again restart the app.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<AppListResponse> responseCall, Throwable throwable) {
    }
}
