/*
 * Lists search-result products in a RecyclerView, showing an image per row and reporting clicks.
 * setProducts replaces the list and redraws. Binding looks up the product item whose id matches
 * the product's default id and loads that item's first image URL, with a default drawable. A click
 * passes the Product to the listener, if one was set.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SearchHistoryRecentlyBinding;

import app.ui.ext.ImageViewExtensionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.eltalin.obbevex.domain.models.product.Product;
import ru.eltalin.obbevex.domain.models.product.ProductItem;

import su.ias.obbevex.R;

public final class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ViewHolder> {
    /**
     * Starts empty, so the item count is zero before any data arrives; elements are cast to
     * Product when bound.
     */
    public List products = CollectionsKt.emptyList();
    public Function1 onItemClickListener;

    public final void setOnItemClickListener(Function1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setProducts(List products) {
        // A null list is treated as empty, so getItemCount never works on a null.
        if (products == null) {
            products = CollectionsKt.emptyList();
        }
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ProductSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchHistoryRecentlyBinding binding = SearchHistoryRecentlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ProductSearchAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductSearchAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindItem(holder, position);
    }

    private void bindItem(ProductSearchAdapter.ViewHolder holder, int position) {
        Product item = (Product) products.get(position);

        ProductItem productItem = findMatchingItem(item);

        // When no item matches, image loading is skipped and the image view is not touched.
        if (productItem != null) {
            ImageView imageView = holder.getBinding().ivSearchHistoryRecentlyImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivSearchHistoryRecentlyImage");
            List images = productItem.getImages();
            // Uses only the first image; a null or empty image list gives a null URL, and
            // ic_default_image is passed alongside it.
            ImageViewExtensionsKt.loadUrlWithDefaults(imageView, images != null && !images.isEmpty() ? (String) images.get(0) : null, R.drawable.ic_default_image, null, false, 4, null);
        }


        // The lambda captures the bound Product, so the listener receives the product object
        // rather than a position.
        holder.itemView.setOnClickListener(v -> onProductClick(ProductSearchAdapter.this, item, v));
    }

    public static final void onProductClick(ProductSearchAdapter this$0, Product item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        // Clicks before a listener is set are ignored.
        if (this$0.onItemClickListener != null) {
            Function1 onItemClickListener = this$0.onItemClickListener;
            onItemClickListener.invoke(item);
        }
    }

    // Returns the first item whose id equals the product's default id.
    public final ProductItem findMatchingItem(Product item) {
        String str;
        String defaultId = item.getDefaultId();
        // A null default id is swapped for an empty string before the comparison below.
        if (defaultId == null) {
            str = "";
        } else {
            str = defaultId;
        }

        // Keys are ignored; only values are searched, in the map's iteration order, and the first
        // match wins.
        Map items = item.getItems();

        if (items != null) {
            Iterator it = items.entrySet().iterator();
            while (it.hasNext()) {
                Object element = ((Map.Entry) it.next()).getValue();
                // areEqual tolerates a null item id, which then never matches because the target
                // here is never null.
                if (Intrinsics.areEqual(((ProductItem) element).getId(), str)) {
                    return (ProductItem) element;
                }
            }
        }

        // Null when the map is null or no value matches.
        return null;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final SearchHistoryRecentlyBinding binding;

        public ViewHolder(SearchHistoryRecentlyBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final SearchHistoryRecentlyBinding getBinding() {
            return binding;
        }
    }
}
