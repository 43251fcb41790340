/*
 * Sets item offsets for a linear RecyclerView. Along the scroll axis, each item gets half of
 * spacing on each side, except the outer side of the first and last item, which takes the optional
 * edge value instead. Across the axis, every item takes the edge values, and a null edge value
 * counts as 0. For example, a vertical list with spacing 16 and topSpacing 8 gets 8 above the
 * first item and 8 + 8 between any two items.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Orientation orientation;
    public final int spacing;
    /**
     * These four edge values are nullable. Each null is read as 0 wherever it applies.
     */
    public final Integer topSpacing;
    public final Integer leftSpacing;
    public final Integer rightSpacing;
    public final Integer bottomSpacing;
    
    public ListSpacingDecoration(final Orientation decorationOrientation, int spacing, final Integer topSpacing, final Integer leftSpacing, final Integer rightSpacing, final Integer bottomSpacing) {
        Intrinsics.checkNotNullParameter(decorationOrientation, "decorationOrientation");
        this.orientation = decorationOrientation;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }
    
    /**
     * HORIZONTAL spaces items by their left and right offsets, and VERTICAL by their top and
     * bottom offsets.
     */
    public enum Orientation {
        HORIZONTAL, VERTICAL;
    }
    
    @Override
    public void getItemOffsets(final @NonNull Rect outRect, final @NonNull View view, final @NonNull RecyclerView parent, final @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        final int position = parent.getChildAdapterPosition(view);
        // A single-item list takes this first-item branch, so its far edge gets spacing / 2 rather
        // than the end edge value.
        if (position == 0) {
            switch (orientation) {
                case HORIZONTAL:
                    outRect.top = ((topSpacing != null) ? ((int)topSpacing) : 0);
                    outRect.left = ((leftSpacing != null) ? ((int)leftSpacing) : 0);
                    outRect.right = spacing / 2;
                    outRect.bottom = ((bottomSpacing != null) ? ((int)bottomSpacing) : 0);
                    break;
                case VERTICAL:
                    outRect.top = ((topSpacing != null) ? ((int)topSpacing) : 0);
                    outRect.left = ((leftSpacing != null) ? ((int)leftSpacing) : 0);
                    outRect.right = ((rightSpacing != null) ? ((int)rightSpacing) : 0);
                    outRect.bottom = spacing / 2;
                    break;
            }
        }
        else if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            switch (orientation) {
                case HORIZONTAL:
                    outRect.top = ((topSpacing != null) ? ((int)topSpacing) : 0);
                    outRect.left = spacing / 2;
                    outRect.right = ((rightSpacing != null) ? ((int)rightSpacing) : 0);
                    outRect.bottom = ((bottomSpacing != null) ? ((int)bottomSpacing) : 0);
                    break;
                case VERTICAL:
                    outRect.top = spacing / 2;
                    outRect.left = ((leftSpacing != null) ? ((int)leftSpacing) : 0);
                    outRect.right = ((rightSpacing != null) ? ((int)rightSpacing) : 0);
                    outRect.bottom = ((bottomSpacing != null) ? ((int)bottomSpacing) : 0);
                    break;
            }
        }
        else {
            // Middle items split spacing evenly, so two neighbours together add up to spacing. An
            // odd spacing loses one pixel: 15 gives 7 + 7.
            switch (orientation) {
                case HORIZONTAL:
                    outRect.top = ((topSpacing != null) ? ((int)topSpacing) : 0);
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                    outRect.bottom = ((bottomSpacing != null) ? ((int)bottomSpacing) : 0);
                    break;
                case VERTICAL:
                    outRect.top = spacing / 2;
                    outRect.right = ((rightSpacing != null) ? ((int)rightSpacing) : 0);
                    outRect.left = ((leftSpacing != null) ? ((int)leftSpacing) : 0);
                    outRect.bottom = spacing / 2;
                    break;
            }
        }
    }
}
