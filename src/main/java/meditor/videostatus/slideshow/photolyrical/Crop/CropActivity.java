/*
 * Screen where the user turns the image from the mUrl extra into a bitmap of the exact size held
 * by AdManager.pendingItem. The user either crops it at that aspect ratio or places the whole
 * image over a blurred copy of itself. onCreate sizes the frame and wires the listeners, and
 * showMode switches between the two tabs. The crop button renders the chosen result, scales it,
 * saves it and goes through showAdAndFinish. That method returns the result at once, or shows an
 * interstitial when AdManager's shared counter has reached 3 and leaves CropAdListener to return
 * it.
 */
package meditor.videostatus.slideshow.photolyrical.Crop;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import meditor.videostatus.slideshow.photolyrical.Activity.BannerAdListener;
import meditor.videostatus.slideshow.photolyrical.Activity.VideoCreatingActivity;
import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.R;

/**
 * Lets the user crop the image passed as "mUrl", or fit it over a blurred copy, at the size in
 * AdManager.pendingItem. The saved file path comes back as the "cropUrl" extra; going back returns
 * RESULT_CANCELED.
 */
public class CropActivity extends AppCompatActivity {
    Button cropTabButton;
    Button originalTabButton;
    ImageView backButton;
    ImageCropView cropView;
    ImageView cropButton;
    ProgressBar progressBar;
    ImageView originalImage;
    ImageView blurredImage;
    FrameLayout cropFrame;
    LinearLayout blurControls;
    SeekBar blurSeekBar;
    /**
     * True for the crop tab, false for the blur tab; decides which view the crop button renders.
     */
    private boolean useCropView = true;
    /**
     * Decoded once in onCreate and reused as the source for every blur.
     */
    private Bitmap sourceBitmap;
    private Bitmap croppedBitmap;
    private String sourcePath;
    private model.VideoItem sizeInfo;
    private CropInfo cropInfo;
    private Uri sourceUri;

