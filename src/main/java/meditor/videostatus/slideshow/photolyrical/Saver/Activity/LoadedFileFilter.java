/*
 * Filters the save-folder listing for the image viewer's load task by using SavedFileFilter's
 * shared check; the task reference is stored but not used.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the image and video files of the save folder.
 */
class LoadedFileFilter implements FileFilter {
    final Imageshow_Activity.LoadFilesTask task;

    LoadedFileFilter(Imageshow_Activity.LoadFilesTask task) {
        this.task = task;
    }

    public boolean accept(File file) {
        return SavedFileFilter.isImageOrVideo(file);
    }
}
