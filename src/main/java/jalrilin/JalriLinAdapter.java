package jalrilin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.agegroup.AgeGroup;

import app.ui.binding.ItemRadioButtonBinding;

import ff.l_2;

import gf.j_2;

import java.util.List;

/**
 * Shows age groups as radio buttons; selection is tracked by label, not by position.
 */
public final class JalriLinAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case no item is checked.
     */
    public String selectedValue;
    public final List items;
    public final l_2 onItemClickListener;

    public JalriLinAdapter(String selectedValue, List items, l_2 onItemClickListener) {
        super();
        j_2.f(items, "items");
        j_2.f(onItemClickListener, "onItemClickListener");
        this.selectedValue = selectedValue;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Updates the selection before notifying the listener, so the list is redrawn with the new
     * choice.
     */
    public static final void onItemClicked(JalriLinAdapter jalriLinAdapter, String item, View view) {
        j_2.f(jalriLinAdapter, "this$0");
        j_2.f(item, "$item");
        jalriLinAdapter.setSelectedValue(item);
        jalriLinAdapter.onItemClickListener.invoke(item);
    }

    public void bindItem(AgeViewHolder holder, int position) {
        j_2.f(holder, "holder");
        // The label is both the displayed text and the value compared with selectedValue.
        final String label = ((AgeGroup) this.items.get(position)).getLabel();
        ItemRadioButtonBinding binding = holder.getBinding();
        binding.radioButton.setText(label);
        // Every bind resets the checked state, so recycled views never keep a stale check.
        binding.radioButton.setChecked(j_2.a(label, this.selectedValue));
        JalriLinAdapter adapter = this;
        // The click passes the label string, not the position, to the listener.
        binding.radioButton.setOnClickListener(view -> onItemClicked(adapter, label, view));
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.f(parent, "parent");
        ItemRadioButtonBinding binding = ItemRadioButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        j_2.e(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AgeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AgeViewHolder) holder, position);
    }

    /**
     * Rebinds the whole list because the old checked row's position is not tracked.
     */
    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    public static final class AgeViewHolder extends RecyclerView.ViewHolder {
        public final ItemRadioButtonBinding binding;

        public AgeViewHolder(ItemRadioButtonBinding binding) {
            super(binding.getRoot());
            j_2.f(binding, "binding");
            this.binding = binding;
        }

        public final ItemRadioButtonBinding getBinding() {
            return this.binding;
        }
    }
}
