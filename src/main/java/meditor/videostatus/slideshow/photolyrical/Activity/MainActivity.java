/*
 * Home screen that shows a horizontal featured row and a two-column video grid when a network is
 * connected, and an offline panel with a retry button when it is not. onCreate finds the two
 * panels, preloads an interstitial through AdManager and runs setupContent, then adds a banner ad
 * and the click listeners. Both lists are filled by asynchronous requests from the ConfigHolder
 * client, whose callbacks get this activity. showEmpty and showGrid swap the placeholder and the
 * grid. playVideo opens VideoPlayActivity directly, or goes through an interstitial first when
 * AdManager.adMode is 3.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import adapter.AppAdapter;
import adapter.VideoGridAdapter;
import config.ConfigHolder;
import api.VideoCategory;
import meditor.videostatus.slideshow.photolyrical.Extra.AdDialogFragment;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.R;
import model.AppItem;
import model.VideoItem;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so there is one list per process and it outlives any single MainActivity instance.
     */
    public static List<VideoItem> videos = new ArrayList<>();
    /**
     * Used by animationPopUp; an overshoot interpolator runs a little past the target value before
     * settling back, which gives the pop.
     */
    public static Interpolator popInterpolator = new OvershootInterpolator();
    public int position = 0;
    int selectedPosition = 0;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout offlineLayout;
    LinearLayout connectedLayout;
    Button retryButton;
    ImageView menuImage;
    LinearLayout emptyLayout;
    RecyclerView featuredList;
    RecyclerView gridList;
    AppAdapter featuredAdapter;
    VideoGridAdapter gridAdapter;
    ArrayList<AppItem> items = new ArrayList<>();

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false. setupContent makes this check only when it runs.
     */
    public static boolean isOnline(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shrinks the view to 90 percent and animates it back to full size in 40 ms, briefly passing
     * 1.0 because of popInterpolator. A null view is ignored.
     */
    public static void animationPopUp(final View view) {
        if (view == null)
            return;
        view.setScaleY(0.90f);
        view.setScaleX(0.90f);
        view.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(40)
                .setInterpolator(MainActivity.popInterpolator)
                .start();
    }

    /**
     * The grid is hidden behind the placeholder before the request is queued, so items from the
     * previous category are not left on screen while the new one loads. This needs gridList and
     * emptyLayout from setupContent's online branch.
     */
    final void loadCategory(int category) {
        showEmpty();
        ConfigHolder.getClient().create(VideoCategory.class).getVideos(category).enqueue(new VideoListCallback(this));
    }

    /**
     * The connected panel's views are looked up only in the online branch, so while offline
     * gridList, emptyLayout and gridAdapter stay null. When online, category 0 is requested first.
     */
    private void setupContent() {
        if (isOnline(this)) {
            connectedLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
            emptyLayout = findViewById(R.id.activity_main_empty_viewgroup);
            swipeRefresh = findViewById(R.id.swipe_refresh);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
            swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
            featuredList = findViewById(R.id.featured_list);
            featuredList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            gridList = findViewById(R.id.grid_list);
            gridList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The value 8 goes straight into the item offsets as pixels on every side, so two
            // neighbouring cells end up 16 px apart.
            gridList.addItemDecoration(new PaddingDecoration(this, 8));
            gridAdapter = new VideoGridAdapter(this);
            gridList.setAdapter(gridAdapter);
            showEmpty();
            loadFeatured();
            loadCategory(0);
        } else {
            connectedLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadFeatured() {
        ConfigHolder.getClient().create(VideoCategory.class).getFeatured().enqueue(new AppListCallback(this));
    }

    final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new GoToSettingsClickListener(this));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        builder.show();
    }

    /**
     * The path goes to the player under ShareConstants.savedFilePathKey, while the item itself
     * travels through the static AdManager.pendingItem rather than the intent.
     */
    public void playVideo(final VideoItem video, final String path) {
        // On the ad turn, show a non-cancelable dialog while the interstitial loads
        if (AdManager.adMode == 3) {
            // Resetting to 0 means only this call takes the ad path; later calls open the player
            // directly until adMode is 3 again.
            AdManager.adMode = 0;
            final AdDialogFragment adDialogFragment = new AdDialogFragment();
            adDialogFragment.setCancelable(false);
            adDialogFragment.show(getFragmentManager(), "");

            final InterstitialAd adInterstitial = new InterstitialAd(this);
            adInterstitial.setAdUnitId(AdManager.interstitialAdUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adInterstitial.loadAd(adRequest);
            // This branch does not open the player itself. What follows the ad, including
            // dismissing the non-cancelable dialog, is left to this listener, which is given video
            // and path.
            adInterstitial.setAdListener(new VideoPlayAdCallback(this, adInterstitial, adDialogFragment, video, path));
        } else {
            AdManager.pendingItem = video;
            Intent goThere = new Intent(this, VideoPlayActivity.class);
            goThere.putExtra(ShareConstants.savedFilePathKey, path);
            startActivity(goThere);
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, BackActivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both panels must be found before setupContent, which switches their visibility.
        offlineLayout = findViewById(R.id.layout_offline);
        connectedLayout = findViewById(R.id.layout_connected);
        AdManager.loadInterstitial(this);
        setupContent();
        final AdView adView = new AdView(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.community_adview);
        layout.addView(adView);
        adView.setAdUnitId(AdManager.adUnitId);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(adRequest);
        retryButton = (Button) findViewById(R.id.action_button);
        retryButton.setOnClickListener(new RetryClickListener(this));
        menuImage = (ImageView) findViewById(R.id.menu_icon);
        menuImage.setOnClickListener(new StoragePermissionClickListener(this));
    }

    /**
     * After showGrid or showEmpty, exactly one of emptyLayout and gridList is visible.
     */
    void showGrid() {
        emptyLayout.setVisibility(View.GONE);
        gridList.setVisibility(View.VISIBLE);
    }

    /**
     * The featured entry's position is its category.
     */
    void openItem(int position) {
        // Goes through loadCategory, so the placeholder shows until the new list arrives.
        loadCategory(position);
    }

    void showEmpty() {
        gridList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public class PaddingDecoration extends RecyclerView.ItemDecoration {
        private int padding;
        private Context context;

        public PaddingDecoration(Context context, int padding) {
            this.context = context;
            this.padding = padding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = padding;
            outRect.right = padding;
            outRect.bottom = padding;
            outRect.top = padding;
        }
    }

}
