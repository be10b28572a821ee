/*
 * Supplies the saver tabs. Position 2 gets a MessageFragment, and every other position gets a
 * StatusFragment built with the position as its type.
 */
package adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import meditor.videostatus.slideshow.photolyrical.Saver.Fragment.MessageFragment;
import meditor.videostatus.slideshow.photolyrical.Saver.Fragment.StatusFragment;

/**
 * A page per tab: images (type 0), videos (type 1), then the message page.
 */
public class SaverTabAdapter extends FragmentPagerAdapter {
    private final int count;

    /**
     * context is not kept, and count alone sets how many tabs exist.
     */
    public SaverTabAdapter(FragmentManager fragmentManager, Context context, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // If count is above 3, positions from 3 on also fall through to
        // StatusFragment.newInstance.
        if (position == 2) {
            return new MessageFragment();
        }
        return StatusFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
