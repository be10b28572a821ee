/*
 * Serializable bean with a file name, a file path and a selection flag, all set through setters
 * after the no-argument constructor.
 */
package models;

import java.io.Serializable;

/**
 * One status file. The list of these travels to Imageshow_Activity as a Serializable extra.
 */
public class StatusItem implements Serializable {
    /**
     * Every field is a String or a boolean, so default Java serialization covers the whole object
     * with no custom handling.
     */
    private String fileName;
    private String filePath;
    private boolean selected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
