/*
 * Covers VideoPlayActivity from the home grid tap through preview playback, the permission
 * request, the download with its dialog, unzipping into the app's files folder and the hand-off to
 * video creation. setUp points ConfigHolder at the local content server, grants storage
 * permissions and keeps the mobile NetworkInfo. Tests then go offline by clearing the active
 * network and come back by restoring that object. Each download test checks where files end up:
 * the unzipped template under files/MEditor, and no zip left behind in the external
 * MEditorTemplates folder. A small raw-socket server cuts one download short, and a queueing
 * executor holds AsyncTask work so the offline test decides when each background step runs.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.ConfigHolder;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.R;
import model.VideoItem;

/** Template preview, download, unzip, then video creation. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /**
     * File root of the local content server, used to build template items by hand.
     */
    private static final String FILES = "http://127.0.0.1:8765/files/";
    private ConnectivityManager cm;
    /**
     * Saved before any test clears the active network, so it can be put back to simulate coming
     * online.
     */
    private NetworkInfo mobile;

    @Before
    public void setUp() {
        contentserver.ContentServer.ensureStarted();
        ConfigHolder.baseUrl = "http://127.0.0.1:8765/";
        // Granted up front so the app's permission checks pass. runDexter handles both cases, with
        // or without a Dexter screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read while the default network is still in place.
        mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    }

    /** Idles the main looper (and lets the app's threads run) until done, up to 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Up to 400 polls. Each one sleeps 50 ms of real time for the app's threads and advances
        // the main looper by 50 ms of virtual time, so delayed posts fire too, about 20 s in all.
        for (int i = 0; i < 400 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ok);
    }

    /** Runs the Dexter screen the permission request starts, so it reports back. */
    private static void runDexter(Activity activity) {
        // When Dexter started its screen, building that screen lets it report back to the
        // activity.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        if (dexter != null) {
            assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        }
        // Runs the permission callback that was posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File filesDir(String name) {
        // Unzipped templates end up here, under the app's private files dir.
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "MEditor"), name);
    }

    private static File downloadDir(String name) {
        // Downloaded zips are saved here on external storage. The tests check that none is left
        // afterwards.
        return new File(new File(Environment.getExternalStorageDirectory(), "MEditorTemplates"), name);
    }

    @Test
    public void templateTapPlaysPreviewThenDownloadUnzipsAndOpensCreation() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.grid_list);
        // The grid fills from the server in the background, so its first holder may not exist yet.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());

        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        // The tap stored the chosen template in AdManager.pendingItem, and that is where the
        // preview screen reads it from.
        VideoItem item = AdManager.pendingItem;
        assertEquals(item.getTitle(), ((TextView) play.findViewById(R.id.title)).getText().toString());
        // player is created some time after setup, so the test waits for it.
        waitFor(() -> play.player != null);
        // The preview plays the template's video URL and starts on its own.
        assertEquals(item.getVideoUrl(), play.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(play.player.getPlayWhenReady());

        // The done action asks for permissions and then downloads with downloadDialog showing.
        play.findViewById(R.id.action_done).performClick();
        runDexter(play);
        assertTrue(ShadowDialog.getShownDialogs().contains(play.downloadDialog));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(play).getNextStartedActivity()) != null);
        assertEquals(VideoCreatingActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(item, AdManager.pendingItem);
        // The unzip directory is named after the text after the last slash of the zip URL, for
        // example .../files/template1.zip gives template1.zip.
        String zip = item.getZipUrl().substring(item.getZipUrl().lastIndexOf('/') + 1);
        assertTrue(filesDir(zip + "/template.mp4").length() > 0);
        assertTrue(filesDir(zip + "/song.mp3").length() > 0);
        // The downloaded zip is deleted once it has been unpacked.
        assertFalse(downloadDir(zip).exists());
        assertFalse(play.downloadDialog.isShowing());
    }

    /** Answers each request with the first 1000 bytes of body, then drops the connection. */
    private static int cutOffServer(byte[] body) throws IOException {
        // Port 0 lets the system pick a free port. The socket is bound to loopback with a backlog
        // of 5.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // Accepts on its own daemon thread so it never keeps the JVM alive, and stops once accept
        // throws.
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> {
                        try (Socket s = socket) {
                            // A 5 s read timeout keeps a stalled client from holding the thread.
                            s.setSoTimeout(5000);
                            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                            // Reads and throws away the request line and headers, up to the blank
                            // line.
                            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) { }
                            OutputStream out = s.getOutputStream();
                            // A chunked reply whose first chunk header, 3e8 in hex, announces 1000
                            // bytes. No final zero-size chunk follows, so closing the socket
                            // leaves the client with an incomplete body.
                            out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3e8\r\n".getBytes());
                            // body must hold at least 1000 bytes, or this throws and the client
                            // receives only the headers.
                            out.write(body, 0, 1000);
                            out.flush();
                        } catch (IOException ignored) {
                        }
                    }).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    @Test
    public void aDownloadCutOffPartwayOpensNothingAndLeavesNoZip() throws Exception {
        byte[] zip;
        // Fetches the real template so the cut body starts exactly like the served file.
        try (InputStream in = new URL(FILES + "template1.zip").openStream()) {
            zip = in.readAllBytes();
        }
        String url = "http://127.0.0.1:" + cutOffServer(zip) + "/template1.zip";
        // Only the zip URL points at the cut-off server. The thumbnail, preview and song still
        // come from the content server.
        AdManager.pendingItem = new VideoItem(1, 0, "Love", FILES + "thumb1.png", FILES + "preview1.mp4",
                url, 2, FILES + "song1.mp3", "", 0, 4, 0, "lyrical", zip.length, 360, 640);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        waitFor(() -> play.player != null);
        play.findViewById(R.id.action_done).performClick();
        runDexter(play);
        assertTrue(ShadowDialog.getShownDialogs().contains(play.downloadDialog));
        // The dialog closes once the cut-off download fails.
        waitFor(() -> !play.downloadDialog.isShowing());
        assertNull(shadowOf(play).getNextStartedActivity());
        // A failed download leaves neither a partial zip nor an unzip folder.
        assertFalse(downloadDir("template1.zip").exists());
        assertFalse(filesDir("template1.zip").exists());
    }

    @Test
    public void offlineDialogsRetryThenClosedDownloadLeavesNoZip() throws Exception {
        // Background work waits here, so the download can be closed before it reads.
        List<Runnable> queued = new ArrayList<>();
        // With queued::add as the executor, nothing runs until the test calls
        // queued.remove(0).run(), in the order the tasks were submitted.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        AdManager.pendingItem = new VideoItem(1, 0, "Love", FILES + "thumb1.png", FILES + "preview1.mp4",
                FILES + "template1.zip", 2, FILES + "song1.mp3", "", 0, 4, 0, "lyrical", 4096, 360, 640);
        // Going offline before setup makes the preview screen show its offline dialog and queue no
        // work.
        shadowOf(cm).setActiveNetworkInfo(null);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertTrue(queued.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(mobile);
        // With the network back, llDiscard closes the offline dialog and queues the preview load.
        // Running that load and idling creates player.
        offline.findViewById(R.id.llDiscard).performClick();
        assertFalse(offline.isShowing());
        queued.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(play.player);

        // Offline again, the done action shows a retry dialog with btn_done instead of the
        // download dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        play.findViewById(R.id.action_done).performClick();
        runDexter(play);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry.findViewById(R.id.btn_done));
        assertFalse(play.downloadDialog.isShowing());

        shadowOf(cm).setActiveNetworkInfo(mobile);
        // Retrying once online goes through permissions again and opens the download dialog. Its
        // work waits in queued.
        retry.findViewById(R.id.btn_done).performClick();
        runDexter(play);
        assertFalse(retry.isShowing());
        assertTrue(play.downloadDialog.isShowing());

        // Closing the dialog before the queued download runs means running it afterwards must
        // write nothing and open nothing.
        play.downloadDialog.findViewById(R.id.img_close).performClick();
        queued.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(downloadDir("template1.zip").exists());
        assertFalse(filesDir("template1.zip").exists());
        assertNull(shadowOf(play).getNextStartedActivity());
        // The downloading flag is still set after the closed download's task has run.
        assertTrue(play.downloading);
    }
}
