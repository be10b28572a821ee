/*
 * Lists the app's saved videos from FileUtils.getSdcardAppDir in a two-column staggered grid and
 * supports selecting several of them. loadDownloadedVideos rebuilds videoPaths and the adapter; it
 * runs on create and again when a result for requestCode comes back OK. While an ActionMode from
 * MultiSelectActionCallback is active, toggleSelection adds or removes paths in selectedPaths and
 * updateViews pushes both lists to the adapter. The header is hidden whenever an action mode
 * exists.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import adapter.VideoListAdapter;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.FileUtils;
import meditor.videostatus.slideshow.photolyrical.Extra.RecyclerItemClickListener;
import meditor.videostatus.slideshow.photolyrical.R;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * onActivityResult reloads the list only when the result comes back under this code with
     * RESULT_OK.
     */
    public static int requestCode = 12;
    Handler handler = new Handler();
    ImageView backButton;
    VideoListAdapter adapter;
    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Holds file paths rather than positions, so a selection keeps pointing at the same file when
     * positions change. A reload does not clear it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    ActionMode actionMode;
    Menu menu;
    RelativeLayout headerLayout;
    boolean selectMode = false;
    ActionMode.Callback actionCallback = new MultiSelectActionCallback(this);

    /**
     * Has no effect unless an action mode is open. Each call flips one path in or out of
     * selectedPaths. For example, selecting positions 2 and 5 sets the title to "2 Videos", and
     * tapping 5 again makes it "1 Videos".
     */
    public void toggleSelection(int position) {
        if (actionMode != null) {
            headerLayout.setVisibility(View.GONE);
            if (selectedPaths.contains(videoPaths.get(position))) {
                selectedPaths.remove(videoPaths.get(position));
            } else {
                selectedPaths.add(videoPaths.get(position));
            }
            if (selectedPaths.size() > 0) {
                actionMode.setTitle(selectedPaths.size() + " Videos");
            } else {
                actionMode.setTitle("0 Videos");
            }
            updateViews();
        }
    }

    @Override
    protected void onActivityResult(int i, int j, Intent paramIntent) {
        super.onActivityResult(i, j, paramIntent);
        if (j == Activity.RESULT_OK && i == requestCode) {
            loadDownloadedVideos();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_videos);
        final AdView adView = new AdView(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.community_adview);
        layout.addView(adView);
        adView.setAdUnitId(AdManager.adUnitId);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(adRequest);
        emptyLayout = findViewById(R.id.empty_layout);
        headerLayout = findViewById(R.id.header_layout);
        loadDownloadedVideos();
        backButton = findViewById(R.id.header_back);
        backButton.setOnClickListener(new MyCreationBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted to the
        // handler runs after the activity is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * If listing the directory fails, for example because listFiles gives null and the loop
     * throws, the catch still shows the empty layout when no paths were collected.
     */
    void loadDownloadedVideos() {
        this.recyclerView = this.findViewById(R.id.recyler_videolist);
        this.videoPaths.clear();
        try {
            // Only video files larger than 1 KB are listed
            for (File file : new File(FileUtils.getSdcardAppDir(this)).listFiles()) {
                // The size check is strict, so a video of exactly 1024 bytes is left out.
                if (FileUtils.isVideoFile(file.getPath()) && file.length() > 1024) {
                    this.videoPaths.add(file.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.videoPaths.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
                return;
            }
        }

        if (this.videoPaths.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        Log.e("fetchDownloadedVideo", "" + this.videoPaths.size());
        Log.e("fetchDownloadedVideoMUl", "" + this.selectedPaths.size());
        // The decoration and the touch listener go on once; a reload only replaces the adapter.
        if (this.adapter == null) {
            this.recyclerView.addItemDecoration(new PaddingDecoration(this, 8));
            this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this.recyclerView, new MyCreationItemListener(this)));
        }
        // A new adapter is built on every reload from the current videoPaths and selectedPaths. No
        // adapter is created when the list is empty, because of the early returns above.
        this.adapter = new VideoListAdapter(this, this.videoPaths, this.selectedPaths);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Needs an adapter, so it must not run before a load has found at least one video. The header
     * shows only when actionMode is null.
     */
    public void updateViews() {
        this.headerLayout.setVisibility(this.actionMode == null ? View.VISIBLE : View.GONE);
        this.adapter.selectedPaths = this.selectedPaths;
        this.adapter.videoPaths = this.videoPaths;
        this.adapter.refresh();
    }

    /**
     * Puts the given pixel count on all four sides of each item.
     */
    public class PaddingDecoration extends RecyclerView.ItemDecoration {
        private Context context;
        private int padding;

        public PaddingDecoration(Context context, int paddingInSpace) {
            this.context = context;
            this.padding = paddingInSpace;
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
