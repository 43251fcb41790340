/*
 * Shows search suggestion strings as text rows in a RecyclerView and reports which one was tapped.
 * setItems swaps the list, treating null as empty, and redraws all rows. Each bind sets the row
 * text and installs a click handler that hands that string to the listener, if one is set.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.NameItemBinding;

import java.util.List;

public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {
    /**
     * Empty until setItems is called; elements are cast to String when bound.
     */
    public List items = CollectionsKt.emptyList();
    public Function1 onItemClickListener;

    public final void setOnItemClickListener(Function1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setItems(List items) {
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        this.items = items;
        // Redraws every row, as no per-item change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NameItemBinding binding = NameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new SuggestionAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SuggestionAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindItem(holder, position);
    }

    private void bindItem(SuggestionAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and lies between 0 and getItemCount minus one.
        String item = (String) items.get(position);

        holder.getBinding().name.setText(item);

        // Set on each bind so a recycled row reports its current string, not the one from its
        // earlier position.
        holder.itemView.setOnClickListener(v -> onItemClick(SuggestionAdapter.this, item, v));
    }

    public static final void onItemClick(SuggestionAdapter this$0, String item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        // With no listener registered, taps do nothing.
        if (this$0.onItemClickListener != null) {
            Function1 onItemClickListener = this$0.onItemClickListener;
            onItemClickListener.invoke(item);
        }
    }

    /**
     * Holds the name-row binding so bindItem can reach the text view.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final NameItemBinding binding;

        public ViewHolder(NameItemBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final NameItemBinding getBinding() {
            return binding;
        }
    }
}
