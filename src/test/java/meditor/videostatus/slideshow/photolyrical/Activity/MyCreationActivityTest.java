/*
 * Robolectric tests of MyCreationActivity over files that SettingsHubTest.put writes into the
 * MEditor folder of external storage. press sends real down and up touch events with the looper
 * clock moved between them, so the hold length decides between a tap and a long press. settle then
 * lets posted work finish. The first test covers which files are listed, tap to open, long-press
 * selection and confirmed deletion; the second starts without the folder and reloads through
 * onActivityResult.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.R;

/** My creations lists, opens, selects and deletes saved videos. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Presses the item at position, held for holdMs, as a finger on the list would. */
    private static void press(RecyclerView list, int position, long holdMs) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the RecyclerView, which is where the events are
        // dispatched, so this is the item's centre in the list's own coordinates.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 10 ms hold stays under the standard long-press timeout and counts as a tap; 1000 ms
        // passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static String path(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "MEditor"), name).getPath();
    }

    @Test
    public void listsOpensAndDeletesTwoSelectedAfterConfirm() throws Exception {
        // Of five files only the three 2048-byte mp4s are listed: the 1024-byte mp4 is left out
        // even though the 4096-byte txt is larger, so both size and extension filter.
        SettingsHubTest.put("one.mp4", 2048);
        SettingsHubTest.put("two.mp4", 2048);
        SettingsHubTest.put("three.mp4", 2048);
        SettingsHubTest.put("tiny.mp4", 1024);
        SettingsHubTest.put("notes.txt", 4096);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recyler_videolist);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(activity.videoPaths.contains(path("tiny.mp4")));

        press(list, 0, 10);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), open.getComponent().getClassName());
        String first = open.getStringExtra(ShareConstants.savedFilePathKey);
        assertEquals(activity.videoPaths.get(0), first);
        assertTrue(open.getBooleanExtra("creation", false));

        // The long press starts selection, so the following tap on row 1 adds it instead of
        // opening it.
        press(list, 0, 1000);
        press(list, 1, 10);
        // Read before deleting, since removing rows shifts the list.
        String second = activity.videoPaths.get(1);
        assertEquals(2, activity.selectedPaths.size());
        // The delete action sits in the action bar, reached through the decor view.
        activity.getWindow().getDecorView().findViewById(R.id.action_delete).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Nothing is deleted until confirm; one video remains, so the header stays.
        confirm.findViewById(R.id.dialog_confirm).performClick();
        settle();

        assertFalse(confirm.isShowing());
        assertFalse(new File(first).exists());
        assertFalse(new File(second).exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2 Video Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_layout).getVisibility());
    }

    @Test
    public void missingFolderShowsTheEmptyViewAndReloadsShowTheListOnce() throws Exception {
        assertFalse(new File(path("")).exists());
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyler_videolist).getVisibility());

        SettingsHubTest.put("one.mp4", 2048);
        // Two reloads land before the looper settles, yet the list must end with exactly one item
        // decoration, so a reload does not stack decorations.
        shadowOf(activity).callOnActivityResult(MyCreationActivity.requestCode, Activity.RESULT_OK, null);
        shadowOf(activity).callOnActivityResult(MyCreationActivity.requestCode, Activity.RESULT_OK, null);
        settle();
        RecyclerView list = activity.findViewById(R.id.recyler_videolist);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getItemDecorationCount());
        press(list, 0, 1000);
        assertEquals(1, activity.selectedPaths.size());
    }
}
