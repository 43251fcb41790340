/*
 * Offsets items of a mixed product list by their adapter view type. Grid cells get side gaps from
 * gridSpacing plus half of it above and below, and banner rows get bannerSpacing above and below.
 * Other types, and views without a position, keep zero offsets. The type values come from
 * ProductsAdapter.ViewType, so both classes must agree on them.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.presentation.main.products.ProductsAdapter;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int gridSpacing;
    public final int bannerSpacing;
    
    public GridSpacingDecoration(int spanCount, int gridSpacing, int bannerSpacing) {
        this.spanCount = spanCount;
        this.gridSpacing = gridSpacing;
        this.bannerSpacing = bannerSpacing;
    }
    
    @Override
    public void getItemOffsets(final @NonNull Rect outRect, final @NonNull View view, final @NonNull RecyclerView parent, final @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        final int position = parent.getChildAdapterPosition(view);
        if (position == -1) {
            return;
        }
        final Integer viewType = ((adapter != null) ? Integer.valueOf(adapter.getItemViewType(position)) : null);
        if ((viewType != null && (int)viewType == ProductsAdapter.ViewType.TYPE_GRID.getValue())) {
            // With gridSpacing 16 and spanCount 2, each side gets 8 and top and bottom get 8 each,
            // so two neighbouring cells end up 16 apart. A spanCount of 0 would throw on division.
            outRect.left = gridSpacing / spanCount;
            outRect.right = gridSpacing / spanCount;
            outRect.top = gridSpacing / 2;
            outRect.bottom = gridSpacing / 2;
        }
        else if ((viewType != null && (int)viewType == ProductsAdapter.ViewType.TYPE_BANNER.getValue())) {
            outRect.top = bannerSpacing;
            outRect.bottom = bannerSpacing;
        }
    }
}
