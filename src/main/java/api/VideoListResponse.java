/*
 * Gson target for the template list: getData returns the parsed data array, and each VideoItem
 * exposes its fields through getters only. Fields missing from the JSON keep their defaults, 0 for
 * numbers and null for strings. getData returns null when data itself is absent.
 */
package api;

import java.util.List;

/**
 * {"data":[template, ...]}; the fields of a template are named as in the JSON.
 */
public class VideoListResponse {
    private List<VideoItem> data;

    public List<VideoItem> getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an enclosing VideoListResponse instance.
     */
    public static class VideoItem {
        private int id, categoryId, frameCount, downloads, duration, likes, size, width, height;
        private String title, thumbnail, videoUrl, zipUrl, audioUrl, createdAt, type;

        public int getId() { return id; }
        public int getCategoryId() { return categoryId; }
        public String getTitle() { return title; }
        public String getThumbnail() { return thumbnail; }
        public String getVideoUrl() { return videoUrl; }
        public String getZipUrl() { return zipUrl; }
        public int getFrameCount() { return frameCount; }
        public String getAudioUrl() { return audioUrl; }
        public String getCreatedAt() { return createdAt; }
        public int getDownloads() { return downloads; }
        public int getDuration() { return duration; }
        public int getLikes() { return likes; }
        public String getType() { return type; }
        public int getSize() { return size; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
