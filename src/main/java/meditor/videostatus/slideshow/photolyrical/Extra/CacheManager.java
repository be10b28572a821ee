/*
 * Lazily creates one shared instance that walks the cache folder recursively: sizeOf adds up file
 * lengths, and delete removes children before their parent. The instance keeps no state of its
 * own.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Measures and empties the app's cache folder.
 */
public class CacheManager {
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The size of everything under the cache folder, readable, e.g. "1.2 MB".
     */
    public String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()));
    }

    /**
     * Deletes what the cache folder holds; the folder itself stays.
     */
    public void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, which ends the recursion with that file's
        // length; a folder that cannot be listed also lands here.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children are removed first because File.delete fails on a non-empty folder; failed deletions
     * are ignored.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
