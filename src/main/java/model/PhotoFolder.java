/*
 * Plain bean holding a path and a list of PhotoEntry items; both stay null until their setters
 * run, and getPhotos returns the stored list itself.
 */
package model;

import java.util.ArrayList;

/**
 * A gallery folder in the photo picker: its path and its images.
 */
public class PhotoFolder {
    private String path;
    private ArrayList<PhotoEntry> photos;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<PhotoEntry> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoEntry> photos) {
        this.photos = photos;
    }
}
