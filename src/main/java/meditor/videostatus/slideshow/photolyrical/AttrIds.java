package meditor.videostatus.slideshow.photolyrical;

/**
 * Attribute arrays read by the app's own views.
 */
public final class AttrIds {
    /**
     * CircularImageProgressView reads these by index: image, tint, max, progress, background colour,
     * progress colour, circle width.
     */
    public static final int[] CircularImageProgressView = {
            R.attr.cipv_image, R.attr.cipv_tint, R.attr.cipv_max, R.attr.cipv_progress,
            R.attr.cipv_backgroundColor, R.attr.cipv_progressColor, R.attr.cipv_circleWidth};
}
