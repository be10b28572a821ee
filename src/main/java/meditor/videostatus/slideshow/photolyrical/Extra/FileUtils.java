/*
 * Static helpers for the app's storage. They build folder paths under the cache, internal files
 * and external storage roots, create the last folder when needed, and make time-stamped .mp4 paths
 * inside them. The rest copy files, read a video's duration, guess from a name whether it is a
 * video, and ask the media scanner to index a file.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import meditor.videostatus.slideshow.photolyrical.R;

public class FileUtils {

    public static int dpToPx(Activity context, float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * mkdir creates only the last folder, so the cache root must already exist; the result ends
     * with a separator so that a file name can be appended directly.
     */
    public static String getCacheAppDir(Activity context) {
        File cacheDir = new File(context.getCacheDir().getAbsolutePath()
                + File.separator
                + context.getResources().getString(R.string.app_folder));
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir.getAbsolutePath() + File.separator;
    }

    /**
     * Returns the text after the last '/', or the whole string when there is none, since
     * lastIndexOf then gives -1.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Broadcasts a scan request so that the media store picks up the new file.
     */
    public static void scanMediaFile(Activity context, File file) {
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        i.setData(uri);
        context.sendBroadcast(i);
    }

    /**
     * try-with-resources closes both streams even if the transfer throws; an existing destination
     * file is truncated and rewritten.
     */
    public static void copyFile(String fromPath, String toPath) throws IOException {
        try (FileInputStream inStream = new FileInputStream(fromPath);
             FileOutputStream outStream = new FileOutputStream(toPath)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // Copies the input channel's content, from position 0 through its size, straight into
            // the output channel.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    /**
     * The duration metadata is milliseconds as text; a file without it yields null, and
     * Integer.parseInt then throws NumberFormatException.
     */
    public static int getVideoDuration(String path) throws IOException {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Released before parsing, so the retriever is freed whether or not the text parses.
        mmr.release();
        return Integer.parseInt(duration);
    }

    public static String getFilesAppDir(Activity context) {
        File filesDir = new File(context.getFilesDir().getAbsolutePath()
                + File.separator
                + context.getResources().getString(R.string.app_folder));
        if (!filesDir.exists()) {
            filesDir.mkdir();
        }
        return filesDir.getAbsolutePath() + File.separator;
    }

    /**
     * Uses the download_folder name, while getSdcardAppDir uses app_folder on the same storage
     * root.
     */
    public static String getExternalAppDir(Activity context) {
        File outDir = new File(Environment.getExternalStorageDirectory().toString()
                + File.separator
                + context.getResources().getString(R.string.download_folder));
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        return outDir.getAbsolutePath() + File.separator;
    }

    /**
     * Decided only by the file name's extension; an unknown extension gives null and so false.
     */
    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    public static String getSdcardAppDir(Activity context) {
        File sdcardDir = new File(Environment.getExternalStorageDirectory().toString()
                + File.separator
                + context.getResources().getString(R.string.app_folder));
        if (!sdcardDir.exists()) {
            sdcardDir.mkdir();
        }
        return sdcardDir.getAbsolutePath() + File.separator;
    }

    public static String newVideoPath(Activity context) {
        // The pattern is year, month, day, 12-hour hour, minutes, seconds and the AM/PM marker;
        // two calls in the same second return the same path.
        DateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault());
        String date = formatter.format(Calendar.getInstance().getTime());
        String sdcardDir = getSdcardAppDir(context);
        return sdcardDir + date + ".mp4";
    }

    public static String newCachePath(Activity context) {
        DateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault());
        String date = formatter.format(Calendar.getInstance().getTime());
        // Same naming as newVideoPath, but placed in the cache folder.
        return getCacheAppDir(context) + date + ".mp4";
    }
}
