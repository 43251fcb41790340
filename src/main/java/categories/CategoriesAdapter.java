/*
 * Shows a list of Category rows in a RecyclerView, each with its name and an optional count, and
 * passes a tapped Category to the callback given at construction. Callers hand a whole new list to
 * submitItems. onCreateViewHolder inflates a row binding, and onBindViewHolder fills that row
 * through bindItem from the current items. getItemCount reads the same items field, so the
 * positions RecyclerView asks for index the list that was submitted last.
 */
package categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.eltalin.obbevex.domain.models.category.Category;

import kotlin.collections.CollectionsKt;

public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    /**
     * May be null; handleItemClick checks it before invoking, so with a null callback taps on a
     * row do nothing.
     */
    public final Function1 onItemClick;

    /**
     * Stays non-null: starts as the list from CollectionsKt.emptyList() and submitItems swaps a null for the same.
     */
    public List items = CollectionsKt.emptyList();

    public CategoriesAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Replaces the whole list and redraws every row; a null argument gets the list from CollectionsKt.emptyList()
     * instead.
     */
    public final void submitItems(List list) {
        List resolved = list;
        if (resolved == null) {
            resolved = CollectionsKt.emptyList();
        }
        // The list is stored before notifying because the rebind that follows reads getItemCount
        // and bindItem from this field.
        this.items = resolved;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the row's layout params resolve against it.
        CategoryItemBinding binding = CategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The raw List element is cast to Category, so an element of any other type throws
        // ClassCastException here.
        Category item = (Category) items.get(position);
        holder.getBinding().nameText.setText(item.getName());
        // A null count hides countText with INVISIBLE rather than GONE, so the row keeps that
        // space and stays aligned; a count of 0 is not null and shows as "0".
        if (item.getCount() != null) {
            holder.getBinding().countText.setVisibility(View.VISIBLE);
            holder.getBinding().countText.setText(String.valueOf(item.getCount()));
        } else {
            holder.getBinding().countText.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every bind so it captures this position's item, because
        // recycled row views are reused for other items.
        holder.itemView.setOnClickListener(v -> handleItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleItemClick(Category item, View v) {
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final CategoryItemBinding getBinding() {
            return this.binding;
        }
    }
}
