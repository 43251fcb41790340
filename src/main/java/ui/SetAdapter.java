/*
 * Shows product sets in a RecyclerView, each row with a title, up to three product slots and a
 * see-all button. setSets replaces the list and rebinds every row. bindSet clears the three slots,
 * fills one slot per product in order and wires each slot to the shared onProductClick callback,
 * then wires the button to onSetClick. The callbacks are read at tap time, and a tap does nothing
 * while its callback is unset.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemSetBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import ru.eltalin.obbevex.domain.models.product.Product;
import ru.eltalin.obbevex.domain.models.set.Set;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class SetAdapter extends RecyclerView.Adapter<SetAdapter.ViewHolder> {
    /**
     * Shared by all three slots; receives the tapped Product.
     */
    public Function1 onProductClick;
    /**
     * Receives the whole Set when its see-all button is tapped.
     */
    public Function1 onSetClick;
    /**
     * Empty until setSets is called, so getItemCount starts at 0.
     */
    public List<Set> sets = CollectionsKt.emptyList();

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so bindSet reaches the title, slots and button through one object.
         */
        public final ItemSetBinding binding;

        public ViewHolder(ItemSetBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemSetBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Slot 1 tap; the product is the one captured when the row was last bound.
     */
    public static final void onFirstProductClick(SetAdapter setAdapter, Product product, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(setAdapter, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        // Returns early while no product callback is set; otherwise the field is copied into a
        // local for the call.
        if (setAdapter.onProductClick == null || (onItemClickListener = setAdapter.onProductClick) == null) {
            return;
        }
        onItemClickListener.invoke(product);
    }

    /**
     * Slot 2 tap; behaves like the slot 1 handler and calls the same onProductClick.
     */
    public static final void onSecondProductClick(SetAdapter setAdapter, Product product, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(setAdapter, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        if (setAdapter.onProductClick == null || (onItemClickListener = setAdapter.onProductClick) == null) {
            return;
        }
        onItemClickListener.invoke(product);
    }

    /**
     * See-all tap; passes the set captured when the row was last bound.
     */
    public static final void onSetItemClick(SetAdapter setAdapter, Set set, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(setAdapter, "this$0");
        Intrinsics.checkNotNullParameter(set, "$item");
        // Returns early while no set callback is set.
        if (setAdapter.onSetClick == null || (onItemClickListener = setAdapter.onSetClick) == null) {
            return;
        }
        onItemClickListener.invoke(set);
    }

    /**
     * Slot 3 tap; behaves like the other two slot handlers.
     */
    public static final void onThirdProductClick(SetAdapter setAdapter, Product product, View view) {
        Function1 onItemClickListener;
        Intrinsics.checkNotNullParameter(setAdapter, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        if (setAdapter.onProductClick == null || (onItemClickListener = setAdapter.onProductClick) == null) {
            return;
        }
        onItemClickListener.invoke(product);
    }

    /**
     * Every slot is cleared first, so slots beyond the product count stay empty on a recycled
     * holder.
     */
    public void bindSet(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The position must be a valid index into sets.
        final Set set = this.sets.get(i);
        // The title is set before the models check, so a set without products still shows its
        // title.
        viewHolder.getBinding().tvSetTitle.setText(set.getTitle());
        viewHolder.getBinding().ivProduct1.setImageDrawable(null);
        viewHolder.getBinding().tvProduct1.setText("");
        // Removing the listener also makes taps on an empty slot do nothing.
        viewHolder.getBinding().clProduct1.setOnClickListener(null);
        viewHolder.getBinding().ivProduct2.setImageDrawable(null);
        viewHolder.getBinding().tvProduct2.setText("");
        viewHolder.getBinding().clProduct2.setOnClickListener(null);
        viewHolder.getBinding().ivProduct3.setImageDrawable(null);
        viewHolder.getBinding().tvProduct3.setText("");
        viewHolder.getBinding().clProduct3.setOnClickListener(null);
        Collection collection = (Collection) set.getModels();
        // A null or empty models list skips straight to hiding the button, leaving the title and
        // three cleared slots.
        if (collection != null && !collection.isEmpty()) {
            List<Product> models = set.getModels();
            Intrinsics.checkNotNull(models);
            // size is read once, while the list itself is fetched again through getModels on each
            // pass.
            final int size = models.size();
            // Only the first three products of a set are shown.
            for (int index = 0; index < size; index++) {
                List<Product> currentModels = set.getModels();
                Intrinsics.checkNotNull(currentModels);
                final Product product = currentModels.get(index);
                // Indexes 0, 1 and 2 go to slots 1, 2 and 3, and index 3 or more ends the loop.
                // Example: a set of five products fills three slots and does not show the last
                // two.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            break;
                        }
                        ImageView product3Image = viewHolder.getBinding().ivProduct3;
                        Intrinsics.checkNotNullExpressionValue(product3Image, "holder.binding.ivSetProduct3");
                        // Each slot passes the product's preview image and the default-image
                        // drawable to loadUrlWithDefaults.
                        ImageViewExtensionsKt.loadUrlWithDefaults(product3Image, product.getPreviewImage(), R.drawable.ic_default_image, null, false, 4, null);
                        viewHolder.getBinding().tvProduct3.setText(product.getName());
                        viewHolder.getBinding().clProduct3.setOnClickListener(view -> SetAdapter.onThirdProductClick(this, product, view));
                    } else {
                        ImageView product2Image = viewHolder.getBinding().ivProduct2;
                        Intrinsics.checkNotNullExpressionValue(product2Image, "holder.binding.ivSetProduct2");
                        ImageViewExtensionsKt.loadUrlWithDefaults(product2Image, product.getPreviewImage(), R.drawable.ic_default_image, null, false, 4, null);
                        viewHolder.getBinding().tvProduct2.setText(product.getName());
                        viewHolder.getBinding().clProduct2.setOnClickListener(view -> SetAdapter.onSecondProductClick(this, product, view));
                    }
                } else {
                    ImageView product1Image = viewHolder.getBinding().ivProduct1;
                    Intrinsics.checkNotNullExpressionValue(product1Image, "holder.binding.ivSetProduct1");
                    ImageViewExtensionsKt.loadUrlWithDefaults(product1Image, product.getPreviewImage(), R.drawable.ic_default_image, null, false, 4, null);
                    viewHolder.getBinding().tvProduct1.setText(product.getName());
                    viewHolder.getBinding().clProduct1.setOnClickListener(view -> SetAdapter.onFirstProductClick(this, product, view));
                }
            }
            // The button text comes from the set and is written only when the set has products.
            viewHolder.getBinding().btnSeeAll.setText(set.getShowMoreText());
            viewHolder.getBinding().btnSeeAll.setOnClickListener(view -> SetAdapter.onSetItemClick(this, set, view));
            // Made visible again here because an earlier bind of this recycled row may have hidden
            // it.
            viewHolder.getBinding().btnSeeAll.setVisibility(0);
            return;
        }
        // Visibility 4 is View.INVISIBLE, so the row keeps the button's space.
        viewHolder.getBinding().btnSeeAll.setVisibility(4);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemSetBinding binding = ItemSetBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(binding);
    }

    /**
     * Setters only store callbacks; no rebind is needed because the handlers read the fields at
     * tap time.
     */
    public final void setOnSetClickListener(Function1 onItemClickListener) {
        this.onSetClick = onItemClickListener;
    }

    public final void setOnProductClickListener(Function1 onItemClickListener) {
        this.onProductClick = onItemClickListener;
    }

    /**
     * A null list is treated as empty, and every row is rebound.
     */
    public final void setSets(List<Set> list) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.sets = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.sets.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindSet(viewHolder, i);
    }
}
