package categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryItemBinding;

import ff.l_2;

import gf.j_2;

import java.util.List;

import ru.eltalin.obbevex.domain.models.category.Category;

import te.o_2;

/**
 * Adapter for a list of Category rows; a row tap passes its Category to onItemClick.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    public final l_2 onItemClick;

    /**
     * Stays non-null: starts as the list from o_2.j() and submitItems swaps a null for the same.
     */
    public List items = o_2.j();

    public CategoriesAdapter(l_2 onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Replaces the whole list and redraws every row; a null argument gets the list from o_2.j()
     * instead.
     */
    public final void submitItems(List list) {
        List resolved = list;
        if (resolved == null) {
            resolved = o_2.j();
        }
        this.items = resolved;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.f(parent, "parent");
        CategoryItemBinding binding = CategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // The message is the text of the inflate call, reported if the result were null.
        j_2.e(binding, "inflate(\n            Lay…          false\n        )");
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(CategoryViewHolder holder, int position) {
        j_2.f(holder, "holder");
        // The cast assumes every element is a Category; any other type throws ClassCastException
        // here.
        Category item = (Category) items.get(position);
        holder.getBinding().nameText.setText(item.getName());
        // INVISIBLE rather than GONE keeps the count's space, so names line up whether or not a
        // count is shown.
        if (item.getCount() != null) {
            holder.getBinding().countText.setVisibility(View.VISIBLE);
            holder.getBinding().countText.setText(String.valueOf(item.getCount()));
        } else {
            holder.getBinding().countText.setVisibility(View.INVISIBLE);
        }
        // The listener is reset on each bind, so a reused holder never reports the item it showed
        // before.
        holder.itemView.setOnClickListener(v -> handleItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleItemClick(Category item, View v) {
        // A null callback makes taps do nothing rather than throw.
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            j_2.f(binding, "binding");
            this.binding = binding;
        }

        public final CategoryItemBinding getBinding() {
            return this.binding;
        }
    }
}
