package app.product;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import app.ui.binding.ProductPropBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for grouped product properties: each row shows a group title and a nested list.
 *
 * @property groups Map of group names to their values
 * @property onBindComplete Callback invoked after last item is bound
 */
public final class GroupedProductAdapter extends RecyclerView.Adapter {

    public Map groups;
    public kotlin.jvm.functions.Function0 onBindComplete;

    /**
     * ViewHolder for one group row.
     *
     * @property binding Inflated row binding
     */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {

        public final ProductPropBinding binding;

        public GroupViewHolder(ProductPropBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ProductPropBinding getBinding() {
            return this.binding;
        }
    }

    public GroupedProductAdapter() {
        // Starts empty so item count is 0 until groups are set.
        this.groups = kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Notifies completion of binding the last item.
     */
    public static final void notifyLastItemBound(GroupedProductAdapter groupedProductAdapter) {
        Intrinsics.checkNotNullParameter(groupedProductAdapter, "this$0");
        kotlin.jvm.functions.Function0 callback = groupedProductAdapter.onBindComplete;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void setOnBindComplete(kotlin.jvm.functions.Function0 onBindComplete) {
        this.onBindComplete = onBindComplete;
    }

    /**
     * Updates groups and refreshes RecyclerView.
     *
     * @param groups New group data (null treated as empty)
     */
    public final void setGroups(Map groups) {
        if (groups == null) {
            groups = kotlin.collections.MapsKt.emptyMap();
        }
        this.groups = groups;
        notifyDataSetChanged();
    }

    public final String getGroupName(int position) {
        // Position indexes the key order of the map; that order must stay stable between count and
        // bind.
        return (String) kotlin.collections.CollectionsKt.toList(this.groups.keySet()).get(position);
    }

    /**
     * Creates GroupViewHolder with ProductPropBinding.
     */
    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProductPropBinding inflate = ProductPropBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GroupViewHolder(inflate);
    }

    /**
     * Binds group title and its values to ViewHolder.
     */
    public void bindHolder(GroupViewHolder groupViewHolder, int i) {
        Intrinsics.checkNotNullParameter(groupViewHolder, "holder");
        // Copies the keys to a list on every bind, so each bind costs time linear in the group
        // count.
        Object obj = kotlin.collections.CollectionsKt.toList(this.groups.keySet()).get(i);
        Map productsMap = (Map) this.groups.get((String) obj);
        groupViewHolder.getBinding().titleText.setText((CharSequence) obj);
        // A fresh nested adapter per bind; recycled rows never keep the previous group's values.
        PropertiesAdapter propertiesAdapter = new PropertiesAdapter();
        groupViewHolder.getBinding().valuesRecycler.setAdapter(propertiesAdapter);
        propertiesAdapter.setDetails((String) obj, productsMap);
        // Runs only when the last position is bound; posting defers the callback until after this
        // layout pass.
        if (i == this.groups.size() - 1) {
            groupViewHolder.itemView.post(() -> notifyLastItemBound(this));
        }
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((GroupViewHolder) viewHolder, i);
    }
}
