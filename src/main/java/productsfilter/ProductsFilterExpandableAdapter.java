/*
 * Shows one row per extra filter property from a key-to-ExtraProps map, and gives each row its own
 * ProductsFilterListAdapter of variant checkboxes. A row first lists at most five variants. With
 * more than five, an expand label wired through ExpandClickListener to onItemClick swaps between
 * the first five and the full list. Checkbox changes travel upward: the nested adapter reports its
 * chosen list, and the row's callback stores it in selected under the property key and passes the
 * whole map to onSelectionChanged. submitData replaces both maps and rebinds every row.
 */
package productsfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ext.ViewExtensionsKt;

import app.ui.binding.ProductsFilterExtraPropsBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ru.eltalin.obbevex.domain.models.product.filter.ExtraProps;

import su.ias.obbevex.R;

public final class ProductsFilterExpandableAdapter extends RecyclerView.Adapter {
    /**
     * Receives this adapter's own selected map, not a copy, after every checkbox change. The row
     * callback skips it when it is null.
     */
    public final Function1<Map<String, List<String>>, Unit> onSelectionChanged;
    /**
     * Row order is the map's iteration order, because bindItem indexes a list built from its
     * entries.
     */
    public Map<String, ExtraProps> items;
    /**
     * Maps each property key to the variants chosen for it. Each submitData replaces it with a
     * fresh mutable copy.
     */
    public Map<String, List<String>> selected;

    public ProductsFilterExpandableAdapter(Function1<Map<String, List<String>>, Unit> onItemClickListener) {
        this.onSelectionChanged = onItemClickListener;
        this.items = MapsKt.emptyMap();
        this.selected = new LinkedHashMap<>();
    }

    public final String getExtraPropsTitle(Context context, String name) {
        // A null property name is formatted as an empty string. The result is the label shown
        // while a row is collapsed.
        String string = context.getString(R.string.pattern_filter_extra_props, name == null ? "" : name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026\n        name ?: \"\"\n    )");
        return string;
    }

