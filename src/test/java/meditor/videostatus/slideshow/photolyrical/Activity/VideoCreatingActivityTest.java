/*
 * Drives VideoCreatingActivity end to end. openTemplate downloads the first served template,
 * unpacks it and sets AdManager.pendingItem, and only then builds the activity. Slots are filled
 * in one of two ways: answerSlot replies to the picker and crop requests with given paths, while
 * fillSlot runs the real PhotoChooseActivity and CropActivity and passes their results back. The
 * render's output is checked on the host with ffprobe and single-pixel ffmpeg extractions, through
 * run and pixel. Native graphics mode lets bitmaps really be drawn, decoded and cropped.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import contentserver.ContentServer;
import meditor.videostatus.slideshow.photolyrical.Crop.CropActivity;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.Extra.ZipUtils;
import meditor.videostatus.slideshow.photolyrical.R;
import model.VideoItem;

/** Video creation fills a slot per photo and renders them with the template by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCreatingActivityTest {

    /** Downloads the first served template, unzips it where the preview screen does, opens video creation. */
    private static VideoCreatingActivity openTemplate() throws Exception {
        ContentServer.ensureStarted();
        // Reads the first record of category 0 from the served list API and maps it onto VideoItem
        // with Gson, so the JSON field names must match the model.
        JsonObject record = new Gson().fromJson(new InputStreamReader(new URL("http://127.0.0.1:8765/api/videos?category=0")
                .openStream()), JsonObject.class).getAsJsonArray("data").get(0).getAsJsonObject();
        VideoItem template = new Gson().fromJson(record, VideoItem.class);
        Application app = RuntimeEnvironment.getApplication();
        // The download goes to the cache dir and replaces any copy left by an earlier test.
        File zip = new File(app.getCacheDir(), "template.zip");
        try (InputStream in = new URL(template.getZipUrl()).openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The preview screen unpacks into a directory named after the zip file, so this fixed name
        // assumes the first served template is template1.zip.
        ZipUtils.unzip(zip.getPath(), new File(app.getFilesDir(), app.getString(R.string.app_folder)) + "/template1.zip/");
        // The creating screen is built without an intent, so it takes its template from this
        // static field.
        AdManager.pendingItem = template;
        return Robolectric.buildActivity(VideoCreatingActivity.class).setup().get();
    }

    /** Taps a slot and answers the picker and the crop screen with the given paths. */
    private static IntentForResult answerSlot(VideoCreatingActivity creating, int slot, String photo, String crop) {
        ((LinearLayout) creating.findViewById(R.id.creating_slots)).getChildAt(slot).performClick();
        // The slot tap starts the picker for a result. The reply carries the photo path under
        // imgUrl.
        IntentForResult pick = shadowOf(creating).getNextStartedActivityForResult();
        shadowOf(creating).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("imgUrl", photo));
        // Receiving the pick makes the screen start the crop screen straight away. The crop reply
        // carries the cropped file under cropUrl, and that fills the slot.
        IntentForResult cropping = shadowOf(creating).getNextStartedActivityForResult();
        shadowOf(creating).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent().putExtra("cropUrl", crop));
        // Returned so that a caller can check what the crop screen was asked to open.
        return cropping;
    }

    /** Fills a slot through the real picker (first folder, photo at position) and the real crop screen. */
    private static void fillSlot(VideoCreatingActivity creating, int slot, int position) throws Exception {
        ((LinearLayout) creating.findViewById(R.id.creating_slots)).getChildAt(slot).performClick();
        IntentForResult pick = shadowOf(creating).getNextStartedActivityForResult();
        // The real picker is built from the very intent the creating screen sent, so it sees the
        // same extras.
        PhotoChooseActivity picker = Robolectric.buildActivity(PhotoChooseActivity.class, pick.intent).setup().get();
        // Uses the picker test's helper to open the first folder. position then picks the photo
        // inside it.
        PhotoChooseActivityTest.openFirstFolder(picker).getChildAt(position).performClick();
        picker.findViewById(R.id.done_button).performClick();
        // Passes the picker's own result code and intent back unchanged, the way the system would.
        shadowOf(creating).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        IntentForResult crop = shadowOf(creating).getNextStartedActivityForResult();
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.crop_button).performClick();
        // Passes the crop screen's result back the same way, which fills the slot with the real
        // cropped file.
        shadowOf(creating).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static String run(String... command) throws Exception {
        // Decodes standard output as ISO-8859-1, which maps each byte to one char, so raw pixel
        // bytes survive the trip through String. Standard error is not read.
        return new String(new ProcessBuilder(command).start().getInputStream().readAllBytes(), "ISO-8859-1");
    }

    /** The colour of one pixel of the video at that second. */
    private static int[] pixel(String video, int second, int x, int y) throws Exception {
        // Seeks to the given second, crops a 1x1 frame at (x, y), converts it to rgb24 and writes
        // one raw frame to stdout, so exactly three bytes come back.
        byte[] rgb = run("ffmpeg", "-v", "error", "-ss", second + "", "-i", video, "-vf",
                "crop=1:1:" + x + ":" + y + ",format=rgb24", "-frames:v", "1", "-f", "rawvideo", "-").getBytes("ISO-8859-1");
        // Masks with 255 because Java bytes are signed: a channel of 0xff would otherwise read as
        // -1.
        return new int[]{rgb[0] & 255, rgb[1] & 255, rgb[2] & 255};
    }

    @Test
    public void rendersTwoPickedAndCroppedPhotosAndOpensTheSaveScreen() throws Exception {
        // The red 300x500 photo and the blue 500x300 photo go in the same folder. The pixel checks
        // below show that position 0 picks red and position 1 picks blue.
        PhotoChooseActivityTest.addImage("Camera", "red.png", 300, 500, 0xffff0000);
        PhotoChooseActivityTest.addImage("Camera", "blue.png", 500, 300, 0xff0000ff);
        VideoCreatingActivity creating = openTemplate();
        // The first served template has two slots.
        assertEquals(2, ((LinearLayout) creating.findViewById(R.id.creating_slots)).getChildCount());
        fillSlot(creating, 0, 0);
        fillSlot(creating, 1, 1);
        // An ad is due: its dialog, no fill, then the render with the watermark.
        AdManager.adsEnabled = true;
        // Drops intents left by the picker and crop steps, so the next started activity has to be
        // the save screen.
        shadowOf(creating).clearNextStartedActivities();
        creating.findViewById(R.id.creating_start).performClick();
        Intent[] saved = new Intent[1];
        // Waits for the render to finish and the save screen to open. The assignment inside the
        // lambda keeps that intent.
        PhotoChooseActivityTest.waitFor(() -> (saved[0] = shadowOf(creating).getNextStartedActivity()) != null);
        assertEquals(SaveVideoActivity.class.getName(), saved[0].getComponent().getClassName());
        // Finds the dialog that holds the percent label among all shown dialogs. Progress must
        // read at least 90% by the time the save screen opens.
        String percent = ((TextView) ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.creating_percent) != null)
                .findFirst().get().findViewById(R.id.creating_percent)).getText().toString();
        assertTrue(percent, Integer.parseInt(percent.replace("%", "")) >= 90);

        // The save screen receives the output file's path as an extra.
        String video = saved[0].getStringExtra(ShareConstants.savedFilePathKey);
        // With default=nw=1, ffprobe prints plain key=value lines: width, height and codec_type
        // for each stream, plus the format duration.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                "-of", "default=nw=1", video);
        // The result must be 360x640 and must carry an audio stream.
        assertTrue(probe, probe.contains("width=360\nheight=640") && probe.contains("codec_type=audio"));
        // Pulls the duration value out of the probe text. The render must last 4 s, give or take
        // 0.1 s.
        assertEquals(4.0, Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.1);
        // The first photo, then the second, show through the template's dark part; the icon sits in a corner.
        int[] first = pixel(video, 1, 20, 600), second = pixel(video, 3, 20, 600), icon = pixel(video, 3, 325, 605);
        // Red wins at 1 s and blue at 3 s, so slot 0 plays first and slot 1 second.
        assertTrue(first[0] > 200 && first[2] < 64);
        assertTrue(second[2] > 200 && second[0] < 64);
        // A red channel above 128 at this spot is taken as the watermark icon.
        assertTrue(icon[0] > 128);
    }

    @Test
    public void startWithAnEmptySlotAsksForThatSlot() throws Exception {
        VideoCreatingActivity creating = openTemplate();
        // Fills slot 0 only. The crop request carries the picked path as a Uri under mUrl.
        IntentForResult crop = answerSlot(creating, 0, "/sdcard/a.png", "/sdcard/crop0.png");
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.parse("/sdcard/a.png"), crop.intent.getParcelableExtra("mUrl"));

        // Starting with slot 1 still empty shows a dialog that names the slot counting from one.
        creating.findViewById(R.id.creating_start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please select photo 2", ((TextView) dialog.findViewById(R.id.empty_slot_text)).getText().toString());
        // The dialog's button closes it, sets the static selectedSlot to the empty slot and starts
        // the picker for that slot.
        dialog.findViewById(R.id.empty_slot_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, VideoCreatingActivity.selectedSlot);
        assertEquals(PhotoChooseActivity.class.getName(),
                shadowOf(creating).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFailedRenderClosesTheProgressAndOpensNoSaveScreen() throws Exception {
        VideoCreatingActivity creating = openTemplate();
        // The crops name files that do not exist, so ffmpeg fails.
        answerSlot(creating, 0, "/sdcard/a.png", "/sdcard/missing0.png");
        // Both crop paths name files that do not exist, so the render fails.
        answerSlot(creating, 1, "/sdcard/b.png", "/sdcard/missing1.png");
        // Ads are off so the render starts without an ad step.
        AdManager.adsEnabled = false;
        shadowOf(creating).clearNextStartedActivities();
        creating.findViewById(R.id.creating_start).performClick();
        // Waits at least 3 s, and until this JVM has no child process left, so ffmpeg has exited
        // and its failure has been handled before the checks.
        long end = System.currentTimeMillis() + 3000;
        PhotoChooseActivityTest.waitFor(() -> System.currentTimeMillis() > end
                && !ProcessHandle.current().children().findAny().isPresent());
        assertNull(shadowOf(creating).getNextStartedActivity());
        // The progress dialog must be closed on failure, and only the error toast remains.
        assertFalse(creating.progressDialog.isShowing());
        assertEquals("Something went wrong please try again.!", ShadowToast.getTextOfLatestToast());
    }
}
