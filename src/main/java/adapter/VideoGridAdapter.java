/*
 * Fills template cards from VideoItem entries, drawing the title and a Glide thumbnail into the
 * item_template views that Holder keeps. The list starts empty and is replaced as a whole by
 * setItems, which redraws every card. A tap hands the item and its video URL to playVideo on the
 * MainActivity that owns the grid.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import meditor.videostatus.slideshow.photolyrical.Activity.MainActivity;
import meditor.videostatus.slideshow.photolyrical.R;
import model.VideoItem;

/**
 * Template cards (thumbnail and title); a tap plays the template's preview.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.Holder> {
    private final MainActivity activity;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is first called.
     */
    private List<VideoItem> items = new ArrayList<>();

    public VideoGridAdapter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given reference instead of copying it. notifyDataSetChanged then makes every
     * visible row rebind against the new list.
     */
    public void setItems(List<VideoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final VideoItem item = items.get(position);
        holder.title.setText(item.getTitle());
        Glide.with(activity).load(item.getThumbnail()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is the entry captured when this card was bound, so the tap plays the entry
                // that card shows.
                activity.playVideo(item, item.getVideoUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.template_thumbnail);
            title = view.findViewById(R.id.template_title);
        }
    }
}
