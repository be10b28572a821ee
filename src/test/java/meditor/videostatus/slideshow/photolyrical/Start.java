/*
 * Launches the chosen launcher activity and follows the app screen by screen. ContentServer is
 * started first so it is answering before any screen loads, each component intent the current
 * activity starts is built as the next screen, and once the loop ends print walks the last
 * screen's visible views depth first.
 */
package meditor.videostatus.slideshow.photolyrical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of the start (README): starts the content server, launches the app from its
 * launcher entry (-Dentry=SplashActivity by default, or Saver_MainActivity), follows each activity
 * it starts until the screen settles, and prints that screen. Not a test: surefire runs it only
 * when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        contentserver.ContentServer.ensureStarted();
        String entry = System.getProperty("entry", "SplashActivity");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent intent = null;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // Every launcher entry is checked and the last match is kept; the leading dot makes
            // entry SplashActivity match only a class with exactly that simple name, not one such
            // as MySplashActivity.
            if (info.activityInfo.name.endsWith("." + entry)) {
                intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (intent == null) {
            throw new IllegalArgumentException("no launcher entry " + entry);
        }
        Activity activity = launch(intent);
        // Follows the app for up to 40 s: real time for its network and ffmpeg threads, and the
        // main looper's clock for its delayed steps. Settled: 5 s with no new screen.
        int quiet = 0;
        // Each round sleeps 100 ms and advances the looper 200 ms, so 200 rounds give 40 s of
        // looper time over 20 s of wall time, and 25 quiet rounds are 5 s on the looper.
        for (int i = 0; i < 200 && quiet < 25; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Implicit intents, such as a share, have no component; they start nothing here and
            // count as quiet.
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
                quiet = 0;
            } else {
                quiet++;
            }
        }
        System.out.println("SCREEN " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only app resource ids, whose top byte is 0x7f, are named; View.NO_ID (-1) shifts to 0xff
        // and prints no id.
        String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither id nor text is not printed, but its children still are, one indent
        // deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
