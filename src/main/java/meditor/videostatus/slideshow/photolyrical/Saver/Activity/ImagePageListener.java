/*
 * Keeps Imageshow_Activity in step with the pager. While pages scroll, it stores the reported
 * position in the static currentPosition and shows the saved icon when that item's file name is in
 * savedFileNames, or the save icon otherwise. Errors, such as an index outside photoList, are
 * printed and leave the icon unchanged. The other two callbacks do nothing.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import meditor.videostatus.slideshow.photolyrical.Saver.Extra.CustomViewPager;
import meditor.videostatus.slideshow.photolyrical.R;

class ImagePageListener implements CustomViewPager.OnPageChangeListener {
    final Imageshow_Activity activity;

    ImagePageListener(Imageshow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Imageshow_Activity.currentPosition = position;
        try {
            if (activity.savedFileNames.contains(activity.photoList.get(Imageshow_Activity.currentPosition).getFileName()) && activity.savedFileNames.size() > 0) {
                activity.saveIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.saver_ic_saved));
            } else {
                activity.saveIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.saver_ic_save));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
