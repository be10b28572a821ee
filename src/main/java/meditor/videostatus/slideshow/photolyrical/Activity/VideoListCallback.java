package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.List;

/**
 * Fills MainActivity's static videoItems from a video-list response, then updates the adapter and
 * the list screen.
 */
class VideoListCallback implements dd.d_2<api.VideoListResponse> {

    final MainActivity activity;

    VideoListCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(dd.b_2<api.VideoListResponse> call, dd.u_2<api.VideoListResponse> response) {
        if (response.b()) {
            // Copy every item of the successful response into the shared list, then refresh the screen
            MainActivity.videoItems.clear();
            // Because the list was cleared first, a repeated response replaces the items instead
            // of appending duplicates.
            for (int i = 0; i < response.a().getData().size(); i++) {
                List<model.ShareItem> list = MainActivity.videoItems;
                // Getter order must match the ShareItem constructor's parameter order, or values
                // land in the wrong fields.
                model.ShareItem shareItem = new model.ShareItem(((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getId(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getCategoryId(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getTitle(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getThumbnail(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getVideoUrl(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getZipUrl(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getFrameCount(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getAudioUrl(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getCreatedAt(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getDownloads(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getDuration(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getLikes(), ((api.VideoListResponse.VideoItem) response.a().getData().get(i)).getType());
                list.add(shareItem);
            }
            // The adapter is given the static list itself, the same one refilled above.
            this.activity.adapter.setItems(MainActivity.videoItems);
            this.activity.videoListView.g(0);
            this.activity.onVideosLoaded();
        }
    }

    /**
     * On failure nothing changes: videoItems and the adapter keep their previous contents.
     */
    @Override
    public void a(dd.b_2<api.VideoListResponse> call, Throwable th) {
    }
}
