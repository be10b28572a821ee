/*
 * Plays a generated video in an ExoPlayer view, copies it to a new storage path and offers share
 * actions. The "creation" intent extra chooses the flow: when false, the file is saved as soon as
 * the screen opens and a one-time rate prompt may show; when true, saving waits for the first
 * share and closing only finishes this screen. The videoSaved flag keeps the copy from running
 * again after it succeeds. sourcePath feeds the player and videoPath feeds the shares, and a save
 * points both at the copy and rebuilds the player. Taps on the video toggle playback, with a play
 * or pause icon shown for one second.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.MediaItem;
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

import java.io.File;
import java.io.IOException;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.FileUtils;
import meditor.videostatus.slideshow.photolyrical.Extra.PreferenceHelper;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.R;

public class SaveVideoActivity extends AppCompatActivity {


    ImageView whatsAppButton, facebookButton, instagramButton, shareButton;

    /**
     * Path the shares send: the new copy after a save, or sourcePath again if the copy fails.
     */
    String videoPath;

    /**
     * Path the player reads. It starts as the intent's saved-file extra and becomes the copy after
     * a successful save.
     */
    String sourcePath = "";

    private LinearLayout adContainer;

    ImageView backButton;

    /**
     * Read from the "creation" extra, default false; when true the save on open and the rate
     * prompt are skipped and closing just finishes.
     */
    boolean fromCreation;

    Button closeButton;

    @Override
    public void onBackPressed() {
        pauseAndExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_0x7f0b0029_savefile_activity);



            adContainer = (LinearLayout) findViewById(R.id.topAdContainer);
        AdManager.loadTopNativeAd(this,adContainer);



            pauseIcon = (ImageView) findViewById(R.id.pause_icon);
            playIcon = (ImageView) findViewById(R.id.play_icon);

            adCard = (CardView) findViewById(R.id.card_aav);
            playerView = (PlayerView) findViewById(R.id.video_view);
            // Tap handling on the video is delegated to a separate listener class that receives
            // this activity.
            playerView.setOnClickListener(new SaveVideoTogglePlaybackClickListener(this));

            whatsAppButton = (ImageView) findViewById(R.id.whatsapp);
            facebookButton = (ImageView) findViewById(R.id.facebook);
            instagramButton = (ImageView) findViewById(R.id.instagram);
            shareButton = (ImageView) findViewById(R.id.share_btn);



        fromCreation = getIntent().getBooleanExtra("creation",false);


            closeButton = (Button) findViewById(R.id.close_button);



            // Keeps the display on while this window is shown, so playback is not cut off by the
            // screen timeout.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            helper = PreferenceHelper.getInstance(this);

            // Must be set before initializePlayer, which parses this path to choose a data source.
            sourcePath = getIntent().getStringExtra(ShareConstants.savedFilePathKey);

            // The player has to exist before saveOrNotify, because a save stops it and builds a
            // new one, and before the setPlayWhenReady call at the end of onCreate.
            initializePlayer();




            // Saving here moves the file off the source path at once. Because this runs before the
            // final setPlayWhenReady, the rebuilt player also starts playing.
            if (!fromCreation) {
                saveOrNotify();
            }



        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWhatsApp();
            }
        });


        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToFacebook();
            }
        });



        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToInstagram();
            }
        });



            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveAndShare();
                }
            });



            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishAndOpenMain();
                }
            });


            // The flag defaults to true and rateApp is the only shown code that clears it, so
            // declining leaves the prompt to show again next time.
            if(getRateAsCheck(this) && !fromCreation){
                showRateDialog();
            }

            backButton = (ImageView) findViewById(R.id.back_btn);



            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishAndOpenMain();
                }
            });



        // Overrides the paused state initializePlayer leaves, so the video starts as soon as it is
        // ready.
        player.setPlayWhenReady(true);



    }



    private void showRateDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.res_0x7f0b0032_rate_as_layout);
        dialog.findViewById(R.id.rateBtn_rateas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp(dialog);
            }
        });
        dialog.findViewById(R.id.noBtn_rateas).setOnClickListener(new DialogDismissListener(this,dialog));
        dialog.show();
    }

    /**
     * Tries the store app first; if no activity handles that intent, it opens the store page in a
     * browser. Either way the prompt flag is cleared and the dialog closed.
     */
    void rateApp(Dialog dialog) {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
            setRateAsCheck(this,false);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
            setRateAsCheck(this,false);
        }
        dialog.dismiss();
    }


    /**
     * Reads the rate-prompt flag from a private preferences file, returning true when it has never
     * been written.
     */
    public static Boolean getRateAsCheck(Activity activity){
        SharedPreferences preferences = activity.getSharedPreferences("Rate_As", MODE_PRIVATE);
        return preferences.getBoolean("checkRateas", true);
    }

    public static void setRateAsCheck(Activity activity, Boolean bool){
        SharedPreferences preferences = activity.getSharedPreferences("Rate_As", MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean("checkRateas", bool).apply();
    }

    /**
     * Saves first if needed so videoPath names a file. If the copy throws, videoPath has been
     * reset to sourcePath and the original file is shared.
     */
    void saveAndShare() {

        if (!videoSaved) {
            saveVideoToStorage();
        }

        shareFile(videoPath);

    }

    /**
     * From creation, closing just returns to the caller. Otherwise it starts MainActivity and
     * finishAffinity closes this activity and those below it in the task, so back does not come
     * here.
     */
    void finishAndOpenMain() {
        if(fromCreation){
            finish();
        }else{
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        finishAffinity();}
    }

    /**
     * These three wrappers each pass one fixed app package name to shareToPackage.
     */
    void shareToFacebook() {
        shareToPackage("com.facebook.katana");
    }

    void shareToInstagram() {
        shareToPackage("com.instagram.android");

    }


    void shareToWhatsApp() {
        shareToPackage("com.whatsapp");

    }


    /**
     * Runs only from onCreate when the screen was not opened from creation. If a save already
     * succeeded, it shows a toast with the current path instead of copying again.
     */
    void saveOrNotify() {

        if (videoSaved) {
            Toast.makeText(this, getString(R.string.video_saved)+" "+sourcePath, Toast.LENGTH_SHORT).show();
            return;
        }

        saveVideoToStorage();
    }

    /**
     * Set at the start of each save attempt and cleared only when the copy throws.
     */
    boolean videoSaved = false;

    /**
     * Copies the file to a new path, registers it with the media scanner so galleries list it,
     * deletes the original and plays the copy. If the copy throws, the partial copy is removed and
     * videoSaved and videoPath go back, so shares send the original and a later call saves again.
     */
    void saveVideoToStorage() {

        try {
            videoSaved = true;
            videoPath = FileUtils.newVideoPath(this);
            FileUtils.copyFile(sourcePath, videoPath);
            FileUtils.scanMediaFile(this, new File(videoPath));
            // The delete result is only logged; a failed delete does not stop the save.
            boolean del = new File(sourcePath).delete();
            Log.d("Deleted", "" + del);
            // The original is gone, so the player is pointed at the copy.
            sourcePath = videoPath;
            // The old player is stopped and dropped so that initializePlayer can build a new one
            // that reads the new sourcePath.
            player.stop();
            player = null;
            initializePlayer();

        } catch (IOException e) {
            Log.e("Error: ", e.toString());
            new File(videoPath).delete();
            videoSaved = false;
            videoPath = sourcePath;
        }


    }

    /**
     * Wraps the path in a content URI from this app's FileProvider, whose authority is the package
     * name plus ".Provider", and opens a chooser with the share message attached. getUriForFile
     * throws IllegalArgumentException if the path is outside the provider's configured roots.
     */
    public void shareFile(String file) {

        Uri share = FileProvider.getUriForFile(getApplicationContext(),
                getApplicationContext().getPackageName() + ".Provider", new File(file));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, share);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "share an Video");
        intent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage + " " + ShareConstants.playStoreUrl);
        startActivity(Intent.createChooser(intent, "Share File Using!"));

    }


    /**
     * Saves if needed, then sends the video to one target app through a chooser limited to that
     * package. If that package has no launch intent, nothing is sent; a failure to start the share
     * is only logged.
     */
    @SuppressLint("LongLogTag")
    public void shareToPackage(String packageName) {


        if (!videoSaved) {
            saveVideoToStorage();
        }

        final File file = new File(videoPath);

        final Uri uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".Provider", file);

        // getLaunchIntentForPackage returns null when no launchable app has this package, so this
        // serves as the installed check.
        if (getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            try {
                final Intent shareWithIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareWithIntent.setPackage(packageName);
                shareWithIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareWithIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareWithIntent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage + " " + ShareConstants.playStoreUrl);
                shareWithIntent.setType("video/*");
                startActivity(Intent.createChooser(shareWithIntent, "Share File Using!"));
            } catch (Exception e) {
                Log.e("Exception +++++++++++++++++++++++", "" + e);
            }
        }

    }


    /**
     * Together with contentPosition, gives where startPlayback seeks. Both start at 0, so a new
     * player starts at the beginning.
     */
    int windowIndex = 0;

    /**
     * Builds a new player, picks a data source for sourcePath, attaches the player to the view and
     * prepares it paused, then calls startPlayback. Runs on create and again after each save,
     * replacing player and mediaSource each time.
     */
    void initializePlayer() {

        try {
            trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(new NoOpBandwidthMeter(this)).build();
        } catch (Exception e) {
            Log.e("videoActivity", "exp_player" + e.toString());
        }

        // "exoplayer_video" is the user agent for HTTP requests through this factory.
        videoSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        extractorsFactory = new DefaultExtractorsFactory();

        Uri uri = Uri.parse(sourcePath);


        // Local files are read directly, anything else goes through the HTTP source
        if (new File(uri.toString()).exists()) {

            // For example, "/storage/emulated/0/x.mp4" parses to a URI whose string is the same
            // path, so exists() is true and this local factory is used; an http URL is not a file
            // and goes to the else branch.
            DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, "ua");
            mediaSource = new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));


        } else {
            mediaSource = new ProgressiveMediaSource.Factory(videoSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(sourcePath)));
        }

        playerView.setPlayer(player);


        // resetPosition true starts from the default position; resetState false keeps the player's
        // other state.
        player.prepare(mediaSource, true,false);
        // When rebuilt from a share button the player stays paused; in onCreate the final
        // setPlayWhenReady(true) starts it.
        player.setPlayWhenReady(false);

        startPlayback();


    }

    public void startPlayback() {

        // Each new player needs its own listener, since initializePlayer replaces the player on
        // every call.
        player.addListener(new SaveVideoPlayerListener(this));

        player.seekTo(windowIndex, contentPosition);
        player.prepare(mediaSource, true, false);


    }


    SimpleExoPlayer player;

    ImageView pauseIcon, playIcon;

    CardView adCard;

    PlayerView playerView;

    MediaSource mediaSource;

    DefaultHttpDataSourceFactory videoSourceFactory;

    ExtractorsFactory extractorsFactory;

    TrackSelector trackSelector;

    PreferenceHelper helper;

    /**
     * Does nothing if there is no player. Otherwise it pauses and shows the play icon for one
     * second as tap feedback.
     */
    void pausePlayback() {
        if (player != null) {
            pauseIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playIcon.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Back press pauses the video before leaving by the same route as the close and back buttons.
     */
    void pauseAndExit(){
        player.setPlayWhenReady(false);
        finishAndOpenMain();
    }

    /**
     * Mirror of pausePlayback: the pause icon shows for one second while playback resumes.
     */
    void resumePlayback() {
        playIcon.setVisibility(View.GONE);
        pauseIcon.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseIcon.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Like pausePlayback but without the timed hide, so the play icon stays visible.
     */
    void showPauseState() {
        if (player != null) {
            pauseIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
        }
    }

    Handler uiHandler = new Handler();

    Handler retryHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending callback and message on each
        // handler before the player is released.
        uiHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        retryHandler.removeCallbacksAndMessages(null);
        player.release();
    }


    Handler delayHandler = new Handler();


    /**
     * Play state used by togglePlayback. It starts true because onCreate sets the player to play
     * once ready.
     */
    boolean playing = true;

    /**
     * The view state and the playing flag match a user pause, so the next tap resumes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        playing = false;
        pausePlayback();
    }

    /**
     * Flips playing and calls the matching pause or resume, so the icons and the player follow the
     * flag.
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

    long contentPosition = 0;


}
