/*
 * Cache settings screen. onCreate builds the reset-cache dialog first, then shows the current
 * cache size and wires the back button and reset row. The row only shows the dialog. The dialog's
 * confirm button clears the cache and dismisses it after a delay, its close button just dismisses
 * it, and every dismissal refreshes the size label.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import meditor.videostatus.slideshow.photolyrical.Extra.CacheManager;
import meditor.videostatus.slideshow.photolyrical.R;

public class SettingSettingActivity extends AppCompatActivity {
    ImageView backButton;
    TextView cacheSizeText;
    Dialog infoDialog;
    LinearLayout rateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_setting);
        // infoDialog is built once here and reused. The listeners read it from this field when
        // they are clicked.
        setupDialog();
        this.cacheSizeText = findViewById(R.id.cache_size_text);
        this.cacheSizeText.setText("" + CacheManager.getInstance().getCacheSize(this));
        this.backButton = findViewById(R.id.setting_back);
        this.backButton.setOnClickListener(new SettingBackClickListener(this));
        this.rateButton = findViewById(R.id.reset_cache_row);
        this.rateButton.setOnClickListener(new ShowInfoDialogClickListener(this));
    }

    public void setupDialog() {
        this.infoDialog = new Dialog(this);
        this.infoDialog.requestWindowFeature(1);
        this.infoDialog.setContentView(R.layout.dialog_reset_cache);
        this.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The dialog cannot be cancelled by touch or the back key, so it closes only through its
        // close or confirm button.
        this.infoDialog.setCanceledOnTouchOutside(false);
        this.infoDialog.setCancelable(false);
        this.infoDialog.setOnDismissListener(new InfoDialogDismissListener(this));
        this.infoDialog.findViewById(R.id.info_dialog_close).setOnClickListener(new InfoDialogCloseClickListener(this));
        this.infoDialog.findViewById(R.id.dialog_confirm).setOnClickListener(new ResetCacheClickListener(this));
    }
}
