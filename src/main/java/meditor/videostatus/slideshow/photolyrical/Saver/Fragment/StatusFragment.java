/*
 * Lists status files for one tab. newInstance stores the tab type in the arguments, and
 * onCreateView reads it back, scans the statuses folder on external storage, keeps the files whose
 * extension matches the type and shows them in a two-column grid. The scan runs on the main thread
 * every time the view is created.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import adapters.StatusAdapter;
import meditor.videostatus.slideshow.photolyrical.R;
import models.StatusItem;

/**
 * The Image (type 0) or Video (type 1) tab: the matching files of WhatsApp's statuses folder.
 */
public class StatusFragment extends Fragment {

    /**
     * Passing the type through arguments lets the framework recreate the fragment with the same
     * tab; getArguments is only non-null for fragments made here.
     */
    public static StatusFragment newInstance(int type) {
        StatusFragment fragment = new StatusFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saver_activity_saved, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.saver_recycler);
        int type = getArguments().getInt("type");
        ArrayList<StatusItem> list = new ArrayList<>();
        // The folder name starts with a dot, so it is hidden; listFiles returns null when the
        // folder is missing or cannot be read.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // Type 0 keeps jpg, jpeg and png; any other type keeps mp4, compared on the
                // lowercased name.
                if (type == 0 ? name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") : name.endsWith(".mp4")) {
                    StatusItem item = new StatusItem();
                    // The item keeps the name in its original case and the absolute path.
                    item.setFileName(file.getName());
                    item.setFilePath(file.getAbsolutePath());
                    list.add(item);
                }
            }
        }
        // A missing or empty folder shows the empty view instead of the grid.
        view.findViewById(R.id.saver_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter also receives the type, so it knows which tab it is showing.
        recyclerView.setAdapter(new StatusAdapter(getActivity(), list, type));
        return view;
    }
}
