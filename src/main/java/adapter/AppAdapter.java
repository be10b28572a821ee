/*
 * Binds a list of AppItem entries to featured cards, each showing the entry's name and an image
 * that Glide loads. onCreateViewHolder inflates item_featured, and Holder keeps its two views so
 * they are looked up once per card. onBindViewHolder fills those views and sets a click handler
 * that reports to the AppClickListener given at construction. The constructor stores the list
 * itself rather than a copy, so later changes to it show only after the owner calls a notify
 * method.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import meditor.videostatus.slideshow.photolyrical.R;
import model.AppItem;

/**
 * The featured row on the home screen; a tap reports the entry's position, name and link.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    /**
     * Read by position on every bind, and its size is the item count. An entry must not be null,
     * because the bind calls getName on it straight away.
     */
    private final List<AppItem> items;
    private final Context context;
    private final AppClickListener listener;

    public interface AppClickListener {
        /**
         * position is the holder's adapter position at the moment of the tap, not the position the
         * card was bound with.
         */
        void onItemClick(int position, String name, String link);
    }

    public AppAdapter(List<AppItem> items, Context context, AppClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_featured, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AppItem item = items.get(position);
        holder.name.setText(item.getName());
        Glide.with(context).load(item.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the tap happens, so it stays correct after rows
                // move. name and link come from the item captured at bind time.
                listener.onItemClick(holder.getAdapterPosition(), item.getName(), item.getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.featured_image);
            name = view.findViewById(R.id.featured_name);
        }
    }
}
