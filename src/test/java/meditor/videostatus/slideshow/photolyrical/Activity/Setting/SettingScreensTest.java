/*
 * Robolectric tests of two settings screens: SettingSettingActivity shows the cache size and
 * empties the cache after a confirm dialog, while SettingAboutActivity opens a mail draft and a
 * policy page from its rows.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import meditor.videostatus.slideshow.photolyrical.R;

/** Settings: cache size and reset; about. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void resetCacheEmptiesTheCacheAndTheSizeFollows() throws Exception {
        // The file sits one folder down, so the label counts nested files; 300,000 bytes reads as
        // 300 kB, so the units are decimal, 1000 bytes each.
        File nested = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "a.bin"))) {
            out.write(new byte[300_000]);
        }
        SettingSettingActivity activity = Robolectric.buildActivity(SettingSettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.cache_size_text);
        assertEquals("300 kB", size.getText().toString());

        // Nothing is deleted until the dialog's confirm button is tapped.
        activity.findViewById(R.id.reset_cache_row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // The dialog closes 500 ms later from a pool thread; its dismiss rewrites the label.
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            // Sleeping gives the pool thread time, and idle runs the dismiss it posted; 50 rounds
            // of 50 ms allow 2.5 s for a 500 ms delay.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // The cache folder itself remains but is empty, nested folder included.
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals("0 B", size.getText().toString());
    }

    @Test
    public void aboutOpensFeedbackMailAndPrivacyPolicy() {
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        // Feedback builds a SENDTO intent with a mailto URI and the app name as subject.
        about.findViewById(R.id.about_feedback).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("M Editor", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The policy row opens a VIEW intent on a fixed page.
        about.findViewById(R.id.about_privacy_policy).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://app-policy.example/privacy-policy.html", policy.getDataString());
    }
}
