/*
 * Mutable pair of an image path and a selection flag; the path is fixed after construction, while
 * the flag changes through setSelected.
 */
package model;

/**
 * One gallery image of a folder in the photo picker, with its check mark state.
 */
public class PhotoEntry {
    private String path;
    private boolean selected;

    public PhotoEntry(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
