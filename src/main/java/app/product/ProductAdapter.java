/*
 * Shows product variants in a RecyclerView, one row per item, each with its first image and a
 * swatch. updateItems replaces both the list and the selection and then redraws. A click on a row
 * that is not already selected calls the listener, stores that item and redraws so the highlight
 * moves. Selection is compared by id, not by object identity. List entries may be null; such a row
 * shows the default image and counts as an item with a null id.
 */
package app.product;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.ui.binding.ItemProductColorBinding;
import app.ui.ext.ImageViewExtensionsKt;
import theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.product.ProductItem;

import su.ias.obbevex.R;

/**
 * Adapter for product variants shown as color swatches, highlighting the selected one.
 *
 * @property onItemClickListener Callback for product selection
 */
public final class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Called with the newly chosen item, which may be null, and only when the selection actually
     * changes.
     */
    public final kotlin.jvm.functions.Function1 onItemClickListener;
    /**
     * May contain nulls. It starts as a one-element list holding null, so one placeholder row
     * shows before any data arrives.
     */
    public List items;
    /**
     * Null means nothing is selected. Then every row whose item or id is null is still drawn as
     * selected, because its null id equals the null selected id.
     */
    public ProductItem selectedItem;

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        public final ItemProductColorBinding binding;

        public ProductViewHolder(ItemProductColorBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemProductColorBinding getBinding() {
            return this.binding;
        }
    }

    public ProductAdapter(kotlin.jvm.functions.Function1 onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.items = kotlin.collections.CollectionsKt.mutableListOf(new Void[]{null});
    }

    /**
     * Updates items and selected item.
     *
     * @param list New product list (null treated as placeholder list)
     * @param productItem Currently selected item
     */
    public final void updateItems(List list, ProductItem productItem) {
        if (list == null) {
            list = kotlin.collections.CollectionsKt.mutableListOf(new Void[]{null});
        }
        this.items = list;
        // The selection is stored as given even if it is absent from the list; bindItem only
        // colors the rows whose id matches it.
        this.selectedItem = productItem;
        notifyDataSetChanged();
    }

    /**
     * Handles item click, updates selection if changed.
     */
    public static final void handleItemClick(ProductAdapter productAdapter, ProductItem productItem, View view) {
        Intrinsics.checkNotNullParameter(productAdapter, "this$0");
        ProductItem selectedItem = productAdapter.selectedItem;
        // Null-safe id comparison: clicking the selected row, or clicking a null row while nothing
        // is selected, does nothing.
        if (!Intrinsics.areEqual(selectedItem != null ? selectedItem.getId() : null, productItem != null ? productItem.getId() : null)) {
            // The listener runs before the field is updated, so inside the callback selectedItem
            // still holds the previous item.
            productAdapter.onItemClickListener.invoke(productItem);
            productAdapter.selectedItem = productItem;
            // A full redraw is needed because both the old and the new selected rows change color.
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemProductColorBinding inflate = ItemProductColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ProductViewHolder(inflate);
    }

    /**
     * Binds the first product image and the selection color to ViewHolder.
     */
    public void bindItem(ProductViewHolder productViewHolder, int i) {
        Intrinsics.checkNotNullParameter(productViewHolder, "holder");
        Context context = productViewHolder.itemView.getContext();
        // The entry may be null, which gives a row with the default image and a null id.
        ProductItem productItem = (ProductItem) this.items.get(i);
        ShapeableImageView imageView = productViewHolder.getBinding().productImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.sivProductImage");
        String str = null;
        List images = productItem != null ? productItem.getImages() : null;
        // Only the first URL is loaded. A null item, a null image list or an empty image list
        // passes null, so the default drawable shows instead.
        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, images != null && !images.isEmpty() ? (String) images.get(0) : null, R.drawable.ic_default_image, null, false, 4, null);
        ShapeableImageView shapeableImageView = productViewHolder.getBinding().productColorView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "holder.binding.sivProductColor");
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String id = productItem != null ? productItem.getId() : null;
        ProductItem productItem2 = this.selectedItem;
        if (productItem2 != null) {
            str = productItem2.getId();
        }
        // Example: if the selected id equals this row's id, the selected theme color is used; any
        // other id, or a null id while something is selected, gets the default color.
        ColorDrawable colorDrawable = Intrinsics.areEqual(id, str) ? new ColorDrawable(ThemeColors.getSelectedColor(context)) : new ColorDrawable(ThemeColors.getDefaultColor(context));
        ImageViewExtensionsKt.loadDrawable(shapeableImageView, colorDrawable);
        // The click handler captures the item bound here, so a click reports this row's item until
        // the row is bound again.
        productViewHolder.itemView.setOnClickListener(view -> handleItemClick(this, productItem, view));
    }

    @Override
    public int getItemCount() {
        // Returns 1 for the placeholder list until updateItems supplies real data.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ProductViewHolder) viewHolder, i);
    }
}
