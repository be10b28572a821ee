/*
 * Builds the anti-aliased stroke paint for the full background ring, copying width and colour from
 * the view when constructed, so later changes to those fields are not picked up.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.graphics.Paint;

/**
 * The full ring under the progress arc: a stroke of the view's circle width in its background colour.
 */
class BackgroundPaint extends Paint {
    BackgroundPaint(CircularImageProgressView view) {
        super(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.STROKE);
        setStrokeWidth(view.circleWidth);
        setColor(view.backgroundColor);
    }
}
