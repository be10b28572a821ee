/*
 * Immutable template record: every field is final and set by the one constructor, and the getters
 * only read, so an instance never changes after it is built.
 */
package model;

/**
 * A template: getZipUrl() is its zip, getVideoUrl() its preview video, getSize() the zip's bytes,
 * getDuration() its length in seconds, getFrameCount() the photos it takes.
 */
public class VideoItem {
    private final int id, categoryId, frameCount, downloads, duration, likes, size, width, height;
    private final String title, thumbnail, videoUrl, zipUrl, audioUrl, createdAt, type;

    /**
     * Arguments interleave strings and ints in an order unlike the field lists: title, thumbnail,
     * videoUrl, zipUrl, then frameCount, audioUrl, createdAt, downloads, duration, likes, type,
     * size, width, height; swapping two adjacent ints such as duration and likes still compiles,
     * so callers must match positions exactly.
     */
    public VideoItem(int id, int categoryId, String title, String thumbnail, String videoUrl, String zipUrl, int frameCount, String audioUrl, String createdAt, int downloads, int duration, int likes, String type, int size, int width, int height) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.videoUrl = videoUrl;
        this.zipUrl = zipUrl;
        this.frameCount = frameCount;
        this.audioUrl = audioUrl;
        this.createdAt = createdAt;
        this.downloads = downloads;
        this.duration = duration;
        this.likes = likes;
        this.type = type;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getTitle() { return title; }
    public String getThumbnail() { return thumbnail; }
    public String getVideoUrl() { return videoUrl; }
    public String getZipUrl() { return zipUrl; }
    public int getFrameCount() { return frameCount; }
    public String getAudioUrl() { return audioUrl; }
    public int getDuration() { return duration; }
    public int getSize() { return size; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
