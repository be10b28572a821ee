/*
 * Static helpers that draw a view into a new bitmap and write a bitmap to a PNG file.
 */
package meditor.videostatus.slideshow.photolyrical.Crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a view as a bitmap and saves bitmaps as PNG files.
 */
public class BitmapUtils {

    /**
     * The bitmap takes the view's current size, so the view must be laid out; a zero width or
     * height makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap to path as PNG and returns path.
     */
    public static String saveBitmap(String path, Bitmap bitmap) {
        // try-with-resources closes the stream even if compress throws. An IOException is only
        // printed, and path is returned whether or not the write worked. PNG is lossless, so the
        // quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
