/*
 * Drives the status saver's screens under Robolectric against real files: statuses go into the
 * .Statuses folder under external storage, and saved copies go into the M Editor folder under
 * Pictures. Each test writes its files with put, starts Saver_MainActivity or the viewer, clicks
 * views and picks up the intent each click started from the activity's shadow. Captured intents
 * reach the next activity through open, which parcels their extras first. settle advances the main
 * looper so posted results have landed before each assertion, and the saved screen is inspected
 * through Saved_Activity's static fields.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import meditor.videostatus.slideshow.photolyrical.Application;
import meditor.videostatus.slideshow.photolyrical.R;
import models.StatusItem;

/** The status saver's tabs, viewer, saved list and their branches. */
@RunWith(RobolectricTestRunner.class)
public class SaverTest {
    /**
     * The folder whose files the image and video tabs are expected to list; put creates it only
     * when a test writes a status.
     */
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    /**
     * Where a saved status copy is expected to appear and where the saved list reads from;
     * viewerIntent also hands its path to Application.setLocation.
     */
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "M Editor");

    @Before
    public void setUp() {
        // The viewer's folder scan runs inline; its result still comes back through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of looper time, which covers the
     * posted scan results and dialog dismissals here; anything delayed longer stays queued.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Makes the folder if needed and writes the file's own name as its bytes, so a.jpg holds the 5
     * bytes of "a.jpg" and every file differs; that lets a copy be checked byte for byte against
     * its source.
     */
    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /** Starts the intent's activity with its extras copied, as the system hands them over. */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Fails at once when the captured intent targets a different activity from the one the
        // caller expects, instead of building the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Writing the intent to a parcel and reading it back from position 0 gives the activity
        // deserialized copies of the extras, so it never shares the test's StatusItem objects, and
        // an extra that cannot be written fails here.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T activity = Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        settle();
        return activity;
    }

    private static RecyclerView tab(Saver_MainActivity main, int position) {
        // Looks the page up by the tag FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>; a page the pager has not built yet gives null
        // and this line throws. The first test's counts show that position 0 lists images and
        // position 1 lists videos.
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.saver_pager + ":" + position).getView();
        return page.findViewById(R.id.saver_recycler);
    }

    private static Saver_MainActivity startSaver() {
        // setup() takes the activity through create, start and resume; settle then lets the folder
        // scans post their results to the tab lists.
        Saver_MainActivity main = Robolectric.buildActivity(Saver_MainActivity.class).setup().get();
        settle();
        return main;
    }

    private static int icon(Imageshow_Activity viewer) {
        // Robolectric's drawable shadow remembers which resource the drawable was inflated from,
        // so the saved or unsaved state compares as an R.drawable id.
        return shadowOf(viewer.saveIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void imageTabOpensViewerWhichSavesAndUnsavesACopy() throws Exception {
        // Of these four files, the test expects two in the image tab (a.jpg, b.png), one in the
        // video tab (c.mp4) and .nomedia in neither.
        File a = put(statuses, "a.jpg");
        put(statuses, "b.png");
        put(statuses, "c.mp4");
        put(statuses, ".nomedia");
        Saver_MainActivity main = startSaver();
        TabLayout tabs = main.findViewById(R.id.saver_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Message", tabs.getTabAt(2).getText());
        // The info button opens a dialog that its okay button must close.
        main.findViewById(R.id.saver_info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saver_okay).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, tab(main, 1).getAdapter().getItemCount());
        RecyclerView images = tab(main, 0);
        assertEquals(2, images.getAdapter().getItemCount());

        // The test does not rely on row order: it clicks each visible row and stops once the
        // started intent's photodata item at pos is a.jpg. With rows b.png then a.jpg, the first
        // click's intent points at b.png and the second click breaks the loop.
        Intent intent = null;
        for (int i = 0; i < images.getChildCount(); i++) {
            images.getChildAt(i).performClick();
            intent = shadowOf(main).getNextStartedActivity();
            List<StatusItem> list = (List<StatusItem>) intent.getSerializableExtra("photodata");
            if (list.get(intent.getIntExtra("pos", -1)).getFileName().equals("a.jpg")) break;
        }
        // The image tab sends type 0; the saved list sends 2, as the next test checks.
        assertEquals(0, intent.getIntExtra("type", -1));
        Imageshow_Activity viewer = open(Imageshow_Activity.class, intent);
        File copy = new File(saved, "a.jpg");

        // The first click copies the status: the bytes match and the icon turns to saver_ic_saved.
        viewer.findViewById(R.id.saver_save).performClick();
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(R.drawable.saver_ic_saved, icon(viewer));
        // A second click removes only the copy, keeps the status file and turns the icon back.
        viewer.findViewById(R.id.saver_save).performClick();
        assertFalse(copy.exists());
        assertTrue(a.exists());
        assertEquals(R.drawable.saver_ic_save, icon(viewer));
    }

    @Test
    public void savedListShowsCopiesAndViewerDeleteRemovesFileAndRow() throws Exception {
        // notes.txt is expected to be left out, so the saved list shows 2 rows.
        put(saved, "x.jpg");
        put(saved, "y.mp4");
        put(saved, "notes.txt");
        Saver_MainActivity main = startSaver();
        main.findViewById(R.id.saver_saved).performClick();
        Saved_Activity list = open(Saved_Activity.class, shadowOf(main).getNextStartedActivity());
        // The saved screen's list and views are read through static fields of Saved_Activity
        // rather than from the activity instance.
        assertEquals(2, Saved_Activity.recyclerView.getAdapter().getItemCount());

        // Whichever file row 0 holds is the one deleted, so its name is taken from the viewer's
        // list rather than assumed.
        Saved_Activity.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", -1));
        Imageshow_Activity viewer = open(Imageshow_Activity.class, intent);
        String name = viewer.photoList.get(0).getFileName();
        // Opened with type 2, the save button deletes, and only after the alert's positive button
        // confirms.
        viewer.findViewById(R.id.saver_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dismissal and the list refresh posted by the delete run before the checks.
        settle();
        assertFalse(new File(saved, name).exists());
        // The list drops from 2 rows to 1, and the row left is the other file.
        assertEquals(1, Saved_Activity.savedList.size());
        assertEquals(1, Saved_Activity.recyclerView.getAdapter().getItemCount());
        assertFalse(name.equals(Saved_Activity.savedList.get(0).getFileName()));
    }

    @Test
    public void emptyOrMissingFolderShowsEmptyView() throws Exception {
        // No file is put, so the tabs scan a status folder the test never created.
        Saver_MainActivity main = startSaver();
        View imagePage = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.saver_pager + ":0").getView();
        assertEquals(View.VISIBLE, imagePage.findViewById(R.id.saver_empty).getVisibility());

        main.findViewById(R.id.saver_saved).performClick();
        // Kept so the same intent can open the saved screen twice, once before its folder exists
        // and once after.
        Intent toSaved = shadowOf(main).getNextStartedActivity();
        open(Saved_Activity.class, toSaved);
        assertEquals(View.VISIBLE, Saved_Activity.emptyView.getVisibility());
        assertEquals(View.GONE, Saved_Activity.recyclerView.getVisibility());

        // Second case: the folder now exists but holds nothing, which must show the same empty
        // view as a missing folder.
        saved.mkdirs();
        open(Saved_Activity.class, toSaved);
        assertEquals(View.VISIBLE, Saved_Activity.emptyView.getVisibility());
        assertEquals(View.GONE, Saved_Activity.recyclerView.getVisibility());
    }

    /**
     * Builds the intent the tabs would send, bypassing the main screen: one StatusItem per file
     * with its name and path, pos 0 and the given type. The files need not exist, which the
     * gone-status test relies on.
     */
    private Intent viewerIntent(int type, File... files) {
        java.util.ArrayList<StatusItem> list = new java.util.ArrayList<>();
        for (File file : files) {
            StatusItem item = new StatusItem();
            item.setFileName(file.getName());
            item.setFilePath(file.getPath());
            list.add(item);
        }
        // Sets the app location to the saved folder before the viewer starts; the tests that go
        // through the main screen never call this.
        Application.setLocation(saved.getPath());
        // The app's package and the viewer's class name make open's component check pass.
        return new Intent().setClassName("meditor.videostatus.slideshow.photolyrical", Imageshow_Activity.class.getName())
                .putExtra("pos", 0).putExtra("type", type).putExtra("photodata", list);
    }

    @Test
    public void cancelledDeleteKeepsTheFile() throws Exception {
        File x = put(saved, "x.jpg");
        Imageshow_Activity viewer = open(Imageshow_Activity.class, viewerIntent(2, x));
        // Cancelling the delete alert must leave both the file and the viewer's one-item list as
        // they were.
        viewer.findViewById(R.id.saver_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(x.exists());
        assertEquals(1, viewer.photoList.size());
    }

    @Test
    public void savingAStatusThatIsGoneLeavesNoCopyAndTheIconUnsaved() throws Exception {
        // gone.jpg is never written, so the copy has no source; the test expects no file, the
        // unsaved icon and no entry in savedFileNames.
        Imageshow_Activity viewer = open(Imageshow_Activity.class, viewerIntent(0, new File(statuses, "gone.jpg")));
        viewer.findViewById(R.id.saver_save).performClick();
        assertFalse(new File(saved, "gone.jpg").exists());
        assertEquals(R.drawable.saver_ic_save, icon(viewer));
        assertFalse(viewer.savedFileNames.contains("gone.jpg"));
    }

    @Test
    public void shareSendsJpgAsImageAndOthersAsVideo() throws Exception {
        Imageshow_Activity viewer = open(Imageshow_Activity.class, viewerIntent(0, put(statuses, "a.jpg"), put(statuses, "b.png")));
        viewer.findViewById(R.id.saver_share).performClick();
        // The viewer starts a chooser, and the send intent it wraps sits in EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority rather than a file path.
        assertEquals("meditor.videostatus.slideshow.photolyrical.provider", stream.getAuthority());

        viewer.viewPager.setCurrentItem(1);
        viewer.findViewById(R.id.saver_share).performClick();
        send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
    }

    @Test
    public void messageTabHandsTextToWhatsApp() {
        Saver_MainActivity main = startSaver();
        // The third page may not be built while the pager rests on page 0, so the test moves there
        // and settles before looking the fragment up by its tag.
        main.viewPager.setCurrentItem(2);
        settle();
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.saver_pager + ":2").getView();
        ((TextView) page.findViewById(R.id.saver_message_text)).setText("hello");
        page.findViewById(R.id.saver_message_send).performClick();
        // The text goes straight to the com.whatsapp package with ACTION_SEND rather than through
        // a chooser, so the started intent is the send intent itself.
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