    public final String getRollUpLabel(Context context) {
        String string = context.getString(R.string.roll_up);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.roll_up)");
        return string;
    }

    /**
     * Entry point used by ExpandClickListener; it only forwards to onItemClick.
     */
    public static void onExpandClick(Ref.BooleanRef expanded, ProductsFilterListAdapter productsFilterListAdapter, ExtraProps extraProps, ProductsFilterExpandableAdapter productsFilterExpandableAdapter, String key, ItemViewHolder itemViewHolder, String expandLabel, String rollUpLabel, View view) {
        onItemClick(expanded, productsFilterListAdapter, extraProps, productsFilterExpandableAdapter, key, itemViewHolder, expandLabel, rollUpLabel, view);
    }

    public static final void onItemClick(Ref.BooleanRef expanded, ProductsFilterListAdapter productsFilterListAdapter, ExtraProps extraProps, ProductsFilterExpandableAdapter productsFilterExpandableAdapter, String key, ItemViewHolder itemViewHolder, String expandLabel, String rollUpLabel, View view) {
        List<String> list;
        Intrinsics.checkNotNullParameter(expanded, "$expanded");
        Intrinsics.checkNotNullParameter(productsFilterListAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(extraProps, "$value");
        Intrinsics.checkNotNullParameter(productsFilterExpandableAdapter, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(expandLabel, "$expandLabel");
        Intrinsics.checkNotNullParameter(rollUpLabel, "$rollUpLabel");
        // The flag is true while the full list is showing. A click then cuts back to the first
        // five variants and restores the expand label; otherwise all variants and the roll-up
        // label are shown. For example, with eight variants the first click shows all eight and
        // the second returns to five.
        if (expanded.element) {
            list = extraProps.getVariants();
            if (list != null) {
                list = CollectionsKt.take(list, 5);
            }
            // The selection stored for this key is handed over again, so checked boxes stay
            // checked when the visible list changes.
            productsFilterListAdapter.submitData(list, productsFilterExpandableAdapter.selected.get(key));
            itemViewHolder.getBinding().expandText.setText(expandLabel);
        } else {
            productsFilterListAdapter.submitData(extraProps.getVariants(), productsFilterExpandableAdapter.selected.get(key));
            itemViewHolder.getBinding().expandText.setText(rollUpLabel);
        }
        // Flipped last, so the branch above acted on the state from before this click.
        expanded.element = !expanded.element;
    }

    /**
     * Every bind makes a new nested adapter and a new flag, so a recycled or rebound row always
     * starts collapsed.
     */
    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        Pair<String, ExtraProps> item = MapsKt.toList(this.items).get(position);
        String key = item.component1();
        ExtraProps props = item.component2();
        itemViewHolder.getBinding().titleText.setText(props.getName());
        // Stores the chosen variants of this property and reports the whole selection
        Function1<List<String>, Unit> onVariantsChanged = it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // Replaces the property's previous list with the nested adapter's current selection
            // list; the whole map is then reported.
            ProductsFilterExpandableAdapter.getSelected(ProductsFilterExpandableAdapter.this).put(key, it);
            Function1<Map<String, List<String>>, Unit> onSelectionChanged = ProductsFilterExpandableAdapter.getOnSelectionChanged(ProductsFilterExpandableAdapter.this);
            if (onSelectionChanged != null) {
                onSelectionChanged.invoke(ProductsFilterExpandableAdapter.getSelected(ProductsFilterExpandableAdapter.this));
            }
            return Unit.INSTANCE;
        };
        ProductsFilterListAdapter productsFilterListAdapter = new ProductsFilterListAdapter(onVariantsChanged);
        itemViewHolder.getBinding().valuesRecycler.setAdapter(productsFilterListAdapter);
        // Starts false, meaning collapsed, which matches the five-item list submitted below.
        Ref.BooleanRef expanded = new Ref.BooleanRef();
        List<String> variants = props.getVariants();
        Integer num = 0;
        if (variants != null) {
            num = Integer.valueOf(variants.size());
        }
        // A property with a null variant list counts as having no variants.
        Intrinsics.checkNotNull(num);
        // The toggle appears only above five variants: with exactly five it is hidden, and with
        // six it is shown.
        if (num.intValue() > 5) {
            Context context = itemViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            String extraPropsTitle = getExtraPropsTitle(context, props.getName());
            Context context2 = itemViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "holder.itemView.context");
            String rollUpLabel = getRollUpLabel(context2);
            // The labels are resolved now from the row's context and captured by the listener.
            itemViewHolder.getBinding().expandText.setOnClickListener(new ExpandClickListener(expanded, productsFilterListAdapter, props, ProductsFilterExpandableAdapter.this, key, itemViewHolder, extraPropsTitle, rollUpLabel));
            itemViewHolder.getBinding().expandText.setText(extraPropsTitle);
            TextView textView = itemViewHolder.getBinding().expandText;
            Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.tvProductsFilterExtraPropsExpand");
            ViewExtensionsKt.show(textView);
        } else {
            TextView textView2 = itemViewHolder.getBinding().expandText;
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.binding.tvProductsFilterExtraPropsExpand");
            ViewExtensionsKt.hide(textView2);
        }
        // The initial content is at most the first five variants. A null list is passed through,
        // and the nested adapter treats it as empty.
        List<String> variants2 = props.getVariants();
        if (variants2 != null) {
            variants2 = CollectionsKt.take(variants2, 5);
        }
        productsFilterListAdapter.submitData(variants2, this.selected.get(key));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        ProductsFilterExtraPropsBinding inflate = ProductsFilterExtraPropsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return new ItemViewHolder(inflate);
    }

    public final void submitData(Map<String, ExtraProps> map, Map<String, List<String>> map2) {
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        this.items = map;
        // The caller's selection is copied into a new mutable map, and null becomes an empty one,
        // so row callbacks never write into the caller's map.
        this.selected = map2 != null ? MapsKt.toMutableMap(map2) : new LinkedHashMap<>();
        // Rebinds every row, which rebuilds the nested adapters and collapses any expanded row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        bindItem((ItemViewHolder) holder, position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ProductsFilterExtraPropsBinding binding;

        public ItemViewHolder(ProductsFilterExtraPropsBinding productsFilterExtraPropsBinding) {
            super(productsFilterExtraPropsBinding.getRoot());
            Intrinsics.checkNotNullParameter(productsFilterExtraPropsBinding, "binding");
            this.binding = productsFilterExtraPropsBinding;
        }

        public final ProductsFilterExtraPropsBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Static accessors read by the row callback in bindItem.
     */
    public static final Map<String, List<String>> getSelected(ProductsFilterExpandableAdapter productsFilterExpandableAdapter) {
        return productsFilterExpandableAdapter.selected;
    }

    public static final Function1<Map<String, List<String>>, Unit> getOnSelectionChanged(ProductsFilterExpandableAdapter productsFilterExpandableAdapter) {
        return productsFilterExpandableAdapter.onSelectionChanged;
    }
}
