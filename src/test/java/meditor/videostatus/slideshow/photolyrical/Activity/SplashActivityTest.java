/*
 * Drives SplashActivity under Robolectric against the local content server, which serves the
 * Firebase tree the splash reads. Each test first resets the static config and ad fields and the
 * shared list of started intents in serve. It then builds the splash and waits with await or
 * awaitStart while the app's network threads post their results to the main looper. Tests that
 * change the served tree with putFirebase put the default value back in a finally block, since
 * later tests read the same tree. The offline and failed-read tests check that no config is stored
 * and, on failure, that no screen opens.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.ConfigHolder;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.R;

/** Start and remote config, and the update screen, on the served Firebase tree. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Base address of the local content server. After a served start, ConfigHolder.baseUrl must
     * equal it, and putFirebase writes beneath its firebase path.
     */
    static final String SERVER = "http://127.0.0.1:8765/";

    @Before
    public void serve() {
        contentserver.ContentServer.ensureStarted();
        // Static fields keep their values between tests in one JVM, so each is reset here. The
        // offline and failure tests rely on baseUrl starting out null, and the first test relies
        // on adsEnabled starting out false.
        ConfigHolder.baseUrl = null;
        AdManager.facebookNativeKey = null;
        AdManager.adsEnabled = false;
        // started is static as well, so without this clear, intents from an earlier test could
        // satisfy awaitStart.
        started.clear();
    }

    /** Runs the main looper, with time for the app's network threads, until cond holds. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls at most 300 times, 50 ms apart, so about 15 s in all. The sleep gives background
        // threads real time, and idle then runs whatever they posted to the main looper.
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Every activity the app started in this test, in order. */
    static final List<Intent> started = new ArrayList<>();

    /** Waits until the app has started an activity of the given type. */
    static Intent awaitStart(Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda hand the match back to this method.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains the application's started-activity queue into started on every poll, because
            // the intent may only appear after some idles.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            // Scans the whole list, so an activity started before another one still counts. If
            // several match, the last one wins.
            for (Intent intent : started) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void putFirebase(String key, String json) throws Exception {
        // Writes the value with an HTTP PUT to the served Firebase REST path key.json. The body is
        // raw JSON, so "true" sets a boolean and "null" removes the key.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "firebase/" + key + ".json").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        // Fails the test at once if the server rejects the write, instead of letting the splash
        // read an unchanged tree.
        assertEquals(HttpURLConnection.HTTP_OK, c.getResponseCode());
    }

    @Test
    public void splashReadsServedConfigThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStart(MainActivity.class);
        // adsEnabled was reset to false in serve, so true here shows that the served ads value was
        // read along with the base URL and ad keys.
        assertEquals(SERVER, ConfigHolder.baseUrl);
        assertEquals("000000000000000_000000000000003", AdManager.facebookNativeKey);
        assertEquals("ca-app-pub-0000000000000000/0000000002", AdManager.interstitialAdUnitId);
        assertTrue(AdManager.adsEnabled);
        // The splash finishes itself once it has started home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateFlagOpensUpdateScreenWhoseButtonOpensServedLink() throws Exception {
        // Raises the update flag. The finally block lowers it again so other tests see the default
        // tree.
        putFirebase("update", "true");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent update = awaitStart(UpdateActivity.class);
            // The "ads" read goes on beside "newapp" and ends at home too.
            awaitStart(MainActivity.class);
            // Builds the update screen from the exact intent the splash sent, so any extras it
            // carries reach the screen.
            UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
            screen.findViewById(R.id.get_update).performClick();
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The button opens the store page for the app's package through a market URI.
            assertEquals("market://details?id=meditor.videostatus.slideshow.photolyrical", view.getDataString());
        } finally {
            putFirebase("update", "false");
        }
    }

    @Test
    public void missingUpdateAndAdsFlagsStillOpenHome() throws Exception {
        // JSON null removes both keys, so the splash finds neither flag.
        putFirebase("update", "null");
        putFirebase("ads", "null");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            awaitStart(MainActivity.class);
            // With the ads key gone, adsEnabled keeps the false value set in serve.
            assertFalse(AdManager.adsEnabled);
        } finally {
            putFirebase("update", "false");
            // Restores both keys to the values the other tests expect.
            putFirebase("ads", "true");
        }
    }

    @Test
    public void offlineStartOpensHomeAfterSixSeconds() {
        // With no active network, the splash takes the offline path.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 5.9 s of virtual time nothing has started. Another 0.2 s passes the 6 s mark and
        // home opens, which pins the delay between 5.9 and 6.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The offline path never reads config, so baseUrl stays as serve left it.
        assertNull(ConfigHolder.baseUrl);
    }

    @Test
    public void failedConfigReadStopsTheChainWithAToast() throws Exception {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Reflection changes the database instance's private url field to a path under the server
        // with nothing behind it, so the config read fails.
        Field url = FirebaseDatabase.class.getDeclaredField("url");
        url.setAccessible(true);
        // The served url is kept so the finally block can put it back for later tests.
        Object served = url.get(database);
        url.set(database, SERVER + "nothing-here/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something went wrong please try again.!", ShadowToast.getTextOfLatestToast());
            // A short real wait and an idle let any late callback run before the check that no
            // activity was started.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertNull(ConfigHolder.baseUrl);
        } finally {
            url.set(database, served);
        }
    }
}
