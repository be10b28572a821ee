/*
 * Custom view that draws a circular progress ring with an optional bitmap inside it. init reads
 * the cipv_ attributes, builds the paints and loads the image. onMeasure works out the ring's
 * square from the measured size, padding and circleWidth. onDraw paints a full background ring,
 * then a clockwise arc from the top for the current progress, then the image inset inside the
 * ring. Progress is stored against max but drawn from sweep, a 0 to 100 percentage that
 * setProgress keeps in step.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatDrawableManager;

import meditor.videostatus.slideshow.photolyrical.R;

public class CircularImageProgressView extends View {

    /**
     * 120 dp in pixels, used when neither dimension is exact.
     */
    private final int defaultSize = dpToPx(120);
    private final int minCircleWidth = 5;
    private final int maxCircleWidth = 75;
    /**
     * Divides the ring diameter to get the image inset; a 285 px ring gives 285/12.66, truncated
     * to 22 px on each side.
     */
    private final float paddingRatio = 12.66f;
    private final int minProgress = 0;
    int circleWidth = 15;
    int progressColor = Color.parseColor("#ffffff");
    int backgroundColor = Color.parseColor("#433d50");
    ColorFilter tintFilter;
    private Paint backgroundPaint, progressPaint, imagePaint;
    private RectF progressRect = new RectF();
    private Rect imageRect = new Rect();
    private int max = 100;
    /**
     * Percentage of the ring to fill, 0 to 100, derived from progress and max.
     */
    private int sweep = 0;
    private int progress = 0;
    private int imageResId = -1;
    /**
     * Applied only when the cipv_tint attribute is present; -1 is just the fallback passed to
     * getColor.
     */
    private int tintColor = -1;
    private Context context;
    private Bitmap mImage;
    private int imagePadding = 0;
    /**
     * While true, the ring is not drawn and setProgress ignores every call.
     */
    private boolean locked = false;
    private boolean hideImage = false;

    public CircularImageProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public CircularImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Loads a drawable resource as a bitmap, drawing non-bitmap drawables onto a new canvas.
     *
     * @param context              the context
     * @param drawableRes          the drawable resource id
     * @return a bitmap of the drawable
     */
    private static Bitmap loadBitmap(Context context, int drawableRes) {

        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableRes);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, so both sides are held at least 1,
            // because createBitmap rejects zero or negative sizes.
            int w = drawable.getIntrinsicWidth();
            w = w <= 0 ? 1 : w;
            int h = drawable.getIntrinsicHeight();
            h = h <= 0 ? 1 : h;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    private void initPaints() {

        backgroundPaint = new BackgroundPaint(this);
        progressPaint = new ProgressPaint(this);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray styles = context.obtainStyledAttributes(attrs,
                    R.styleable.CircularImageProgressView, 0, 0);

            circleWidth = styles.getInteger(R.styleable.CircularImageProgressView_cipv_circleWidth, circleWidth);
            // The attribute is read into sweep and later passed through setProgress, so it is
            // checked against max and converted like any other progress.
            sweep = styles.getInteger(R.styleable.CircularImageProgressView_cipv_progress, sweep);
            imageResId = styles.getResourceId(R.styleable.CircularImageProgressView_cipv_image, imageResId);
            progressColor = styles.getColor(R.styleable.CircularImageProgressView_cipv_progressColor, progressColor);
            backgroundColor = styles.getColor(R.styleable.CircularImageProgressView_cipv_backgroundColor, backgroundColor);
            max = styles.getInt(R.styleable.CircularImageProgressView_cipv_max, max);
            tintColor = styles.getColor(R.styleable.CircularImageProgressView_cipv_tint, tintColor);
            // hasValue separates an unset tint from one that happens to equal the fallback color.
            if (styles.hasValue(R.styleable.CircularImageProgressView_cipv_tint)) {
                tintFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
            // A TypedArray must be recycled after use.
            styles.recycle();
        }
        initImagePaint();
        initPaints();

        if (hasDrawableResource(this.context, imageResId)) {
            mImage = loadBitmap(context, imageResId);
        }

        setProgress(sweep);
    }

    private void initImagePaint() {
        imagePaint = new ColorFilterPaint(this);
    }

    /**
     * Looks up a drawable whose name is the decimal text of the id, and reports true only when
     * that lookup finds a positive id.
     */
    private boolean hasDrawableResource(Context context, int resource) {
        String drawableId = String.valueOf(resource);
        int resId = getResources().getIdentifier(drawableId, "drawable", context.getPackageName());
        return resId > 0;
    }

    public int getCircleWidth() {
        return circleWidth;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!locked) {
            canvas.drawArc(progressRect, 270, 360, false, backgroundPaint);
            // Starts at 270 degrees, the top, and sweeps clockwise; a sweep of 25 draws 90
            // degrees.
            canvas.drawArc(progressRect, 270, ((float) sweep / 100) * 360, false, progressPaint);
        }

        if (!hideImage && mImage != null) {
            canvas.drawBitmap(mImage, null, imageRect, imagePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int chosenWidth = View.getDefaultSize(defaultSize, widthMeasureSpec);
        int chosenHeight = View.getDefaultSize(defaultSize, heightMeasureSpec);

        int chosenDimension = defaultSize;
        int largerDimension;

        // Without an exact size in either direction, measure at the default size
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Both specs become exactly defaultSize, so the view measures as a 120 dp square and
            // the ring is centered in it.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY);
            largerDimension = chosenDimension;
        } else {
            // The ring fits the shorter side and is centered along the longer one.
            chosenDimension = Math.min(chosenWidth, chosenHeight);
            largerDimension = Math.max(chosenWidth, chosenHeight);
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int maxPadding = Math.max(Math.max(paddingLeft, paddingRight), Math.max(paddingTop, paddingBottom));

        // Leaves the widest padding and circleWidth out of the diameter; for example, an exact
        // 300x400 view with no padding and width 15 gives 285.
        int circleDiameter = chosenDimension - maxPadding - circleWidth;

        // For that 300x400 view, top is 400/2 - 285/2 = 200 - 142 = 58 and left is 150 - 142 = 8,
        // giving a rect from 8,58 to 293,343.
        float top = (chosenHeight < chosenWidth) ? (chosenDimension / 2) : (largerDimension / 2);
        top = top - circleDiameter / 2;
        float left = (chosenHeight > chosenWidth) ? chosenDimension / 2 - circleDiameter / 2 : (largerDimension / 2) - circleDiameter / 2;
        progressRect.set(left, top, left + circleDiameter, top + circleDiameter);

        imagePadding = (int) (circleDiameter / paddingRatio);
        imageRect.set((int) left + imagePadding, (int) top + imagePadding, (int) left + circleDiameter - imagePadding, (int) top + circleDiameter - imagePadding);

        // Called last with the possibly replaced specs, so the view's measured size matches the
        // geometry computed above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCircleWidth(int circleWidth) {
        // Clamped to 5..75, so 2 becomes 5 and 100 becomes 75.
        this.circleWidth = circleWidth < minCircleWidth ? minCircleWidth : circleWidth > maxCircleWidth ? maxCircleWidth : circleWidth;

        // The paints are created anew, and layout is requested because onMeasure derives the
        // diameter from circleWidth.
        initPaints();
        requestLayout();
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage = bitmap;
        invalidate();
    }

    public void setImageResource(int imageResId) {
        this.imageResId = imageResId;
        this.mImage = hasDrawableResource(context, this.imageResId) ? loadBitmap(context, this.imageResId) : null;
        invalidate();
    }

    public void setImageTint(int color) {
        this.tintFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        initImagePaint();
        invalidate();
    }

    public void setMax(int max) {
        // Nothing is recomputed or redrawn here; a new max takes effect on the next accepted
        // setProgress.
        this.max = max;
    }

    public void setProgress(int progress1) {
        // Values outside 0..max are dropped silently and the previous progress stays.
        if (!locked && progress1 <= max && progress1 >= minProgress) {
            this.progress = progress1;
            // With max 100 the value is already a percentage; otherwise progress 50 of max 200
            // gives (50/200)*100 = 25.
            this.sweep = max == 100 ? progress1 : (int) (((float) progress / max) * 100);
            invalidate();
        }
    }
}
