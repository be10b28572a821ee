/*
 * Builds the anti-aliased, bitmap-filtering paint for the view's image, copying its tint filter
 * when constructed.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.graphics.Paint;

/**
 * The image paint, with the view's tint filter (null until setImageTint).
 */
class ColorFilterPaint extends Paint {
    ColorFilterPaint(CircularImageProgressView view) {
        super(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setColorFilter(view.tintFilter);
    }
}
