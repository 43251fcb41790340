/*
 * Binds a list of string labels to radio-button rows and keeps one selected label. Each bind
 * checks a row when its label equals selectedValue. A click stores the label through
 * setSelectedValue, which rebinds every row so the old row unchecks, and then hands the label to
 * onItemClickListener.
 */
package jalrilin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemRadioButtonBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows age groups (their labels) as radio buttons; selection is tracked by label, not by position.
 */
public final class JalriLinAdapter extends RecyclerView.Adapter {

    public String selectedValue;
    public final List items;
    public final Function1 onItemClickListener;

    public JalriLinAdapter(String selectedValue, List items, Function1 onItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.selectedValue = selectedValue;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Selection is updated before the listener runs, so the listener already sees the new
     * selectedValue.
     */
    public static final void onItemClicked(JalriLinAdapter jalriLinAdapter, String item, View view) {
        Intrinsics.checkNotNullParameter(jalriLinAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        jalriLinAdapter.setSelectedValue(item);
        jalriLinAdapter.onItemClickListener.invoke(item);
    }

    public void bindItem(AgeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // items is a raw List and each element is cast to String here, so a non-String element
        // throws ClassCastException.
        final String label = (String) this.items.get(position);
        ItemRadioButtonBinding binding = holder.getBinding();
        binding.rbItem.setText(label);
        // areEqual tolerates null, so a null selectedValue leaves every row unchecked; duplicate
        // labels would both show as checked.
        binding.rbItem.setChecked(Intrinsics.areEqual(label, this.selectedValue));
        JalriLinAdapter adapter = this;
        // The click listener is reset on every bind because a recycled holder still carries the
        // previous row's label.
        binding.rbItem.setOnClickListener(view -> onItemClicked(adapter, label, view));
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemRadioButtonBinding binding = ItemRadioButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AgeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast succeeds.
        bindItem((AgeViewHolder) holder, position);
    }

    /**
     * notifyDataSetChanged rebinds all rows, since the position of the previously checked row is
     * not stored.
     */
    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    public static final class AgeViewHolder extends RecyclerView.ViewHolder {
        public final ItemRadioButtonBinding binding;

        public AgeViewHolder(ItemRadioButtonBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemRadioButtonBinding getBinding() {
            return this.binding;
        }
    }
}
