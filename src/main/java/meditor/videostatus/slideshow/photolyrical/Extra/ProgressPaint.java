/*
 * Builds the anti-aliased stroke paint for the progress arc from the view's width and colour, read
 * once when constructed.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.graphics.Paint;

/**
 * The progress arc: a stroke of the view's circle width in its progress colour.
 */
class ProgressPaint extends Paint {
    ProgressPaint(CircularImageProgressView view) {
        super(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.STROKE);
        setStrokeWidth(view.circleWidth);
        setColor(view.progressColor);
    }
}
