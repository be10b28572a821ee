package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import meditor.videostatus.slideshow.photolyrical.Extra.CacheManager;

public class SettingSettingActivity extends AppCompatActivity {
    ImageView backButton;
    TextView cacheSizeText;
    Dialog infoDialog;
    LinearLayout rateButton;

    /**
     * setupDialog runs first so infoDialog exists before ShowInfoDialogClickListener can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);
        setupDialog();
        this.cacheSizeText = (TextView) findViewById(2131362180);
        // Shows the cache size once here; InfoDialogDismissListener rewrites it after every
        // dismiss.
        this.cacheSizeText.setText("" + CacheManager.getInstance().getCacheSize(this));
        this.backButton = (ImageView) findViewById(2131362181);
        this.backButton.setOnClickListener(new SettingBackClickListener(this));
        this.rateButton = (LinearLayout) findViewById(2131361911);
        this.rateButton.setOnClickListener(new ShowInfoDialogClickListener(this));
    }

    /**
     * Builds the reset-cache dialog once and reuses it for every open.
     */
    public void setupDialog() {
        this.infoDialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView, or the framework throws.
        this.infoDialog.requestWindowFeature(1);
        this.infoDialog.setContentView(2131558468);
        this.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With back and outside touch disabled, only the two buttons can close it.
        this.infoDialog.setCanceledOnTouchOutside(false);
        this.infoDialog.setCancelable(false);
        this.infoDialog.setOnDismissListener(new InfoDialogDismissListener(this));
        this.infoDialog.findViewById(2131361901).setOnClickListener(new InfoDialogCloseClickListener(this));
        this.infoDialog.findViewById(2131361904).setOnClickListener(new ResetCacheClickListener(this));
    }
}
