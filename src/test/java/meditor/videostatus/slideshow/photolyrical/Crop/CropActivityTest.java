/*
 * Checks CropActivity's result contract. The crop button finishes with RESULT_OK and a cropUrl
 * path to a PNG at the pending template's size, while the back button and a back press cancel
 * without a path. open writes a 400x300 green photo, sets a 360x640 template, zeroes the
 * interstitial counter and picks slot 1, so the saved file is image1.png. The last test raises the
 * counter to 3, so back first waits for an ad step on the main looper, then cancels and sets the
 * counter back to 0.
 */
package meditor.videostatus.slideshow.photolyrical.Crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import meditor.videostatus.slideshow.photolyrical.Activity.VideoCreatingActivity;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.R;
import model.VideoItem;

/** The crop screen saves the photo at the chosen template's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** Opens the crop screen on a 400x300 photo for slot 1 of a 360x640 template. */
    private static CropActivity open() throws Exception {
        // The photo is written to the cache dir with a real bitmap, which native graphics mode
        // allows.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff00ff00);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last two values, 360 and 640, are the template size the crop output must match.
        AdManager.pendingItem = new VideoItem(1, 0, "Love", "", "", "", 2, "", "", 0, 4, 0, "lyrical", 0, 360, 640);
        // Zero means a back press in the earlier tests finishes at once, with no ad step.
        AdManager.interstitialCounter = 0;
        // The static slot number picks the output name, so slot 1 gives image1.png.
        VideoCreatingActivity.selectedSlot = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("mUrl", Uri.parse(photo.getPath()));
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void cropReturnsAnImageOfTheTemplateSize() throws Exception {
        CropActivity crop = open();
        crop.findViewById(R.id.crop_button).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = shadowOf(crop).getResultIntent().getStringExtra("cropUrl");
        // The output file is named after the selected slot.
        assertEquals("image1.png", new File(path).getName());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The input photo is 400x300, yet the output has the template's 360x640 size.
        assertEquals(360, saved.getWidth());
        assertEquals(640, saved.getHeight());
    }

    @Test
    public void backCancelsWithoutAPath() throws Exception {
        CropActivity crop = open();
        crop.findViewById(R.id.back_button).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // A result intent still exists, but it carries no path.
        assertFalse(shadowOf(crop).getResultIntent().hasExtra("cropUrl"));
    }

    @Test
    public void backOnTheThirdCountWaitsForTheAdThenCancels() throws Exception {
        CropActivity crop = open();
        AdManager.interstitialCounter = 3;
        // With the counter at 3, back does not finish right away.
        crop.onBackPressed();
        assertFalse(crop.isFinishing());
        // Idling runs the posted ad step. After it, the activity cancels and the counter is back
        // at 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertEquals(0, AdManager.interstitialCounter);
    }
}
