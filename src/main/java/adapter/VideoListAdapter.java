/*
 * Shows saved videos as a grid with one card per file path. Glide draws each thumbnail from its
 * path, and a mark appears when that path is also in selectedPaths. Both lists are public and
 * stored as passed, so the owning screen edits them directly and then calls refresh to redraw. The
 * adapter sets no click handler of its own.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.R;

/**
 * My creations grid: a card per saved video with its thumbnail, and a mark on the selected ones.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {
    private final Activity activity;
    public ArrayList<String> videoPaths;
    /**
     * Checked with contains, which uses equals. A selected path must therefore be the same string
     * as in videoPaths, and each bind scans this whole list.
     */
    public ArrayList<String> selectedPaths;

    public VideoListAdapter(Activity activity, ArrayList<String> videoPaths, ArrayList<String> selectedPaths) {
        this.activity = activity;
        this.videoPaths = videoPaths;
        this.selectedPaths = selectedPaths;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_creation_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        String path = videoPaths.get(position);
        Glide.with(activity).load(path).into(holder.thumbnail);
        // Set on every bind because holders are reused, so an unselected card never keeps a mark
        // left over from an earlier path.
        holder.selectedMark.setVisibility(selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView selectedMark;

        VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.creation_thumbnail);
            selectedMark = view.findViewById(R.id.creation_selected_mark);
        }
    }
}
