/*
 * Builds one ViewPager page per StatusItem from saver_status_page and loads the item's file path
 * into the image with Glide. Items whose file name ends in .mp4 get a visible play button. Tapping
 * it hides the button and the image and plays the file in the page's VideoView. instantiateItem
 * adds each page to the container and returns the page as its own key, which isViewFromObject
 * matches by identity and destroyItem removes.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.R;
import models.StatusItem;

/**
 * A page per status: the image, or the video's frame with a play button that plays it.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<StatusItem> list;

    public ImagePagerAdapter(Context context, ArrayList<StatusItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.saver_status_page, container, false);
        ImageView image = page.findViewById(R.id.saver_page_image);
        VideoView video = page.findViewById(R.id.saver_page_video);
        ImageView play = page.findViewById(R.id.saver_page_play);
        StatusItem item = list.get(position);
        Glide.with(context).load(item.getFilePath()).into(image);
        // The check is case-sensitive and looks only at the name, so a file ending in .MP4 is
        // treated as an image.
        if (item.getFileName().endsWith(".mp4")) {
            play.setVisibility(View.VISIBLE);
            // Only video pages get this handler. For other items the play button keeps the
            // visibility the layout gives it.
            play.setOnClickListener(v -> {
                play.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                video.setVideoPath(item.getFilePath());
                video.start();
            });
        }
        // The page is attached here before it is returned, because with a PagerAdapter the adapter
        // adds the view to the container itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
