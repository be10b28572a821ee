/*
 * Robolectric tests of PhotoChooseActivity over the fake MediaStore provider, with native graphics
 * so the PNGs are real encoded images. addImage registers images under Pictures/<folder>, and
 * waitFor idles the main looper while background loading runs. openFirstFolder taps the first
 * folder tile and waits until the same GridView shows photo cells. The test walks from the folder
 * list into one folder, checks that only one photo can be chosen, and reads the chosen path from
 * the result.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import meditor.videostatus.slideshow.photolyrical.R;

/** The photo picker lists the gallery's folders and gives back one chosen photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoChooseActivityTest {

    /** Idles the main looper until the condition holds (background work: loader, ffmpeg). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 60 s; the assert fails the test with "timed out" instead of
        // hanging, and idle runs whatever the background work posted to the main thread.
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Registers a PNG of the given size and colour in MediaStore under Pictures/folder; returns its path. */
    static String addImage(String folder, String name, int width, int height, int color) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The provider is set up only when none is registered, so later images in the same test go
        // to the provider that already holds the earlier ones.
        if (ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) == null) {
            Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The last path segment becomes the folder name the picker shows, as the Holiday test
        // checks.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The PNG bytes are written after insert, into the file the provider created; PNG is
        // lossless, so the quality of 100 has no effect.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The DATA column gives the file path, the same value the picker hands back as its result.
        try (android.database.Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Waits for the gallery, opens its first folder and lays the grid out. */
    static GridView openFirstFolder(PhotoChooseActivity picker) throws InterruptedException {
        GridView grid = picker.findViewById(R.id.gridview);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Folder cells are still present right after the tap, so the wait is for a child that has
        // a photo_mark.
        waitFor(() -> grid.getChildCount() > 0 && grid.getChildAt(0).findViewById(R.id.photo_mark) != null);
        return grid;
    }

    @Test
    public void showsFolderKeepsOneSelectionAndReturnsItsPath() throws Exception {
        String first = addImage("Holiday", "a.png", 64, 64, 0xffff0000);
        addImage("Holiday", "b.png", 64, 64, 0xff0000ff);
        PhotoChooseActivity picker = Robolectric.buildActivity(PhotoChooseActivity.class).setup().get();
        GridView grid = picker.findViewById(R.id.gridview);
        waitFor(() -> grid.getChildCount() > 0);
        // getCount is the adapter size: two images in one folder give a single tile with a count
        // of 2.
        assertEquals(1, grid.getCount());
        assertEquals("Holiday", ((TextView) grid.getChildAt(0).findViewById(R.id.folder_name)).getText().toString());
        assertEquals("2", ((TextView) grid.getChildAt(0).findViewById(R.id.photo_count)).getText().toString());

        openFirstFolder(picker);
        assertEquals("Holiday", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        assertEquals(2, grid.getCount());
        grid.getChildAt(0).performClick();
        // A second photo is refused while one is chosen: no mark, the strip keeps one.
        grid.getChildAt(1).performClick();
        // The refusal toast is posted, so the looper must run before it can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You can't select more than one image.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.photo_mark).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.photo_mark).getVisibility());
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.photos_recycler)).getAdapter().getItemCount());

        // Done finishes with RESULT_OK and puts the chosen file's path under imgUrl, equal to the
        // path registered for a.png.
        picker.findViewById(R.id.done_button).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(first, shadowOf(picker).getResultIntent().getStringExtra("imgUrl"));
    }
}
