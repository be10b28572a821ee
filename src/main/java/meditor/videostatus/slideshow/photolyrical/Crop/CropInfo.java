/*
 * Holds a crop's target size and file name; getPath resolves the name inside the app's files
 * folder through the application context.
 */
package meditor.videostatus.slideshow.photolyrical.Crop;

import java.io.File;

import meditor.videostatus.slideshow.photolyrical.Application;

/**
 * The size a crop is saved at and the file it is saved to: name, in the app's files.
 */
class CropInfo {
    private final int height;
    private final String name;
    private final int width;

    /**
     * The parameters come in the order height, name, width.
     */
    CropInfo(int height, String name, int width) {
        this.height = height;
        this.name = name;
        this.width = width;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /**
     * Resolved on each call, so the application context must exist by then.
     */
    String getPath() {
        return new File(Application.getAppContext().getFilesDir(), name).getAbsolutePath();
    }
}
