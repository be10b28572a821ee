/*
 * Pads every item with the same pixel spacing on all four sides, so neighbouring items end up
 * twice the spacing apart and the outer edges get a single spacing.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a RecyclerView the same spacing, in pixels, on each side.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
