/*
 * Immutable value set wholly in the constructor with no setters, so a pick keeps its folder index,
 * position and path even if the folder lists change later.
 */
package model;

/**
 * A photo chosen in the picker: the index of its folder, its position in that folder, its path.
 */
public class SelectedPhoto {
    private final int folderIndex;
    private final int position;
    private final String path;

    public SelectedPhoto(int folderIndex, int position, String path) {
        this.folderIndex = folderIndex;
        this.position = position;
        this.path = path;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public int getPosition() {
        return position;
    }

    public String getPath() {
        return path;
    }
}
