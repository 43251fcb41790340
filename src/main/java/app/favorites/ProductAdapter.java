/*
 * Shows favorite products in a RecyclerView, with one FavoriteItemBinding row per product showing
 * rating, image, name, old price, discount, price, a delete button and a basket button. The owner
 * feeds data through setProducts and setBasketItems, each of which rebinds every row. It can also
 * register three optional callbacks that receive the clicked ProductItem. Basket state is looked
 * up by product id in basketItems: a product already in the basket shows a check icon, and its
 * basket button does nothing.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.format.FloatFormatsKt;
import app.ui.binding.FavoriteItemBinding;
import app.ui.ext.ImageViewExtensionsKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.product.ProductItem;

import su.ias.obbevex.R;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder. The constructor and setProducts keep it non-null
     * by substituting an empty list.
     */
    public List products;
    /**
     * Keyed by product id. Only the keys are read, to mark products already in the basket.
     */
    public Map basketItems;
    /**
     * Each listener may be null, in which case the matching click is ignored.
     */
    public Function1 onItemClickListener;
    public Function1 onFavoriteClickListener;
    public Function1 onBasketClickListener;
    
    /**
     * The click handlers read the listener field when the click happens, so a listener set after
     * binding still receives clicks on rows bound earlier.
     */
    public static final void onBindViewHolder$lambda$1(final ProductAdapter this$0, final ProductItem productItem, final View view) {
        final Function1 onItemClickListener = this$0.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(productItem);
        }
    }
    
    public static final void onBindViewHolder$lambda$2(final ProductAdapter this$0, final ProductItem productItem, final View view) {
        final Function1 onFavoriteClickListener = this$0.onFavoriteClickListener;
        if (onFavoriteClickListener != null) {
            onFavoriteClickListener.invoke(productItem);
        }
    }
    
    public static final void onBindViewHolder$lambda$3(final ProductAdapter this$0, final ProductItem productItem, final View view) {
        final Function1 onBasketClickListener = this$0.onBasketClickListener;
        if (onBasketClickListener != null) {
            onBasketClickListener.invoke(productItem);
        }
    }
    
    public ProductAdapter() {
        products = CollectionsKt.emptyList();
        basketItems = MapsKt.emptyMap();
    }
    
    public final void setOnItemClickListener(final @Nullable Function1 listener) {
        onItemClickListener = listener;
    }
    
    public final void setOnFavoriteClickListener(final @Nullable Function1 listener) {
        onFavoriteClickListener = listener;
    }
    
    public final void setOnBasketClickListener(final @Nullable Function1 listener) {
        onBasketClickListener = listener;
    }
    
    /**
     * Replaces the map rather than merging into it, then rebinds all rows so the basket icons
     * update.
     */
    public final void setBasketItems(final @NonNull Map basketItems) {
        Intrinsics.checkNotNullParameter(basketItems, "basketItems");
        this.basketItems = basketItems;
        this.notifyDataSetChanged();
    }
    
    @Override
    public @NonNull ProductViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row uses the same layout.
        final FavoriteItemBinding binding = FavoriteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ProductViewHolder(binding);
    }
    
    @Override
    public int getItemCount() {
        return products.size();
    }
    
    @Override
    public void onBindViewHolder(final @NonNull ProductAdapter.ProductViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ProductItem productItem = (ProductItem) products.get(position);
        final Context context = holder.itemView.getContext();
        // The rating is shown with one decimal only when it is present and above 0. INVISIBLE
        // rather than GONE keeps the view's space in the row.
        if ((productItem.getRatingShoppilot() != null) && productItem.getRatingShoppilot() > 0.0f) {
            holder.getBinding().tvRating.setVisibility(View.VISIBLE);
            holder.getBinding().tvRating.setText(FloatFormatsKt.formatOneDecimal(productItem.getRatingShoppilot()));
        }
        else {
            holder.getBinding().tvRating.setVisibility(View.INVISIBLE);
        }
        final ImageView ivFavoriteImage = holder.getBinding().ivImage;
        Intrinsics.checkNotNullExpressionValue(ivFavoriteImage, "holder.binding.ivFavoriteImage");
        final List images = productItem.getImages();
        // Uses only the first image; a null or empty list loads the default drawable.
        ImageViewExtensionsKt.loadUrlWithDefaults(ivFavoriteImage, (images != null && !images.isEmpty()) ? (String) images.get(0) : null, R.drawable.ic_default_image, null, false, 4, null);
        holder.getBinding().tvName.setText((CharSequence)productItem.getModelName());
        final TextView tvOldPrice = holder.getBinding().tvOldPrice;
        final String set_OldPrice;
        // The old price is shown only when it exceeds the current price, with a missing price
        // counted as 0. For example, old 1200 with price 999 shows 1200 struck through, while old
        // 999 with price 999 shows empty text.
        if ((productItem.getOldPrice() != null) && (productItem.getOldPrice() > ((productItem.getPrice() != null) ? ((float)productItem.getPrice()) : 0.0f))) {
            // Strike through the old price
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | 0x10);
            set_OldPrice = FloatFormatsKt.formatWithSpaces(productItem.getOldPrice());
        }
        else {
            set_OldPrice = "";
        }
        tvOldPrice.setText((CharSequence)set_OldPrice);
        if (productItem.getDiscountValue() != null && productItem.getDiscountValue() > 0.0f) {
            holder.getBinding().tvOldPriceDiscount.setVisibility(View.VISIBLE);
            // The discount is formatted with three decimals into the discount string resource, and
            // a percent sign is appended after formatting.
            holder.getBinding().tvOldPriceDiscount.setText((CharSequence)(String.format(context.getString(R.string.discount), FloatFormatsKt.formatThreeDecimals(productItem.getDiscountValue())) + '%'));
        }
        else {
            holder.getBinding().tvOldPriceDiscount.setVisibility(View.INVISIBLE);
        }
        // A missing price is shown as 0 through the price string resource.
        holder.getBinding().tvPrice.setText(String.format(context.getString(R.string.price), FloatFormatsKt.formatWithSpaces((productItem.getPrice() != null) ? ((float)productItem.getPrice()) : 0.0f)));
        holder.itemView.setOnClickListener(view -> onBindViewHolder$lambda$1(this, productItem, view));
        holder.getBinding().btnDelete.setOnClickListener(view -> onBindViewHolder$lambda$2(this, productItem, view));
        // A product already in the basket gets the check icon and a null click listener, so
        // tapping it does nothing. This also clears a listener left over from the recycled row's
        // previous product.
        if (basketItems.containsKey(productItem.getId())) {
            holder.getBinding().btnBasket.setIcon(context.getDrawable(R.drawable.ic_check_clear));
            holder.getBinding().btnBasket.setOnClickListener(null);
        }
        else {
            holder.getBinding().btnBasket.setIcon(context.getDrawable(R.drawable.ic_cart));
            holder.getBinding().btnBasket.setOnClickListener(view -> onBindViewHolder$lambda$3(this, productItem, view));
        }
    }
    
    /**
     * A null list becomes an empty list, so the adapter shows no rows instead of failing in
     * getItemCount.
     */
    public final void setProducts(final @Nullable List products) {
        List set_Products = products;
        if (products == null) {
            set_Products = CollectionsKt.emptyList();
        }
        this.products = set_Products;
        this.notifyDataSetChanged();
    }
    
    /**
     * Keeps the inflated binding so onBindViewHolder can reach each row's views directly.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public @NonNull final FavoriteItemBinding binding;
        
        public ProductViewHolder(final @NonNull FavoriteItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        
        public final @NonNull FavoriteItemBinding getBinding() {
            return this.binding;
        }
    }
}
