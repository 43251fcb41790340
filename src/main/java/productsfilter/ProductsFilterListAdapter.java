/*
 * Lists string variants as checkboxes and keeps a mutable list of the checked ones. Binding
 * restores each box from that list, and toggling a box adds or removes its item and reports the
 * whole list to onSelectionChanged. submitData swaps in new items and a copy of the given
 * selection, then rebinds everything.
 */
package productsfilter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductsFilterCheckBoxItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsFilterListAdapter extends RecyclerView.Adapter {
    /**
     * Receives the adapter's own selected list, not a copy. ProductsFilterExpandableAdapter stores
     * that same list in its map.
     */
    public final Function1<List<String>, Unit> onSelectionChanged;
    public List<String> items;
    public List<String> selected;

    public ProductsFilterListAdapter(Function1<List<String>, Unit> onItemClickListener) {
        this.onSelectionChanged = onItemClickListener;
        this.items = CollectionsKt.emptyList();
        this.selected = new ArrayList<>();
    }

    public static final void onCheckedChanged(ProductsFilterListAdapter productsFilterListAdapter, String item, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(productsFilterListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (isChecked) {
            // Checking appends the item and unchecking removes one equal entry, so the list keeps
            // the order of taps.
            productsFilterListAdapter.selected.add(item);
        } else {
            productsFilterListAdapter.selected.remove(item);
        }
        Function1<List<String>, Unit> onItemClickListener = productsFilterListAdapter.onSelectionChanged;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(productsFilterListAdapter.selected);
        }
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        String item = this.items.get(position);
        itemViewHolder.getBinding().tvProductsFilterCheckBoxName.setText(item);
        // The old listener is removed first so that setChecked, while restoring a recycled row,
        // does not fire onCheckedChanged and change the selection.
        itemViewHolder.getBinding().cbProductsFilterCheckBox.setOnCheckedChangeListener(null);
        // The checked state comes from the selection by string equality, so variants with equal
        // names share one state.
        itemViewHolder.getBinding().cbProductsFilterCheckBox.setChecked(this.selected.contains(item));
        // The new listener captures this row's item, so later taps update the right entry.
        itemViewHolder.getBinding().cbProductsFilterCheckBox.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(this, item, button, isChecked));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ProductsFilterCheckBoxItemBinding inflate = ProductsFilterCheckBoxItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return new ItemViewHolder(inflate);
    }

    public final void submitData(List<String> list, List<String> list2) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.items = list;
        // A null item list becomes empty and a null selection becomes a new empty list. Otherwise
        // the selection is copied, so toggles never modify the caller's list.
        this.selected = list2 != null ? CollectionsKt.toMutableList(list2) : new ArrayList<>();
        // All rows are rebound with the new items and selection.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ProductsFilterCheckBoxItemBinding binding;

        public ItemViewHolder(ProductsFilterCheckBoxItemBinding productsFilterCheckBoxItemBinding) {
            super(productsFilterCheckBoxItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(productsFilterCheckBoxItemBinding, "binding");
            this.binding = productsFilterCheckBoxItemBinding;
        }

        public final ProductsFilterCheckBoxItemBinding getBinding() {
            return this.binding;
        }
    }
}
