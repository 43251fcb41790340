/*
 * Shows product sort options as radio buttons in a RecyclerView and tracks which one is selected.
 * Each bound row takes its title from its sort, is checked when that sort equals the selected one,
 * and gets a click handler. A click makes that sort the selection, redraws every row so only it
 * stays checked, then passes the sort to the listener given at construction.
 */
package productssort;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemRadioButtonBinding;

import java.util.List;

import ru.eltalin.obbevex.domain.models.product.ProductSort;

public final class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    /**
     * Kept as given; its order is the order of the rows.
     */
    public final List<ProductSort> sortTypes;
    /**
     * May be null, in which case no row is checked; it is compared by equals with each row's sort.
     */
    public ProductSort selectedSort;
    public final Function1 onItemClickListener;

    public SortAdapter(List<ProductSort> items, ProductSort selectedSort, Function1 onItemClickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.sortTypes = items;
        this.selectedSort = selectedSort;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Redraws the whole list because both the previously checked row and the newly checked row
     * change.
     */
    public final void setSelectedSort(ProductSort selectedSort) {
        this.selectedSort = selectedSort;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sortTypes.size();
    }

    @Override
    public SortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemRadioButtonBinding binding = ItemRadioButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new SortAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SortAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindSort(holder, position);
    }

    /**
     * Updates the selection before calling the listener, so the list already shows the new choice
     * when the listener runs.
     */
    public static final void onSortClicked(SortAdapter this$0, ProductSort productsSortType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(productsSortType, "$productsSortType");
        this$0.setSelectedSort(productsSortType);
        this$0.onItemClickListener.invoke(productsSortType);
    }

    private void bindSort(ViewHolder holder, int position) {
        ProductSort productsSortType = sortTypes.get(position);

        holder.getBinding().rbItem.setText(productsSortType.getTitle());
        // The sort in use is the checked one.
        holder.getBinding().rbItem.setChecked(Intrinsics.areEqual(productsSortType, selectedSort));

        // Set on every bind, so a recycled view drops the handler from its previous position and
        // reports its current sort.
        holder.getBinding().rbItem.setOnClickListener(view -> onSortClicked(SortAdapter.this, productsSortType, view));
    }

    /**
     * Holds the inflated radio-button row binding for reuse.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemRadioButtonBinding binding;

        public ViewHolder(ItemRadioButtonBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemRadioButtonBinding getBinding() {
            return binding;
        }
    }
}
