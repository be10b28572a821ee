/*
 * Retrofit endpoints relative to the base URL of the client that creates them. Both are GET
 * requests whose JSON is converted into the declared response types.
 */
package api;

import response.AppListResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content API: templates of a category, and the featured row (an entry's position is its
 * category).
 */
public interface VideoCategory {
    @GET("api/videos")
    Call<VideoListResponse> getVideos(@Query("category") int category);

    @GET("api/featured")
    Call<AppListResponse> getFeatured();
}
