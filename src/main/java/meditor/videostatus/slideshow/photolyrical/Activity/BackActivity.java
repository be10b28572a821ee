/*
 * Sets up a screen with three text buttons and a horizontal list, then sends two POST requests to
 * the same more-apps URL as soon as it is created. The click, response and error handlers are
 * separate classes that each receive this activity. Whatever they do with appList, moreApps,
 * moreAppsAdapter, recyclerView or imageView therefore goes through these shared fields rather
 * than through return values. Pressing the system back key does nothing on this screen.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import adapter.MoreAppsAdapter;
import config.ConfigHolder;
import meditor.videostatus.slideshow.photolyrical.R;
import model.MoreAppItem;

public class BackActivity extends AppCompatActivity {
    ArrayList<MoreAppItem> appList;
    MoreAppsAdapter moreAppsAdapter;
    ArrayList<MoreAppItem> moreApps;
    /**
     * Built once per instance from ConfigHolder.baseUrl, so a change to that base after the
     * activity is constructed is not picked up.
     */
    private String moreAppUrl = ConfigHolder.baseUrl + "moreapp/moreapp.php";
    RecyclerView recyclerView;
    ImageView imageView;

    /**
     * Both requests use the same moreAppUrl and POST. They differ only in their
     * response and error handlers.
     */
    private void requestMoreApps() {
        Volley.newRequestQueue(this)
                .add(new MeditorRequest(this, Request.Method.POST, moreAppUrl,
                        new MoreAppsResponseHandler(this),
                        new ErrorToastHandler(this)));

    }

    private void requestAppList() {
        // Each request method builds its own queue with Volley.newRequestQueue, so the two POSTs
        // run on separate queues and their responses may arrive in either order.
        Volley.newRequestQueue(this)
                .add(new NativeMeditorRequest(this, Request.Method.POST, moreAppUrl,
                        new MoreAppsResponseListener(this), new ErrorToastListener(this)));
    }

    /**
     * Empty override with no super call, so the back key neither finishes nor pops this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        ((TextView) this.findViewById(R.id.txt_rate)).setOnClickListener(new OpenLinkClickListener(this));
        ((TextView) this.findViewById(R.id.txt_exit)).setOnClickListener(new CloseAffinityClickListener(this));
        ((TextView) this.findViewById(R.id.txt_close)).setOnClickListener(new FinishClickListener(this));
        this.recyclerView = (RecyclerView) this.findViewById(R.id.appList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.imageView = (ImageView) this.findViewById(R.id.gmore_apps);
        // Requests go out only after every view has been looked up, so handlers that reach
        // recyclerView or imageView through the activity find them already assigned.
        requestMoreApps();
        requestAppList();
    }
}
