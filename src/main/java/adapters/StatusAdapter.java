/*
 * Draws a grid of statuses, loading each item's file path into a saver_status_card through Glide.
 * Every card shares the list and type given at construction. A tap starts Imageshow_Activity with
 * the card's current position, the type and the whole list, so the viewer can page through all
 * items starting from the tapped one.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.R;
import meditor.videostatus.slideshow.photolyrical.Saver.Activity.Imageshow_Activity;
import models.StatusItem;

/**
 * A grid card per status with its thumbnail. A tap opens the list in Imageshow_Activity at that
 * position; type tells the viewer to save (0, 1) or delete (other types).
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.Holder> {
    private final Context context;
    private final ArrayList<StatusItem> list;
    /**
     * Passed unchanged to the viewer; this adapter never branches on it.
     */
    private final int type;

    public StatusAdapter(Context context, ArrayList<StatusItem> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.saver_card_image);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.saver_status_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Glide.with(context).load(list.get(position).getFilePath()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Imageshow_Activity.class);
            // Read at tap time, so the index matches the list even after rows have moved.
            intent.putExtra("pos", holder.getAdapterPosition());
            intent.putExtra("type", type);
            // The ArrayList goes in as a Serializable extra, so every StatusItem in it must be
            // serializable.
            intent.putExtra("photodata", list);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
