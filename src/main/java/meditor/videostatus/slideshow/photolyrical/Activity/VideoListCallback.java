package meditor.videostatus.slideshow.photolyrical.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills MainActivity's static videos from a video-list response, then updates the adapter and
 * the list screen.
 */
class VideoListCallback implements Callback<api.VideoListResponse> {

    final MainActivity activity;

    VideoListCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Call<api.VideoListResponse> call, Response<api.VideoListResponse> response) {
        if (response.isSuccessful()) {
            // Copy every item of the successful response into the shared list, then refresh the screen
            MainActivity.videos.clear();
            // Because the list was cleared first, a repeated response replaces the items instead
            // of appending duplicates.
            for (int i = 0; i < response.body().getData().size(); i++) {
                // Getter order must match the VideoItem constructor's parameter order, or values
                // land in the wrong fields.
                model.VideoItem videoItem = new model.VideoItem(response.body().getData().get(i).getId(), response.body().getData().get(i).getCategoryId(), response.body().getData().get(i).getTitle(), response.body().getData().get(i).getThumbnail(), response.body().getData().get(i).getVideoUrl(), response.body().getData().get(i).getZipUrl(), response.body().getData().get(i).getFrameCount(), response.body().getData().get(i).getAudioUrl(), response.body().getData().get(i).getCreatedAt(), response.body().getData().get(i).getDownloads(), response.body().getData().get(i).getDuration(), response.body().getData().get(i).getLikes(), response.body().getData().get(i).getType(), response.body().getData().get(i).getSize(), response.body().getData().get(i).getWidth(), response.body().getData().get(i).getHeight());
                MainActivity.videos.add(videoItem);
            }
            // The adapter is given the static list itself, the same one refilled above.
            this.activity.gridAdapter.setItems(MainActivity.videos);
            this.activity.gridList.scrollToPosition(0);
            this.activity.showGrid();
        }
    }

    /**
     * On failure nothing changes: videos and the adapter keep their previous contents.
     */
    @Override
    public void onFailure(Call<api.VideoListResponse> call, Throwable th) {
    }
}
