/*
 * A single-choice list of strings shown as radio buttons in a RecyclerView. The adapter holds the
 * selected string, and binding checks each row whose text equals it. A click stores the clicked
 * string, rebinds every row, then passes the string to the supplied callback.
 */
package app.calbenex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemRadioButtonBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewAdapter extends RecyclerView.Adapter {

    public static final class ReviewItemViewHolder extends RecyclerView.ViewHolder {

        public final ItemRadioButtonBinding binding;

        public final ItemRadioButtonBinding getBinding() {
            return this.binding;
        }

        public ReviewItemViewHolder(final ItemRadioButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stored as given. bindItem casts each element to String, so the list must hold only strings.
     */
    public final List items;
    public final Function1 onItemClickListener;

    /**
     * May be null or absent from items, in which case no row is checked.
     */
    public String selectedItem;

    public ReviewAdapter(String selectedItem,
                         final List items,
                         final Function1 onItemClickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.selectedItem = selectedItem;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ReviewItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemRadioButtonBinding binding = ItemRadioButtonBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(
                binding,
                "inflate(LayoutInflater.f….context), parent, false)"
        );
        return new ReviewItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(final ReviewItemViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final String item = (String) this.items.get(position);
        holder.binding.rbItem.setText(item);
        // Compared by value with a null-tolerant check. With items ["A","B"] and selectedItem "B",
        // only position 1 is checked; duplicate strings would all be checked.
        holder.binding.rbItem.setChecked(Intrinsics.areEqual(item, this.selectedItem));
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.binding.rbItem.setOnClickListener(
                view -> ReviewAdapter.onItemClicked(this, item, view)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int p) {
        this.bindItem((ReviewAdapter.ReviewItemViewHolder) viewHolder, p);
    }

    public final void selectItem(final String selectedItem) {
        this.selectedItem = selectedItem;
        // The previously checked row sits in another holder and is only cleared when it is
        // rebound, hence the full refresh.
        notifyDataSetChanged();
    }

    public static final void onItemClicked(ReviewAdapter this_, String item, View it) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Selection is updated before the callback runs, so the listener sees the adapter already
        // showing the new choice.
        this_.selectItem(item);
        this_.onItemClickListener.invoke(item);
    }
}
