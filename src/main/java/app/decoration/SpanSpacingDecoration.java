/*
 * Spaces a grid of spanCount columns so that each gap between columns equals spacing and the outer
 * edges get none. It adds half of spacing above rows after the first and below every row. The
 * column comes from the adapter position, so this holds only when each item fills one span.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpanSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    
    public SpanSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(final @NonNull Rect outRect, final @NonNull View view, final @NonNull RecyclerView parent, final @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        final int position = parent.getChildAdapterPosition(view);
        final int column = position % spanCount;
        // With spacing 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so each inner gap is 30.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - ((column + 1) * spacing) / spanCount;
        if ((int)position >= spanCount) {
            outRect.top = spacing / 2;
        }
        outRect.bottom = spacing / 2;
    }
}
