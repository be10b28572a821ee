/*
 * Filters the saved-files screen's listing by extension only; the same static check also serves
 * the viewer's filter, so both screens list the same files.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the image and video files of the save folder.
 */
class SavedFileFilter implements FileFilter {
    final Saved_Activity activity;

    SavedFileFilter(Saved_Activity activity) {
        this.activity = activity;
    }

    public boolean accept(File file) {
        return isImageOrVideo(file);
    }

    /**
     * The image and video files of the save folder, which the viewer's LoadedFileFilter takes too.
     */
    static boolean isImageOrVideo(File file) {
        // Lowercasing makes the match case-insensitive, so CLIP.MP4 passes; a folder passes only
        // if its name ends in one of the listed extensions.
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".mp4");
    }
}
