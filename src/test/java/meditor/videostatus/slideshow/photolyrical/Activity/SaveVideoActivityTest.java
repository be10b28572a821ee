/*
 * Robolectric tests of SaveVideoActivity. madeVideo copies a served preview mp4 into the cache
 * MEditor folder, and open starts the activity on that path, with or without the creation extra,
 * then idles the main looper. The tests check that a made video moves into external MEditor
 * storage, plays, pauses and resumes on taps, and is shared as a content URI. They also check that
 * a missing source leaves nothing saved, and that creation mode keeps the file where it is.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.R;

/** The made video moves into the app folder, plays, and is shared. */
@RunWith(RobolectricTestRunner.class)
public class SaveVideoActivityTest {

    /** FileProvider keeps its roots in a static cache; each test has a new storage folder. */
    @Before
    public void clearFileProviderRoots() throws Exception {
        // sCache is private and static, so reflection reaches it; emptying it makes the next
        // getUriForFile build its roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A video as video creation leaves it in the cache folder (the served preview, made by ffmpeg). */
    private static File madeVideo() throws Exception {
        contentserver.ContentServer.ensureStarted();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "MEditor/made.mp4");
        video.getParentFile().mkdirs();
        // Real video bytes make the player's file playable and let the size be compared after the
        // move.
        try (InputStream in = new URL("http://127.0.0.1:8765/files/preview1.mp4").openStream()) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return video;
    }

    private static SaveVideoActivity open(File video, boolean creation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveVideoActivity.class)
                .putExtra(ShareConstants.savedFilePathKey, video.getPath());
        if (creation) {
            intent.putExtra("creation", true);
        }
        SaveVideoActivity activity = Robolectric.buildActivity(SaveVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void madeVideoMovesToAppFolderTapPausesAndShareSendsItsUri() throws Exception {
        File made = madeVideo();
        // Read before opening, because the source is gone once it has been moved.
        long size = made.length();
        SaveVideoActivity activity = open(made, false);
        File saved = new File(activity.videoPath);
        assertFalse(made.exists());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MEditor"), saved.getParentFile());
        assertEquals(size, saved.length());
        // The player must point at the saved file, not the cache original.
        assertEquals(saved.getPath(), activity.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // Each tap flips playWhenReady, so the second tap returns it to playing.
        activity.findViewById(R.id.video_view).performClick();
        assertFalse(activity.player.getPlayWhenReady());
        activity.findViewById(R.id.video_view).performClick();
        assertTrue(activity.player.getPlayWhenReady());

        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The expected URI uses the authority made of the package name plus .Provider.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName() + ".Provider", saved), uri);
        assertTrue(saved.exists());
    }

    @Test
    public void aFailedMoveLeavesTheVideoUnsavedAndNoCopy() throws Exception {
        // Never created, so the move cannot succeed.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "MEditor/gone.mp4");
        SaveVideoActivity activity = open(gone, false);
        assertFalse(activity.videoSaved);
        assertEquals(gone.getPath(), activity.videoPath);
        // The folder exists, since list() is not null, yet holds no file: a failed move leaves no
        // partial copy.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "MEditor").list().length);
    }

    @Test
    public void creationKeepsFileInPlaceAndUninstalledAppGetsNothing() throws Exception {
        File made = madeVideo();
        SaveVideoActivity activity = open(made, true);
        assertTrue(made.exists());
        // Creation mode marks nothing saved and shows no dialog.
        assertFalse(activity.videoSaved);
        assertNull(ShadowDialog.getLatestDialog());

        // The button's target app is not installed on the test device, so nothing is started.
        activity.findViewById(R.id.whatsapp).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
