/*
 * Shows MoreAppItem entries as cards with a name and a Glide-loaded image, inflating item_more_app
 * and keeping both views in Holder. There is no listener interface here: each card's click handler
 * builds an ACTION_VIEW intent from the entry's link and starts it through the context passed to
 * the constructor.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import meditor.videostatus.slideshow.photolyrical.R;
import model.MoreAppItem;

/**
 * The exit screen's list of other apps; a tap opens the app's link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
    /**
     * Stored as passed and read directly by getItemCount and every bind.
     */
    private final List<MoreAppItem> apps;
    private final Context context;

    public MoreAppsAdapter(List<MoreAppItem> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MoreAppItem app = apps.get(position);
        holder.name.setText(app.getName());
        Glide.with(context).load(app.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is parsed on each tap, not at bind time, and the tapped card's captured
                // entry supplies it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.more_app_image);
            name = view.findViewById(R.id.more_app_name);
        }
    }
}
