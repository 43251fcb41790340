/*
 * Shows one switch per entry of a key-to-label map and records which keys are switched on. The
 * selected map holds the value "Y" for each key turned on. Binding reads it to set each switch,
 * and toggling a switch stores or removes its key and reports the whole map to onSelectionChanged.
 * submitData swaps in new entries and a copy of the given selection, then rebinds everything.
 */
package productsfilter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductsFilterSwitchBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsFilterMapAdapter extends RecyclerView.Adapter {
    /**
     * Receives the adapter's own selected map, not a copy, after every toggle.
     */
    public final Function1<Map<String, String>, Unit> onSelectionChanged;
    public Map<String, String> items;
    /**
     * Keys absent from items are kept and reported along with the others.
     */
    public Map<String, String> selected;

    public ProductsFilterMapAdapter(Function1<Map<String, String>, Unit> onItemClickListener) {
        this.onSelectionChanged = onItemClickListener;
        this.items = MapsKt.emptyMap();
        this.selected = new LinkedHashMap<>();
    }

    /**
     * Checking stores "Y" under its key; unchecking removes the
     * key, then the whole selection map is reported.
     */
    public static final void onCheckedChanged(ProductsFilterMapAdapter productsFilterMapAdapter, String key, String value, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(productsFilterMapAdapter, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(value, "$value");
        if (isChecked) {
            productsFilterMapAdapter.selected.put(key, "Y");
        } else {
            productsFilterMapAdapter.selected.remove(key);
        }
        Function1<Map<String, String>, Unit> onItemClickListener = productsFilterMapAdapter.onSelectionChanged;
        if (onItemClickListener != null) {
            // The same map instance is passed each time, so a receiver holding it sees later
            // toggles until submitData replaces it.
            onItemClickListener.invoke(productsFilterMapAdapter.selected);
        }
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Positions follow the iteration order of items. The entry's key identifies the switch,
        // and its value is only the label.
        Pair<String, String> item = MapsKt.toList(this.items).get(position);
        String key = item.component1();
        String value = item.component2();
        itemViewHolder.getBinding().nameText.setText(value);
        // Removing the listener before setChecked keeps the restore step from firing
        // onCheckedChanged for the previous row's key.
        itemViewHolder.getBinding().filterSwitch.setOnCheckedChangeListener(null);
        // A switch is on only when the stored value equals "Y", which is what a tap stores.
        itemViewHolder.getBinding().filterSwitch.setChecked(this.selected.containsKey(key) && Intrinsics.areEqual(this.selected.get(key), "Y"));
        // The listener captures this row's key, so a tap updates that entry.
        itemViewHolder.getBinding().filterSwitch.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(this, key, value, button, isChecked));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ProductsFilterSwitchBinding inflate = ProductsFilterSwitchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return new ItemViewHolder(inflate);
    }

    public final void submitData(Map<String, String> map, Map<String, String> map2) {
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        this.items = map;
        // The selection is copied, or started empty when null. Entries with any value other than
        // "Y" are kept but show as off: given {k: "N"}, the switch for k is off, and turning it on
        // replaces the value with "Y".
        this.selected = map2 != null ? MapsKt.toMutableMap(map2) : new LinkedHashMap<>();
        // Rebinds all rows with the new data.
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
        public final ProductsFilterSwitchBinding binding;

        public ItemViewHolder(ProductsFilterSwitchBinding productsFilterSwitchBinding) {
            super(productsFilterSwitchBinding.getRoot());
            Intrinsics.checkNotNullParameter(productsFilterSwitchBinding, "binding");
            this.binding = productsFilterSwitchBinding;
        }

        public final ProductsFilterSwitchBinding getBinding() {
            return this.binding;
        }
    }
}
