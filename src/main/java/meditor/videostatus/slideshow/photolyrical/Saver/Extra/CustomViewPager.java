/*
 * A ViewPager subclass that adds only the two constructors; the one that takes attributes lets
 * layouts inflate it from XML.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Extra;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of Imageshow_Activity's layout.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
