/*
 * Robolectric tests of the way from the home menu icon to SettingActivity, which passes through a
 * storage permission check. put writes zero-filled files into external MEditor storage and is
 * shared with MyCreationActivityTest. clickMenu builds home, taps the menu and runs the looper.
 * Granted permissions open the hub with a video count; denied ones go through DexterActivity and
 * end in a dialog offering app settings.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;


import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import config.ConfigHolder;
import meditor.videostatus.slideshow.photolyrical.Activity.Setting.SettingActivity;
import meditor.videostatus.slideshow.photolyrical.R;

/** Home menu → storage permission → settings hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {
    /**
     * Both permissions are granted or denied together, and the denial result lists them in this
     * order.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Before
    public void serve() {
        contentserver.ContentServer.ensureStarted();
        // Home loads its lists from the content server, so the server must be running before
        // MainActivity is built.
        ConfigHolder.baseUrl = "http://127.0.0.1:8765/";
    }

    /**
     * Makes the folder when missing and overwrites any file of that name with exactly size zero
     * bytes, so size limits can be hit precisely.
     */
    static void put(String name, int size) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "MEditor");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[size]);
        }
    }

    private MainActivity clickMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void menuWithPermissionsOpensHubShowingMp4Count() throws IOException {
        // The count is 2: a.mp4 and d.MP4 pass, b.mp4 is too small at 10 bytes and c.jpg is no
        // video, so the extension check ignores case.
        put("a.mp4", 2000);
        put("b.mp4", 10);
        put("c.jpg", 2000);
        put("d.MP4", 2000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent next = shadowOf(clickMenu()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals("2", ((TextView) hub.findViewById(R.id.setting_video_count)).getText().toString());
    }

    @Test
    public void permanentDenialOffersAppSettings() {
        // Denied permissions make Dexter start its own activity to ask, instead of opening the
        // hub.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        MainActivity main = clickMenu();
        Intent dexter = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(request).getNextStartedActivity().getAction());
        // The user denies both and ticks "don't ask again" (no rationale is due afterwards).
        request.onRequestPermissionsResult(42, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("GOTO SETTINGS", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The dialog only offers the way out; nothing starts from home until its button is
        // pressed.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
