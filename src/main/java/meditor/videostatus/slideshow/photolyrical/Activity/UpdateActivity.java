/*
 * Update prompt screen: it stores the "url" extra in updateUrl and passes clicks on the update
 * layout to UpdateClickListener, which gets this activity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import meditor.videostatus.slideshow.photolyrical.R;

public class UpdateActivity extends AppCompatActivity {

    LinearLayout updateLayout;

    String updateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_0x7f0b0030_updateapp_activity);
        // Null if the starting intent had no "url" extra.
        updateUrl = getIntent().getStringExtra("url");
        updateLayout = (LinearLayout) findViewById(R.id.get_update);
        updateLayout.setOnClickListener(new UpdateClickListener(this));
    }
}