    /**
     * When the shared interstitial counter equals 3, it is reset and an ad loads behind a dialog
     * the user cannot dismiss; CropAdListener later closes it and returns the same result.
     * Otherwise the result is set here: -1 is Activity.RESULT_OK with the saved path in cropUrl,
     * and keepOriginal sends RESULT_CANCELED with no extra.
     */
    private void showAdAndFinish(String cropUrl, boolean keepOriginal) {
        if (AdManager.interstitialCounter == 3) {
            AdManager.interstitialCounter = 0;
            final AdDialogFragment adDialogFragment = new AdDialogFragment();
            adDialogFragment.setCancelable(false);
            adDialogFragment.show(getFragmentManager(), "");
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new CropAdListener(this, interstitialAd, adDialogFragment, keepOriginal, cropUrl));
        } else {
            Intent returnIntent = new Intent();
            int returnCode = -1;
            if (keepOriginal) {
                returnCode = Activity.RESULT_CANCELED;
            } else {
                returnIntent.putExtra("cropUrl", cropUrl);
            }
            setResult(returnCode, returnIntent);
            finish();
        }
    }

    /**
     * Both tabs are first reset to the off background so that only the chosen one is drawn as on.
     */
    private void showMode(boolean cropMode) {
        originalTabButton.setBackgroundResource(R.drawable.crop_tab_off);
        cropTabButton.setBackgroundResource(R.drawable.crop_tab_off);
        if (cropMode) {
            cropTabButton.setBackgroundResource(R.drawable.crop_tab_on);
            cropView.setVisibility(View.VISIBLE);
            blurControls.setVisibility(View.GONE);
            // The crop view is reloaded from the path and given the target aspect ratio each time
            // the crop tab is shown.
            cropView.setImageFilePath(sourcePath);
            cropView.setAspectRatio(this.cropInfo.getWidth(), this.cropInfo.getHeight());
        } else {
            originalTabButton.setBackgroundResource(R.drawable.crop_tab_on);
            cropView.setVisibility(View.GONE);
            blurControls.setVisibility(View.VISIBLE);
            // In blur mode the original image is drawn over an asynchronously blurred copy inside
            // cropFrame, so capturing the frame later yields both layers.
            BlurBuilder blurBuilder = BlurBuilder.create(getApplicationContext());
            blurBuilder.setSource(sourceBitmap);
            blurBuilder.setRadius(5.0f);
            blurBuilder.setAsync(true);
            blurBuilder.into(blurredImage);
            originalImage.setImageURI(sourceUri);
        }
    }

    @Override
    public void onBackPressed() {
        // Back saves nothing and reports RESULT_CANCELED, possibly after an interstitial.
        showAdAndFinish(null, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        AdView video_adView = new AdView(this);
        LinearLayout bannerAdLayout = (LinearLayout) findViewById(R.id.ad_layout);
        bannerAdLayout.addView(video_adView);
        video_adView.setAdUnitId(AdManager.bannerAdUnitId);
        video_adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        video_adView.setAdListener(new BannerAdListener(this));
        video_adView.loadAd(adRequest);
        cropTabButton = (Button) findViewById(R.id.crop_tab);
        originalTabButton = (Button) findViewById(R.id.original_tab);
        backButton = (ImageView) findViewById(R.id.back_button);
        cropView = (ImageCropView) findViewById(R.id.cropView);
        cropButton = (ImageView) findViewById(R.id.crop_button);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        originalImage = (ImageView) findViewById(R.id.original_image);
        blurredImage = (ImageView) findViewById(R.id.blurred_image);
        cropFrame = (FrameLayout) findViewById(R.id.crop_frame);
        blurControls = (LinearLayout) findViewById(R.id.blur_controls);
        blurSeekBar = (SeekBar) findViewById(R.id.blur_seekBar);
        // The target size comes from shared static state, so it must be set before this activity
        // starts or getHeight below throws.
        sizeInfo = AdManager.pendingItem;
        sourceUri = getIntent().getParcelableExtra("mUrl");
        // The file name is keyed by the selected slot, so each slot gets its own file name.
        cropInfo = new CropInfo(sizeInfo.getHeight(), "image" + VideoCreatingActivity.selectedSlot + ".png", sizeInfo.getWidth());
        // The URI's string form is used directly as the file path, both for decoding here and for
        // the crop view.
        sourcePath = sourceUri.toString();
        sourceBitmap = BitmapFactory.decodeFile(sourcePath, new BitmapFactory.Options());
        LinearLayout.LayoutParams frameLayoutParams = (LinearLayout.LayoutParams) cropFrame.getLayoutParams();
        int display_Width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int display_Height = Resources.getSystem().getDisplayMetrics().heightPixels;
        int new_Width, new_Height;
        // Fit the crop frame to the screen while keeping the target aspect ratio
        if (display_Width < display_Height) {
            new_Width = display_Width;
            // Portrait uses the full screen width and derives the height from the target ratio
            // with integer division. A 1080x1920 screen and a 720x1280 target give 1080 x
            // (1080*1280/720) = 1080 x 1920.
            new_Height = (display_Width * cropInfo.getHeight()) / cropInfo.getWidth();
        } else {
            // Landscape uses the full screen height and derives the width from the ratio; a
            // 1920x1080 screen with a 1280x720 target gives (1080*1280/720) = 1920 x 1080.
            new_Width = (display_Height * cropInfo.getWidth()) / cropInfo.getHeight();
            new_Height = display_Height;
        }
        new StringBuilder().append("Width : ").append(display_Width).append("\tHeight : ").append(display_Height);
        new StringBuilder().append("Width : ").append(cropInfo.getWidth()).append("\tHeight : ").append(cropInfo.getHeight())
                .append("\nF_Width : ").append(new_Width).append("\tF_Height : ").append(new_Height);
        frameLayoutParams.width = new_Width;
        frameLayoutParams.height = new_Height;
        cropFrame.setLayoutParams(frameLayoutParams);
        // Starts on the crop tab, since useCropView begins true.
        showMode(useCropView);
        cropTabButton.setOnClickListener(new CropTabListener());
        originalTabButton.setOnClickListener(new OriginalTabListener());
        cropButton.setOnClickListener(new CropClickListener());
        backButton.setOnClickListener(new BackClickListener());
        // SeekBar.setMin exists only from API 26; on older versions the bar can reach 0, which the
        // seek listener turns into 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            blurSeekBar.setMin(1);
        }
        // 25 matches BlurBuilder's largest radius.
        blurSeekBar.setMax(25);
        blurSeekBar.setProgress(10);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
    }

    class CropTabListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            useCropView = true;
            showMode(useCropView);
        }
    }

    class OriginalTabListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            useCropView = false;
            showMode(useCropView);
        }
    }

    class CropClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            cropButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Crop mode takes the crop view's selection; blur mode snapshots the whole frame,
            // blurred background and image together.
            Bitmap image = (useCropView) ? cropView.getCroppedImage() : BitmapUtils.captureView(cropFrame);
            // Scaled with filtering to the exact target size, whatever size the crop or snapshot
            // had.
            croppedBitmap = Bitmap.createScaledBitmap(image, sizeInfo.getWidth(), sizeInfo.getHeight(), true);
            // Saving runs on the UI thread before the result is returned; the returned path
            // becomes the cropUrl extra.
            showAdAndFinish(BitmapUtils.saveBitmap(cropInfo.getPath(), croppedBitmap), false);
        }
    }

    class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        /**
         * The blur is redone only when the user lets go, not on every progress change, so one
         * background task starts per drag.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int value = seekBar.getProgress();
            new StringBuilder().append("Progress: ").append(value);
            // Maps 0 to 1 because BlurBuilder.setRadius treats 0 as out of range and would jump to
            // the maximum radius of 25.
            value = (value == 0) ? 1 : value;
            BlurBuilder blurBuilder = BlurBuilder.create(getApplicationContext());
            blurBuilder.setSource(sourceBitmap);
            blurBuilder.setRadius(value);
            blurBuilder.setAsync(true);
            blurBuilder.into(blurredImage);
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Shares the back path, so the on-screen arrow and the system back key behave the
            // same.
            onBackPressed();
        }
    }
}
