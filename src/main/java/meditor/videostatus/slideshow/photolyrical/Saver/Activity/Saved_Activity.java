/*
 * Shows the files in the folder given by Application.getLocation() as a two-column staggered grid
 * of StatusItem entries, or an empty view when there are none. loadSavedFiles runs in onCreate and
 * again in onResume, so returning from the viewer rebuilds the list from disk. The list, adapter
 * and both views are static so DeleteFileListener can remove an entry, notify the adapter and swap
 * to the empty view from the viewer screen.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import meditor.videostatus.slideshow.photolyrical.Application;

import adapters.StatusAdapter;
import models.StatusItem;
import meditor.videostatus.slideshow.photolyrical.R;

public class Saved_Activity extends AppCompatActivity {
    public static StatusAdapter savedAdapter;
    public static ImageView emptyView;
    /**
     * Shared static list that is cleared and refilled on each load; it is empty before any load.
     */
    public static ArrayList<StatusItem> savedList = new ArrayList<>();
    public static RecyclerView recyclerView;

    private void bindViews() {
        recyclerView = findViewById(R.id.saver_recycler);
        emptyView = findViewById(R.id.saver_empty);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saver_activity_saved);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Saved Status");
        bindViews();
        loadSavedFiles();
    }

    public void onResume() {
        super.onResume();
        loadSavedFiles();
    }

    public void loadSavedFiles() {
        File direct = new File(Application.getLocation());
        if (direct.isDirectory()) {
            // The list is shown first and hidden again below if no files qualify.
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Only entries accepted by SavedFileFilter are listed.
            File[] savedFiles = direct.listFiles(new SavedFileFilter(this));
            savedList.clear();
            // listFiles gives null when the folder cannot be read, which lists nothing.
            for (int i = 0; savedFiles != null && i < savedFiles.length; i++) {
                StatusItem model = new StatusItem();
                model.setFileName(savedFiles[i].getName());
                model.setFilePath(savedFiles[i].getAbsolutePath());
                model.setSelected(false);
                savedList.add(model);
            }
            if (savedList.size() > 0) {
                // Reversed so the list shows in the opposite order to listFiles; for example, [a,
                // b, c] becomes [c, b, a].
                Collections.reverse(savedList);
                savedAdapter = new StatusAdapter(this, savedList, 2);
                // Two spans laid out vertically (orientation 1).
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                recyclerView.setAdapter(savedAdapter);
                recyclerView.setHasFixedSize(true);
                // Caching as many item views as there are items keeps each built view instead of
                // rebinding it on scroll.
                recyclerView.setItemViewCacheSize(savedList.size());
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(1048576);
                return;
            }
            // The folder exists but no file qualified.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The folder is missing or is not a directory.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The home arrow acts as back; false is returned in every case.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return false;
    }
}
