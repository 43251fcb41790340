/*
 * Shows products in a RecyclerView as discount cards and turns taps into calls on four optional
 * callbacks. setProducts and setFavoriteIds replace their lists and rebind every row. For each
 * row, onBindViewHolder calls bindProduct, which uses findMatchingItem to pick the product's
 * default item and fills rating, main image, price, old price, discount and favorite state from
 * it. bindPhotos then fills the color previews, and an AR label appears for the first item with an
 * AR model when showDiscount is true. The static click helpers read the callback fields at tap
 * time and do nothing when a callback is unset.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import app.format.FloatFormatsKt;
import app.ui.binding.ItemDiscountWeekBinding;

import products.ProductListView;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.eltalin.obbevex.domain.models.product.Product;
import ru.eltalin.obbevex.domain.models.product.ProductDelivery;
import ru.eltalin.obbevex.domain.models.product.ProductItem;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> implements ProductListView {
    /**
     * Receives the product's ProductDelivery when the delivery label is tapped; while null, those
     * taps are ignored.
     */
    public Function1 onDeliveryClick;
    /**
     * Called with an item and true from the outlined heart, or with an item and false from the red
     * heart.
     */
    public Function2 onFavoriteToggle;
    /**
     * Called with the AR item, not the default item, when the AR label is tapped.
     */
    public Function1 onItemClick;
    /**
     * Called with the whole Product when its card is tapped.
     */
    public Function1 onProductClick;
    /**
     * Fixed at construction; the AR label shows only when this is true and the product has an item
     * with a non-blank AR model.
     */
    public final boolean showDiscount;
    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing binds before setProducts is
     * called.
     */
    public List<Product> products = CollectionsKt.emptyList();
    /**
     * Holds product ids, not item ids; each bind checks the row's product against it with a linear
     * scan.
     */
    public List<String> favoriteIds = CollectionsKt.emptyList();

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so bindProduct reaches every card view through one object.
         */
        public final ItemDiscountWeekBinding binding;

        public ViewHolder(ItemDiscountWeekBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemDiscountWeekBinding getBinding() {
            return this.binding;
        }
    }

    public ProductAdapter(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    /**
     * The product comes from the lambda created in bindProduct, so it is the product the row
     * showed when it was last bound.
     */
    public static final void onDeliveryInfoClick(ProductAdapter productAdapter, Product product, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(productAdapter, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        // Returns early when no delivery callback is set; otherwise the field is copied into a
        // local for the call.
        if (productAdapter.onDeliveryClick == null || (onItemClickListener = productAdapter.onDeliveryClick) == null) {
            return;
        }
        // A product without delivery is ignored, even though the listener is set.
        ProductDelivery delivery = product.getDelivery();
        if (delivery == null) {
            return;
        }
        onItemClickListener.invoke(delivery);
    }

    /**
     * productItem is the first item with an AR model, captured when the AR listener was set.
     */
    public static final void onDiscountItemClick(ProductAdapter productAdapter, ProductItem productItem, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(productAdapter, "this$0");
        if (productAdapter.onItemClick == null || (onItemClickListener = productAdapter.onItemClick) == null) {
            return;
        }
        onItemClickListener.invoke(productItem);
    }

    /**
     * Tap on the outlined heart of a product whose id is not in favoriteIds; true is passed as the
     * second argument.
     */
    public static final void onFavoriteClick(ProductAdapter productAdapter, ProductItem productItem, View view) {
        Function2 function2;
        Intrinsics.checkNotNullParameter(productAdapter, "this$0");
        if (productAdapter.onFavoriteToggle == null || (function2 = productAdapter.onFavoriteToggle) == null) {
            return;
        }
        function2.invoke(productItem, Boolean.TRUE);
    }

    /**
     * Card tap; the listener gets the Product itself rather than any of its items.
     */
    public static final void onProductCardClick(ProductAdapter productAdapter, Product product, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(productAdapter, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        if (productAdapter.onProductClick == null || (onItemClickListener = productAdapter.onProductClick) == null) {
            return;
        }
        onItemClickListener.invoke(product);
    }

    /**
     * Tap on the red heart of a product already in favoriteIds; false is passed as the second
     * argument.
     */
    public static final void onUnfavoriteClick(ProductAdapter productAdapter, ProductItem productItem, View view) {
        Function2 function2;
        Intrinsics.checkNotNullParameter(productAdapter, "this$0");
        if (productAdapter.onFavoriteToggle == null || (function2 = productAdapter.onFavoriteToggle) == null) {
            return;
        }
        function2.invoke(productItem, Boolean.FALSE);
    }

    /**
     * Returns the list last given to setProducts, or the initial empty list.
     */
    public final List<Product> getProducts() {
        return this.products;
    }

    // Returns the item whose id equals the product's default id.
    public final ProductItem findMatchingItem(Product product) {
        String defaultId = product.getDefaultId();
        // A null default id is replaced before the comparison, so an item whose id is null can
        // never match it.
        if (defaultId == null) {
            defaultId = "";
        }
        Map<String, ProductItem> items = product.getItems();
        // A product without an items map has no default item; bindProduct then hides the rating
        // and heart and falls back to defaults for image and price.
        if (items == null) {
            return null;
        }
        // Returns the first match in the map's iteration order, so when two entries share the
        // default id the earlier one wins.
        Iterator<Map.Entry<String, ProductItem>> it = items.entrySet().iterator();
        while (it.hasNext()) {
            ProductItem item = it.next().getValue();
            if (Intrinsics.areEqual(item.getId(), defaultId)) {
                return item;
            }
        }
        // Also reached for an empty map or when no id matches.
        return null;
    }

    public final void bindPhotos(ItemDiscountWeekBinding itemDiscountWeekBinding, Product product) {
        ArrayList photos = new ArrayList();
        Map<String, ProductItem> items = product.getItems();
        if (items != null) {
            // LinkedHashMap keeps the source map's iteration order, so photos follow the same
            // order as the items.
            Map withColorImages = new LinkedHashMap();
            for (Map.Entry<String, ProductItem> entry : items.entrySet()) {
                String colorImage = entry.getValue().getColorImage();
                // Null and blank color images are dropped here, which is why the checkNotNull
                // below cannot fail.
                if (!(colorImage == null || StringsKt.isBlank(colorImage))) {
                    withColorImages.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator it = withColorImages.entrySet().iterator();
            while (it.hasNext()) {
                String photo = ((ProductItem) ((Map.Entry) it.next()).getValue()).getColorImage();
                Intrinsics.checkNotNull(photo);
                photos.add(photo);
            }
        }
        // Four color previews, the fifth slot shows how many more colors exist.
        int i = 0;
        // All five slots are visited even when there are fewer photos, so slots left over from a
        // recycled row are hidden instead of keeping old images.
        while (i < 5) {
            // str is null for every slot past the last photo, and a null str hides that slot.
            String str = i < photos.size() ? (String) photos.get(i) : null;
            // The nested checks send i to one view each: values 0 to 3 go to color views 1 to 4,
            // and 4 goes to the more-colors text.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 4) {
                                TextView colorMoreText = itemDiscountWeekBinding.tvDiscountWeekColorMore;
                                // Example: with 7 color images, views 1 to 4 show the first four
                                // and this text reads +3; with exactly 5 it reads +1; with 4 or
                                // fewer, str is null and the text is hidden.
                                if (str != null) {
                                    colorMoreText.setVisibility(0);
                                    TextView moreText = itemDiscountWeekBinding.tvDiscountWeekColorMore;
                                    StringBuilder append = new StringBuilder().append('+');
                                    moreText.setText(append.append(photos.size() - 4).toString());
                                } else {
                                    // Visibility 4 is View.INVISIBLE, so the view keeps its space
                                    // and the card layout does not shift.
                                    colorMoreText.setVisibility(4);
                                }
                            }
                        } else if (str != null) {
                            itemDiscountWeekBinding.cvDiscountWeekColor4.setVisibility(0);
                            ImageView color4Image = itemDiscountWeekBinding.ivDiscountWeekColor4;
                            Intrinsics.checkNotNullExpressionValue(color4Image, "binding.ivDiscountWeekColor4");
                            ImageViewExtensionsKt.loadUrlWithDefaults(color4Image, str, R.drawable.ic_default_image, null, true, 4, null);
                        } else {
                            itemDiscountWeekBinding.cvDiscountWeekColor4.setVisibility(4);
                        }
                    } else if (str != null) {
                        itemDiscountWeekBinding.cvDiscountWeekColor3.setVisibility(0);
                        ImageView color3Image = itemDiscountWeekBinding.ivDiscountWeekColor3;
                        Intrinsics.checkNotNullExpressionValue(color3Image, "binding.ivDiscountWeekColor3");
                        ImageViewExtensionsKt.loadUrlWithDefaults(color3Image, str, R.drawable.ic_default_image, null, true, 4, null);
                    } else {
                        itemDiscountWeekBinding.cvDiscountWeekColor3.setVisibility(4);
                    }
                } else if (str != null) {
                    itemDiscountWeekBinding.cvDiscountWeekColor2.setVisibility(0);
                    ImageView color2Image = itemDiscountWeekBinding.ivDiscountWeekColor2;
                    Intrinsics.checkNotNullExpressionValue(color2Image, "binding.ivDiscountWeekColor2");
                    ImageViewExtensionsKt.loadUrlWithDefaults(color2Image, str, R.drawable.ic_default_image, null, true, 4, null);
                } else {
                    itemDiscountWeekBinding.cvDiscountWeekColor2.setVisibility(4);
                }
            } else if (str != null) {
                itemDiscountWeekBinding.cvDiscountWeekColor1.setVisibility(0);
                ImageView color1Image = itemDiscountWeekBinding.ivDiscountWeekColor1;
                Intrinsics.checkNotNullExpressionValue(color1Image, "binding.ivDiscountWeekColor1");
                ImageViewExtensionsKt.loadUrlWithDefaults(color1Image, str, R.drawable.ic_default_image, null, true, 4, null);
            } else {
                itemDiscountWeekBinding.cvDiscountWeekColor1.setVisibility(4);
            }
            i++;
        }
    }

    public void bindProduct(ViewHolder viewHolder, int i) {
        ProductItem arItem;
        List images;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The position must be a valid index into products; that list changes only through
        // setProducts, which also rebinds.
        final Product product = this.products.get(i);
        // Null when the product has no items or none matches its default id; each block below
        // handles that case separately.
        final ProductItem findMatchingItem = findMatchingItem(product);
        // First item that has an AR model.
        Map<String, ProductItem> items = product.getItems();
        if (items != null) {
            // Only items with a non-blank AR model are kept, in the source map's order.
            Map withArModels = new LinkedHashMap();
            Iterator it = items.entrySet().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String arModel = ((ProductItem) ((Map.Entry) next).getValue()).getArModel();
                if (!(arModel == null || StringsKt.isBlank(arModel))) {
                    withArModels.put(((Map.Entry) next).getKey(), ((Map.Entry) next).getValue());
                }
            }
            // Takes the first kept entry, or leaves arItem null when no item has an AR model.
            Iterator arIterator = withArModels.entrySet().iterator();
            while (true) {
                if (!arIterator.hasNext()) {
                    arItem = null;
                    break;
                }
                ProductItem candidate = (ProductItem) ((Map.Entry) arIterator.next()).getValue();
                if (candidate != null) {
                    arItem = candidate;
                    break;
                }
            }
        } else {
            arItem = null;
        }
        final ProductItem productItem = arItem;
        // Example: with showDiscount false the AR label stays hidden even when an item has an AR
        // model.
        final boolean showAr = productItem != null && this.showDiscount;
        // The rating is hidden when there is no matching item, the rating is null, or it is zero
        // or below; only a positive value is formatted and shown.
        if ((findMatchingItem == null ? null : findMatchingItem.getRatingShoppilot()) == null || findMatchingItem.getRatingShoppilot().floatValue() <= 0.0f) {
            viewHolder.getBinding().tvDiscountWeekRating.setVisibility(4);
        } else {
            viewHolder.getBinding().tvDiscountWeekRating.setVisibility(0);
            TextView ratingText = viewHolder.getBinding().tvDiscountWeekRating;
            Float ratingShoppilot = findMatchingItem.getRatingShoppilot();
            Intrinsics.checkNotNull(ratingShoppilot);
            ratingText.setText(FloatFormatsKt.formatOneDecimal(ratingShoppilot.floatValue()));
        }
        ImageView imageView = viewHolder.getBinding().ivDiscountWeekImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivDiscountWeekImage");
        // Only the first image is used; an empty image list is treated as no image.
        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, (findMatchingItem == null || (images = findMatchingItem.getImages()) == null || images.isEmpty()) ? null : (String) images.get(0), R.drawable.ic_default_image, null, false, 4, null);
        // The color previews come from all of the product's items, not only the default one.
        bindPhotos(viewHolder.getBinding(), product);
        // When the label is shown, the listener gets the AR item; when it is hidden, the listener
        // is cleared so a recycled row keeps none from another product.
        if (showAr) {
            viewHolder.getBinding().tvDiscountWeekAr.setVisibility(0);
            if (productItem != null) {
                viewHolder.getBinding().tvDiscountWeekAr.setOnClickListener(view -> ProductAdapter.onDiscountItemClick(this, productItem, view));
            }
        } else {
            viewHolder.getBinding().tvDiscountWeekAr.setVisibility(4);
            viewHolder.getBinding().tvDiscountWeekAr.setOnClickListener(null);
        }
        // Set for every product; onDeliveryInfoClick drops taps for products whose delivery is
        // null.
        viewHolder.getBinding().tvDiscountWeekDelivery.setOnClickListener(view -> ProductAdapter.onDeliveryInfoClick(this, product, view));
        // Results are not used.
        product.getDelivery();
        viewHolder.getBinding().tvDiscountWeekDelivery.getVisibility();
        viewHolder.getBinding().tvDiscountWeekName.setText(product.getName());
        boolean showOldPrice = false;
        // The old price shows only when it is above the current price, and a null current price
        // counts as 0. Example: old 1200 with price 990 shows 1200; old 990 with price 990 clears
        // the text.
        if ((findMatchingItem == null ? null : findMatchingItem.getOldPrice()) != null) {
            Float oldPrice = findMatchingItem.getOldPrice();
            Intrinsics.checkNotNull(oldPrice);
            Float currentPrice = findMatchingItem.getPrice();
            showOldPrice = oldPrice.floatValue() > (currentPrice != null ? currentPrice.floatValue() : 0.0f);
        }
        if (showOldPrice) {
            TextView oldPriceText = viewHolder.getBinding().tvDiscountWeekOldPrice;
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, ORed into the flags the view already has.
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | 16);
            TextView oldPriceView = viewHolder.getBinding().tvDiscountWeekOldPrice;
            Float oldPrice = findMatchingItem.getOldPrice();
            Intrinsics.checkNotNull(oldPrice);
            oldPriceView.setText(FloatFormatsKt.formatWithSpaces(oldPrice));
        } else {
            // The view is emptied rather than hidden, so it keeps its place in the layout.
            viewHolder.getBinding().tvDiscountWeekOldPrice.setText("");
        }
        // The badge shows only for a positive discount: the R.string.discount format gets
        // formatThreeDecimals of the value, and a percent sign is appended after formatting.
        if ((findMatchingItem == null ? null : findMatchingItem.getDiscountValue()) == null || findMatchingItem.getDiscountValue().floatValue() <= 0.0f) {
            viewHolder.getBinding().tvDiscountWeekOldPriceDiscount.setVisibility(4);
        } else {
            viewHolder.getBinding().tvDiscountWeekOldPriceDiscount.setVisibility(0);
            TextView discountText = viewHolder.getBinding().tvDiscountWeekOldPriceDiscount;
            StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
            String discountFormat = viewHolder.itemView.getContext().getString(R.string.discount);
            Intrinsics.checkNotNullExpressionValue(discountFormat, "holder.itemView.context.\u2026String(R.string.discount)");
            Float discountValue = findMatchingItem.getDiscountValue();
            Intrinsics.checkNotNull(discountValue);
            String discount = String.format(discountFormat, Arrays.copyOf(new Object[]{FloatFormatsKt.formatThreeDecimals(discountValue)}, 1));
            Intrinsics.checkNotNullExpressionValue(discount, "format(format, *args)");
            discountText.setText(discount + "%");
        }
        TextView priceText = viewHolder.getBinding().tvDiscountWeekPrice;
        StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
        String priceFormat = viewHolder.itemView.getContext().getString(R.string.price);
        Intrinsics.checkNotNullExpressionValue(priceFormat, "holder.itemView.context.getString(R.string.price)");
        // The price falls back to 0 when there is no matching item or its price is null, so the
        // price text is set on every bind.
        float price = 0.0f;
        if (findMatchingItem != null) {
            Float itemPrice = findMatchingItem.getPrice();
            if (itemPrice != null) {
                price = itemPrice;
            }
        }
        String format = String.format(priceFormat, Arrays.copyOf(new Object[]{FloatFormatsKt.formatWithSpaces(price)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        priceText.setText(format);
        // The heart needs a matching item, because the favorite callback receives that item.
        if (findMatchingItem != null) {
            viewHolder.getBinding().ivDiscountWeekFavorite.setVisibility(0);
            // Membership is checked with the product's id, while both heart listeners pass the
            // default item.
            if (CollectionsKt.contains(this.favoriteIds, product.getId())) {
                viewHolder.getBinding().ivDiscountWeekFavorite.setImageResource(R.drawable.ic_favorites_red);
                viewHolder.getBinding().ivDiscountWeekFavorite.setOnClickListener(view -> ProductAdapter.onUnfavoriteClick(this, findMatchingItem, view));
            } else {
                viewHolder.getBinding().ivDiscountWeekFavorite.setImageResource(R.drawable.ic_favorites_stroke);
                viewHolder.getBinding().ivDiscountWeekFavorite.setOnClickListener(view -> ProductAdapter.onFavoriteClick(this, findMatchingItem, view));
            }
        } else {
            viewHolder.getBinding().ivDiscountWeekFavorite.setVisibility(4);
        }
        // Set last and on every bind, replacing the listener the recycled row held for its
        // previous product.
        viewHolder.itemView.setOnClickListener(view -> ProductAdapter.onProductCardClick(this, product, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ItemDiscountWeekBinding binding = ItemDiscountWeekBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(binding);
    }

    /**
     * Each setter only stores its callback; no rebind is needed because the click helpers read the
     * fields at tap time.
     */
    public final void setOnItemClickListener(Function1 onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

    public final void setOnDeliveryClickListener(Function1 onItemClickListener) {
        this.onDeliveryClick = onItemClickListener;
    }

    public final void setOnFavoriteToggleListener(Function2 function2) {
        this.onFavoriteToggle = function2;
    }

    public final void setOnProductClickListener(Function1 onItemClickListener) {
        this.onProductClick = onItemClickListener;
    }

    /**
     * A null list is treated as empty, which shows every heart as outlined; all rows rebind
     * because any of them may change.
     */
    public final void setFavoriteIds(List<String> list) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.favoriteIds = list;
        notifyDataSetChanged();
    }

    @Override
    public final void setProducts(List<Product> list) {
        // A null list means no rows; notifyDataSetChanged then rebinds against the new list.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.products = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindProduct(viewHolder, i);
    }
}
