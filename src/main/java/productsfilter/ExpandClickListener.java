/*
 * Click handler for a filter property's expand label. It holds the row state and labels captured
 * when the row was bound, and forwards each click, with the clicked view, to
 * ProductsFilterExpandableAdapter.onExpandClick, which swaps the visible variants.
 */
package productsfilter;

import android.view.View;

import kotlin.jvm.internal.Ref;

import ru.eltalin.obbevex.domain.models.product.filter.ExtraProps;

public final class ExpandClickListener implements View.OnClickListener {
    /**
     * Shared with onItemClick, which reads it and flips it on every click. True means the full
     * variant list is showing.
     */
    public final Ref.BooleanRef expandedState;
    public final ProductsFilterListAdapter adapter;
    public final ExtraProps props;
    public final ProductsFilterExpandableAdapter parentAdapter;
    public final String key;
    public final ProductsFilterExpandableAdapter.ItemViewHolder holder;
    /**
     * Shown while collapsed; rollUpLabel is shown while expanded.
     */
    public final String expandLabel;
    public final String rollUpLabel;

    public ExpandClickListener(Ref.BooleanRef expandedState, ProductsFilterListAdapter adapter, ExtraProps props,
                        ProductsFilterExpandableAdapter parentAdapter, String key,
                        ProductsFilterExpandableAdapter.ItemViewHolder holder, String expandLabel, String rollUpLabel) {
        this.expandedState = expandedState;
        this.adapter = adapter;
        this.props = props;
        this.parentAdapter = parentAdapter;
        this.key = key;
        this.holder = holder;
        this.expandLabel = expandLabel;
        this.rollUpLabel = rollUpLabel;
    }

    @Override
    public final void onClick(View view) {
        ProductsFilterExpandableAdapter.onExpandClick(expandedState, adapter, props,
                parentAdapter, key, holder, expandLabel, rollUpLabel, view);
    }
}
