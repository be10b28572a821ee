/*
 * Plays a template's preview video and, when asked, downloads and unzips that template before
 * opening VideoCreatingActivity. onCreate takes the item from AdManager.pendingItem and checks the
 * network. InitDataTask then fills fileName and videoPath, and initPlayer builds an ExoPlayer that
 * loops the video. downloadVideo shows the dialog built by showDownloadDialog and runs
 * DownloadVideoTask, which streams the zip, reports percent progress, and unzips it on success.
 * The downloading flag is shared with the dialog's stop handler and the task: clearing it ends the
 * copy loop, and a stopped download is treated as a failure.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.FileUtils;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.Extra.ZipUtils;
import meditor.videostatus.slideshow.photolyrical.R;
import model.VideoItem;

public class VideoPlayActivity extends AppCompatActivity {
    RelativeLayout touchArea;
    ImageView shareIcon;
    VideoItem videoItem;
    PlayerView playerView;
    TextView titleText;
    ImageView pauseIcon;
    ImageView playIcon;
    Button actionButton;
    SimpleExoPlayer player;
    Handler uiHandler = new Handler();
    TrackSelector trackSelector;
    /**
     * Tracks playback position and the player's play state alongside restorePlayer.
     */
    int playerRestoreCount;
    /**
     * windowIndex and playbackPosition are where restorePlayer seeks to. Their starting values of
     * 0 and 0 mean the first window from its beginning.
     */
    int windowIndex = 0;
    MediaSource mediaSource;
    Handler hideHandler = new Handler();
    Dialog downloadDialog;
    /**
     * Set by InitDataTask from the zip URL. It names both the downloaded zip file and the folder
     * it is unzipped into, and it is empty until that task runs.
     */
    String fileName = "";
    /**
     * Starts true because initPlayer starts playback. togglePlayback flips it.
     */
    boolean playing = true;
    long playbackPosition = 0;
    ProgressBar progressBar;
    /**
     * Holds the path or URL that initPlayer plays. It is also used to decide between a local file
     * and an HTTP source.
     */
    String videoPath = "";
    ExtractorsFactory extractorsFactory;
    DefaultHttpDataSourceFactory dataSourceFactory;
    TextView progressText;
    ProgressBar loadingProgressBar;
    LottieAnimationView loadingAnimation;
    /**
     * The copy loop reads it after each chunk. Once it is false the loop exits, and onPostExecute
     * treats the download as failed, then sets it back to true when it cleans up.
     */
    boolean downloading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // The banner is built in code and added to the adMobView container. Its unit id comes from
        // AdManager.admobBannerKey and has to be set before loadAd.
        AdView adView = new AdView(this);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adMobView);
        adContainer.addView(adView);
        adView.setAdUnitId(AdManager.admobBannerKey);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(adRequest);

        playIcon = (ImageView) findViewById(R.id.img_play_vid);
        pauseIcon = (ImageView) findViewById(R.id.img_pause_vid);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading);
        playerView = (PlayerView) findViewById(R.id.player_view_full);
        touchArea = (RelativeLayout) findViewById(R.id.touch_area);
        shareIcon = (ImageView) findViewById(R.id.icon_share);
        actionButton = (Button) findViewById(R.id.action_done);

        // Precondition: pendingItem must not be null, because checkNetworkAndLoad and the title
        // line below both dereference it.
        videoItem = AdManager.pendingItem;
        // The intent's saved path is kept only when the device is offline. When online,
        // checkNetworkAndLoad and then InitDataTask replace it with the item's video URL.
        videoPath = getIntent().getStringExtra(ShareConstants.savedFilePathKey);
        checkNetworkAndLoad(videoItem);
        // The dialog is only built here. It is shown later, by downloadVideo.
        showDownloadDialog();
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(videoItem.getTitle() + "");
        touchArea.setOnClickListener(new VideoPlayDownloadClickListener(this));
        shareIcon.setOnClickListener(new VideoPlayShareClickListener(this));
        actionButton.setOnClickListener(new VideoPlayDoneClickListener(this));
    }

    /**
     * Fills fileName and videoPath off the UI thread. onPostExecute runs back on the UI thread,
     * where initPlayer can touch the views and build the player.
     */
    private class InitDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (videoItem != null) {
                fileName = FileUtils.getFileName(videoItem.getZipUrl());
                videoPath = videoItem.getVideoUrl();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            initPlayer();
        }
    }

    /**
     * Returns true only when the mobile or Wi-Fi network reports CONNECTED and the active network
     * is connected too. Example: Wi-Fi connected and active gives true. A network of any other
     * type, or any exception, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {

        //checking if network is available or not
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the Current Active Network
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        boolean isConnected = false;
        try {
            // a device without one of these radios returns null for it
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                    ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) &&
                    activeNetworkInfo != null &&
                    activeNetworkInfo.isConnected()) {
                isConnected = true; // Everything is good
            }
        } catch (Exception e) {

        }
        return isConnected;
    }

    /**
     * Online, it starts InitDataTask. Offline, it shows a dialog that cannot be cancelled, whose
     * discard area goes to VideoPlayRetryClickListener with the same item, so nothing plays until
     * a retry.
     */
    void checkNetworkAndLoad(final VideoItem videoItem) {
        if (isNetworkAvailable(this)) {
            videoPath = videoItem.getVideoUrl();
            new InitDataTask().execute();
        } else {

            Dialog dialog = new Dialog(VideoPlayActivity.this);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_share_app);
            dialog.setCancelable(false);
            ImageView imgAppIcon = (ImageView) dialog.findViewById(R.id.iv_caption);
            Glide.with(VideoPlayActivity.this).load(Integer.valueOf(R.mipmap.ic_launcher)).into(imgAppIcon);

            LinearLayout llDiscard = (LinearLayout) dialog.findViewById(R.id.llDiscard);
            llDiscard.setOnClickListener(new VideoPlayRetryClickListener(this, dialog, videoItem));
            dialog.show();
        }

    }

    /**
     * Chooses the data source from videoPath. When a file exists at that path, for example a saved
     * video, it uses DefaultDataSourceFactory. Anything else, such as an https URL, has no file
     * behind it and goes through the HTTP factory.
     */
    void initPlayer() {
        try {
            // AdaptiveTrackSelection lets the selector switch track quality based on what the
            // bandwidth meter reports.
            this.trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
            // Create a player instance.
            this.player = new SimpleExoPlayer.Builder(this).setTrackSelector(this.trackSelector).setBandwidthMeter(new VideoPlayBandwidthMeter(this)).build();


        } catch (Exception e) {
            Log.e("videoActivity", "exp_player" + e.toString());
        }

        // The MediaSource represents the media to be played.
        this.dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        this.extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(videoPath);
        if (new File(uri.toString()).exists()) {
            this.mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
        } else {
            this.mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory, this.extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        this.playerView.setPlayer(this.player);
        this.player.prepare(this.mediaSource, true, false);
        // REPEAT_MODE_ALL loops the preview, and setPlayWhenReady(true) starts it as soon as it is
        // buffered.
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.setPlayWhenReady(true);
        restorePlayer();

    }

    /**
     * Each call adds another VideoPlayPlayerListener, then seeks to the stored window and position
     * and prepares the source again.
     */
    public void restorePlayer() {
        player.addListener(new VideoPlayPlayerListener(this));
        player.seekTo(this.windowIndex, this.playbackPosition);
        this.player.prepare(mediaSource, true, false);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * The item goes to the next screen through the static AdManager.pendingItem, the same way this
     * activity received its own item.
     */
    public void openVideoCreating(VideoItem videoItem2) {
        AdManager.pendingItem = videoItem2;
        startActivity(new Intent(VideoPlayActivity.this, VideoCreatingActivity.class));
    }

    @Override
    protected void onStop() {
        //activity is not visible

        super.onStop();
    }

    @Override
    protected void onPause() {
        // Pausing here stops playback whenever the activity leaves the foreground, but keeps the
        // player alive for a later resume.
        super.onPause();
        pausePlayback();
    }

    /**
     * Releases the player and drops any pending callbacks on uiHandler and hideHandler, so none of
     * them run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        uiHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
    }

    void closeAndFinish() {
        closeActivity();
    }

    /**
     * playing records the user's choice. Each tap moves it to the opposite state and calls the
     * matching pause or resume method.
     */
    void togglePlayback() {
        if (playing) {
            playing = false;
            pausePlayback();
        } else {
            playing = true;
            resumePlayback();
        }
    }

    /**
     * Shows the pause icon, then HidePauseIconRunnable runs after 1000 ms. Nothing happens when no
     * player exists yet.
     */
    void pausePlayback() {
        if (this.player != null) {
            playIcon.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
            this.player.setPlayWhenReady(false);
            new Handler().postDelayed(new HidePauseIconRunnable(this), 1000);
        }
    }

    /**
     * Mirror of pausePlayback: shows the play icon for 1000 ms through HidePlayIconRunnable and
     * resumes playback.
     */
    void resumePlayback() {
        pauseIcon.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        this.player.setPlayWhenReady(true);
        new Handler().postDelayed(new HidePlayIconRunnable(this), 1000);
    }

    /**
     * Same as pausePlayback except that no hide is scheduled, so the pause icon stays on screen.
     */
    void hidePlayButton() {
        if (this.player != null) {
            playIcon.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
            this.player.setPlayWhenReady(false);
        }
    }



    @SuppressLint("StaticFieldLeak")
    class DownloadVideoTask extends AsyncTask<String, String, String> {
        String filePath;
        String url;
        TextView progressText;
        /**
         * The expected size in bytes. It is the divisor for the progress percentage.
         */
        int totalSize;
        ProgressBar progressBar;
        Dialog dialog;

        DownloadVideoTask(String url, String filePath, TextView progressText, int totalSize, ProgressBar progressBar, Dialog dialog) {
            this.filePath = filePath;
            this.url = url;
            this.progressText = progressText;
            this.totalSize = totalSize;
            this.progressBar = progressBar;
            this.dialog = dialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns null on success, or the exception text on failure. That text becomes the error
         * argument of onPostExecute.
         */
        @Override
        protected String doInBackground(String... strArr) {
            try {
                URL u = new URL(url);
                u.openConnection().connect();

                // Wraps the stream in an 8192-byte buffer and reads it 1024 bytes at a time.
                BufferedInputStream stream = new BufferedInputStream(u.openStream(), 8192);

                FileOutputStream fos = new FileOutputStream(filePath);

                long total = 0;

                int buffersize = 1024;

                byte[] buffer = new byte[buffersize];

                int bufferlength = 0;

                // downloading is checked after each read. A stop therefore drops the chunk just
                // read and leaves the loop, and the file is then closed normally.
                while ((bufferlength = stream.read(buffer)) != -1 && downloading) {
                    total += bufferlength;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / totalSize));
                    fos.write(buffer, 0, bufferlength);
                }
                fos.flush();
                fos.close();
                stream.close();
            } catch (Exception e) {
                Log.e("Error: ", "" + e);
                // A dropped download leaves a partial file, which onPostExecute removes unopened.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            try {
                // A totalSize smaller than the real file gives percentages above 100. Those are
                // shown as 100.
                if (Integer.parseInt(progress[0]) <= 100) {
                    progressBar.setProgress(Integer.parseInt(progress[0]));
                    progressText.setText("Downloading Video (" + Integer.parseInt(progress[0]) + "%)");
                } else {
                    progressBar.setProgress(100);
                    progressText.setText("Downloading Video (100%)");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            // Success needs three things at once: no error, the file present, and no stop. The zip
            // is then extracted into the app files directory under fileName, deleted, and the
            // creating screen is opened.
            if (error == null && new File(filePath).exists() && downloading) {
                try {

                    // Example: fileName "abc" unpacks to getFilesAppDir + "abc" + "/", the same
                    // folder that downloadVideo checks for.
                    ZipUtils.unzip(filePath, FileUtils.getFilesAppDir(VideoPlayActivity.this) + fileName + File.separator);
                    Log.d("DELETED ", " " + new File(filePath).delete());
                    openVideoCreating(videoItem);
                    dialog.dismiss();
                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString());
                }

            } else {
                // After a failure or stop that left a file behind, this resets the flag and the
                // progress display for the next try, deletes the partial zip and closes the
                // dialog.
                if (new File(filePath).exists()) {
                    downloading = true;
                    progressBar.setProgress(0);
                    progressText.setText("Downloading Video (0%)");
                    new File(filePath).delete();
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Builds the download dialog once per activity. It cannot be cancelled or closed by touching
     * outside it, so only the close icon ends a download. It also sets the progressBar and
     * progressText fields that DownloadVideoTask receives.
     */
    public void showDownloadDialog() {
        if (videoItem != null) {
            downloadDialog = new Dialog(this);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.dialog_download);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            downloadDialog.setOnDismissListener(new VideoPlayDismissListener(this));
            ((TextView) downloadDialog.findViewById(R.id.txt_caption)).setText(videoItem.getTitle());
            // A native ad is loaded into the dialog's native_ad_layout while it is being built,
            // before the dialog is shown.
            AdManager.loadTopNativeAd(VideoPlayActivity.this, ((LinearLayout) downloadDialog.findViewById(R.id.native_ad_layout)));
            progressBar = (ProgressBar) downloadDialog.findViewById(R.id.progress_bar);
            progressText = (TextView) downloadDialog.findViewById(R.id.txt_progress);
            loadingAnimation = (LottieAnimationView) downloadDialog.findViewById(R.id.progressBar);
            loadingAnimation.setAnimation("dowanload.json");
            loadingAnimation.playAnimation();
            downloadDialog.findViewById(R.id.img_close).setOnClickListener(new VideoPlayStopClickListener(this));
        }
    }

    /**
     * Pauses the preview and checks for the unzipped folder. If the folder is missing, it
     * downloads the zip into the external app directory under fileName. If the folder exists, it
     * opens VideoCreatingActivity straight away with whatever AdManager.pendingItem holds.
     */
    public void downloadVideo() {
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
        if (!new File(FileUtils.getFilesAppDir(VideoPlayActivity.this) + fileName).exists()) {
            downloadDialog.show();

            new DownloadVideoTask(videoItem.getZipUrl(), FileUtils.getExternalAppDir(VideoPlayActivity.this) + fileName, progressText, videoItem.getSize(), progressBar, downloadDialog).execute(new String[0]);
            return;
        }
        startActivity(new Intent(VideoPlayActivity.this, VideoCreatingActivity.class));
    }

    /**
     * Pauses, stops and releases the player before finishing. This is the exit used by the back
     * button and by closeAndFinish.
     */
    void closeActivity() {
        pausePlayback();
        if (player != null) {
            player.setPlayWhenReady(false);
            if (player != null) {
                player.stop();
                player.release();
            }

        }
        finish();
    }

    /**
     * Shares plain text: the title, then on a new line the share message followed by the store
     * URL.
     */
    void shareVideo() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, videoItem.getTitle() + "\n" + ShareConstants.shareMessage + " " + ShareConstants.playStoreUrl);
        startActivity(Intent.createChooser(intent, "Share Using!"));
    }

    void requestDownload() {
        requestStoragePermissions();
    }

    /**
     * Asks for read and write storage together through Dexter. onSameThread delivers the results
     * to VideoPlayPermissionListener on the calling thread, and request errors go to
     * VideoPlayPermissionErrorListener.
     */
    void requestStoragePermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new VideoPlayPermissionListener(this))
                .withErrorListener(new VideoPlayPermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    /**
     * Dialog for permissions the user has turned down. GOTO SETTINGS goes to
     * GoToSettingsClickListener and Cancel goes to VideoPlayDialogCancelListener.
     */
    final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new GoToSettingsClickListener(this));
        builder.setNegativeButton("Cancel", new VideoPlayDialogCancelListener(this));
        builder.show();
    }
}
