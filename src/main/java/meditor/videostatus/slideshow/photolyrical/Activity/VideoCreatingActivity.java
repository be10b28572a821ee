/*
 * Turns a downloaded template into a finished slideshow video. onCreate plays the template's video
 * and builds one tappable slot per photo; each slot runs the photo picker and then the crop screen
 * through onActivityResult, tracking the slot in the static selectedSlot. The start button's
 * listener leads to confirmOrShowAd, which requires every slot to be filled, optionally loads an
 * interstitial, and then buildFfmpegCommand renders asynchronously while updateProgressText
 * reports progress. Leaving goes through an exit dialog that pauses playback, and releaseAndFinish
 * frees the player before closing.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import meditor.videostatus.slideshow.photolyrical.Crop.BitmapUtils;
import meditor.videostatus.slideshow.photolyrical.Crop.CropActivity;
import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.CircularImageProgressView;
import meditor.videostatus.slideshow.photolyrical.Extra.FileUtils;
import meditor.videostatus.slideshow.photolyrical.R;
import model.VideoItem;

/**
 * Video creation: plays the chosen template's video, takes one cropped photo per slot, and renders
 * the photos under the template's video with its song into a new video, then the save screen.
 */
public class VideoCreatingActivity extends AppCompatActivity {
    /**
     * The slot being filled; CropActivity names its saved image after it.
     */
    public static int selectedSlot;
    /**
     * Index of the first empty slot found by confirmOrShowAd, or null when every slot has a photo.
     */
    Integer emptySlotIndex;
    Dialog progressDialog;
    boolean adShown;
    Dialog exitDialog;
    SimpleExoPlayer player;
    int startPosition;
    long startPositionMs;
    /**
     * Read by updateProgressText, which needs it to be non-null when it runs.
     */
    Statistics ffmpegStatistics;
    /**
     * When true, buildFfmpegCommand adds the launcher icon as an overlay on the output.
     */
    boolean useWatermark;
    CircularImageProgressView progressView;
    TextView progressText;
    /**
     * Taken from AdManager.pendingItem in onCreate; its frame count sets the number of slots, and
     * its size and duration drive the render.
     */
    VideoItem videoItem;
    /**
     * Output file of the current render, set at the start of buildFfmpegCommand.
     */
    String outputPath;
    /**
     * The unzipped template: its video template.mp4 and its song song.mp3.
     */
    String templateDir;
    /**
     * Cropped image path per slot, null until that slot is filled; its length is the template's
     * frame count.
     */
    String[] photoPaths;
    LinearLayout slotLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_creating);
        videoItem = AdManager.pendingItem;
        // Template files are looked up in a folder named after the zip's file name, inside the
        // app's files folder.
        templateDir = FileUtils.getFilesAppDir(this) + FileUtils.getFileName(videoItem.getZipUrl()) + File.separator;
        // The player gets the no-op bandwidth meter, so it has no bitrate estimate.
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory()))
                .setBandwidthMeter(new VideoCreatingBandwidthMeter(this)).build();
        ((PlayerView) findViewById(R.id.creating_player)).setPlayer(player);
        player.addListener(new PlayerLogListener(this));
        // Plays the local template.mp4 from the unzipped folder, so nothing is streamed.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(templateDir + "template.mp4"))));
        player.prepare();
        // Playback starts as soon as preparation ends; the toggle and the exit dialog flip this
        // flag later.
        player.setPlayWhenReady(true);
        findViewById(R.id.creating_touch).setOnClickListener(new VideoCreatingToggleClickListener(this));
        findViewById(R.id.creating_start).setOnClickListener(new VideoStartClickListener(this));
        findViewById(R.id.creating_cancel).setOnClickListener(new VideoCancelClickListener(this));
        // One slot per photo the template takes.
        photoPaths = new String[videoItem.getFrameCount()];
        slotLayout = findViewById(R.id.creating_slots);
        // Slots are 80 dp squares, converted to pixels for the screen's density.
        int size = FileUtils.dpToPx(this, 80);
        for (int i = 0; i < photoPaths.length; i++) {
            // A final copy of the index lets each click lambda keep its own slot.
            final int slot = i;
            ImageView slotView = new ImageView(this);
            slotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slotView.setImageResource(R.drawable.creating_slot);
            slotView.setOnClickListener(v -> pickPhotoForSlot(slot));
            slotLayout.addView(slotView, new LinearLayout.LayoutParams(size, size));
        }
    }

    void pickPhotoForSlot(int slot) {
        // Set before the picker starts, because the results arrive later and use this value rather
        // than anything in the request.
        selectedSlot = slot;
        // Request code 1 marks the picker; its result is sent on to the crop screen.
        startActivityForResult(new Intent(this, PhotoChooseActivity.class), 1);
    }

    /**
     * The picker's path goes on to the crop screen; the crop's image fills the selected slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves the slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            Intent intent = new Intent(this, CropActivity.class);
            // The picker returns a path string under imgUrl; the crop screen takes it as a Uri
            // under mUrl.
            intent.putExtra("mUrl", Uri.parse(data.getStringExtra("imgUrl")));
            startActivityForResult(intent, 2);
        } else {
            // Any other successful request is the crop (code 2); its file path under cropUrl
            // replaces the slot's path and its thumbnail.
            photoPaths[selectedSlot] = data.getStringExtra("cropUrl");
            ((ImageView) slotLayout.getChildAt(selectedSlot)).setImageBitmap(BitmapFactory.decodeFile(photoPaths[selectedSlot]));
        }
    }

    void confirmOrShowAd() {
        // Reset on each press so a slot that was empty earlier is not reported after it has been
        // filled.
        emptySlotIndex = null;
        // The loop stops at the first null; with slots [a, null, null] it records 1 and the dialog
        // asks for photo 2.
        for (int i = 0; i < photoPaths.length && emptySlotIndex == null; i++) {
            if (photoPaths[i] == null) {
                emptySlotIndex = i;
            }
        }
        // Rendering only starts once every slot has a photo.
        if (emptySlotIndex != null) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_empty_slot);
            ((TextView) dialog.findViewById(R.id.empty_slot_text)).setText("Please select photo " + (emptySlotIndex + 1));
            dialog.findViewById(R.id.empty_slot_button).setOnClickListener(new PickEmptySlotClickListener(this, dialog));
            dialog.show();
        } else if (AdManager.adsEnabled) {
            AdDialogFragment adDialogFragment = new AdDialogFragment();
            adDialogFragment.setCancelable(false);
            adDialogFragment.show(getFragmentManager(), "");
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);
            interstitialAd.setAdListener(new RenderAdCallback(this, interstitialAd, adDialogFragment));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            buildFfmpegCommand();
        }
    }

    /**
     * Renders at the template's size and length: the photos one after another, each for an equal
     * share, under the template's video (screen blend, so its dark parts show the photos), with the
     * template's song, and the app icon in the corner when useWatermark.
     */
    void buildFfmpegCommand() {
        // Kept in a field so the output path is still known after the asynchronous render ends.
        outputPath = FileUtils.newCachePath(this);
        int count = photoPaths.length;
        // Width and height in FFmpeg's scale syntax, for example 720:1280.
        String size = videoItem.getWidth() + ":" + videoItem.getHeight();
        ArrayList<String> command = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder photos = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each photo becomes a looped still input lasting an equal share of the template's
            // duration; float division keeps fractions, so 10 s over 3 photos gives 3.3333333 s
            // each. Inputs 0 to count-1 are the photos.
            Collections.addAll(command, "-loop", "1", "-t", String.valueOf((float) videoItem.getDuration() / count), "-i", photoPaths[i]);
            // Every photo is scaled to the template size with square pixels and planar RGB, so
            // concat gets matching frames and the blend works on colour planes.
            filter.append("[").append(i).append(":v]scale=").append(size).append(",setsar=1,format=gbrp[p").append(i).append("];");
            photos.append("[p").append(i).append("]");
        }
        // The template video is input count and the song is input count+1; the filter and -map
        // refer to these fixed positions.
        Collections.addAll(command, "-i", templateDir + "template.mp4", "-i", templateDir + "song.mp3");
        // With 2 photos this gives
        // [p0][p1]concat=n=2[bg];[2:v]scale=...[fg];[bg][fg]blend=all_mode=screen:shortest=1,format=yuv420p;
        // shortest=1 ends the blend with the shorter stream, and yuv420p sets the pixel format for
        // encoding.
        filter.append(photos).append("concat=n=").append(count).append("[bg];[").append(count).append(":v]scale=").append(size)
                .append(",setsar=1,format=gbrp[fg];[bg][fg]blend=all_mode=screen:shortest=1,format=yuv420p");
        if (useWatermark) {
            // The launcher icon is written to the cache as a PNG on every render so FFmpeg can
            // read it as a file; it becomes input count+2.
            String icon = FileUtils.getCacheAppDir(this) + "watermark.png";
            BitmapUtils.saveBitmap(icon, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            Collections.addAll(command, "-i", icon);
            // Labels the blended stream [v] and places the icon 10 px from the right and bottom
            // edges.
            filter.append("[v];[v][").append(count + 2).append(":v]overlay=W-w-10:H-h-10");
        }
        // Closes the chain with the label that -map selects.
        filter.append("[out]");
        // Maps the filtered video and the song's audio; -t cuts the output at the template's
        // duration and -y overwrites any file already at outputPath.
        Collections.addAll(command, "-filter_complex", filter.toString(), "-map", "[out]", "-map", (count + 1) + ":a",
                "-t", String.valueOf(videoItem.getDuration()), "-y", outputPath);
        // A non-cancelable dialog stays up during the render; its ring and percent text are kept
        // for updateProgressText.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_creating_progress);
        progressDialog.setCancelable(false);
        progressView = progressDialog.findViewById(R.id.creating_progress);
        progressText = progressDialog.findViewById(R.id.creating_percent);
        progressDialog.show();
        // The statistics callback is registered before the render starts, so progress is reported
        // from the beginning.
        Config.enableStatisticsCallback(new FfmpegStatisticsListener(this));
        // Runs in the background; completion is delivered to ExecutionCompleteCallback.
        FFmpeg.executeAsync(command.toArray(new String[0]), new ExecutionCompleteCallback(this));
    }

    void updateProgressText() {
        // Rendered time in ms against the template's length in seconds, as a percentage.
        int percent = (int) (ffmpegStatistics.getTime() / (videoItem.getDuration() * 10L));
        // For example, 15000 ms rendered of a 30 s template gives 15000 / 300 = 50; integer
        // division drops the fraction.
        progressView.setProgress(percent);
        progressText.setText(percent + "%");
    }

    /**
     * Shows the same non-cancelable loading dialog as confirmOrShowAd, but hands the ad and the
     * dialog to VideoSaveAdCallback.
     */
    void showAdThenOpenSave() {
        AdDialogFragment adDialogFragment = new AdDialogFragment();
        adDialogFragment.setCancelable(false);
        adDialogFragment.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);
        interstitialAd.setAdListener(new VideoSaveAdCallback(this, interstitialAd, adDialogFragment));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void togglePlayback() {
        // Flips between playing and paused without changing the position.
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the exit dialog instead of closing the screen directly.
        onExitPressed();
    }

    void onExitPressed() {
        // Playback pauses while the dialog asks whether to leave.
        player.setPlayWhenReady(false);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit_creating);
        exitDialog.findViewById(R.id.exit_stay).setOnClickListener(new ExitDialogClickListener(this));
        exitDialog.findViewById(R.id.exit_leave).setOnClickListener(new VideoCreatingCancelListener(this));
        exitDialog.show();
    }

    void releaseAndFinish() {
        // The player is released before finish so the closed screen no longer holds its resources.
        player.release();
        finish();
    }
}
