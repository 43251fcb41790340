/*
 * Shows Category items in a RecyclerView. setItems swaps in a new list and redraws everything.
 * onCreateViewHolder inflates one CategoryMainItemBinding per row, and onBindViewHolder passes
 * each row to bindCategory, which loads the icon, sets the name and attaches a click listener. A
 * click hands that row's Category to the function given to the constructor. The items list is the
 * one piece of state that counting, binding and click handling all read.
 */
package app.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryMainItemBinding;

import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.eltalin.obbevex.domain.models.category.Category;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class CategoriesAdapter extends RecyclerView.Adapter {
    /**
     * Receives the clicked Category; the listener checks it for null before calling it.
     */
    public final Function1 onCategoryClick;
    /**
     * Starts empty so getItemCount returns 0 until setItems is first called.
     */
    public List items = CollectionsKt.emptyList();

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryMainItemBinding binding;

        public CategoryViewHolder(CategoryMainItemBinding categoryMainItemBinding) {
            super(categoryMainItemBinding.getRoot());
            this.binding = categoryMainItemBinding;
        }

        public final CategoryMainItemBinding getBinding() {
            return this.binding;
        }
    }

    public CategoriesAdapter(Function1 onItemClickListener) {
        this.onCategoryClick = onItemClickListener;
    }

    /**
     * The listener captures this Category object, not the position, so a click reports the item
     * this row was last bound to.
     */
    public void bindCategory(CategoryViewHolder categoryViewHolder, int i) {
        final Category category = (Category) this.items.get(i);
        ImageView imageView = categoryViewHolder.getBinding().ivCategoryMain;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivCategoryMain");
        // The icon falls back to R.drawable.ic_default_image.
        ImageViewExtensionsKt.loadUrl(imageView, category.getIcon(), R.drawable.ic_default_image, null, false);
        categoryViewHolder.getBinding().tvCategoryMainName.setText(category.getName());
        // The listener is replaced on every bind because rows are recycled, so a reused row never
        // reports the item it showed before.
        categoryViewHolder.itemView.setOnClickListener(view -> CategoriesAdapter.bindCategory$lambda$3$lambda$2(this, category, view));
    }

    public static final void bindCategory$lambda$3$lambda$2(CategoriesAdapter categoriesAdapter, Category category, View view) {
        Intrinsics.checkNotNullParameter(categoriesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(category, "$item");
        Function1 onItemClickListener = categoriesAdapter.onCategoryClick;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(category);
        }
    }

    /**
     * A null list is treated as empty. The whole list is replaced and every row is rebound through
     * notifyDataSetChanged, with no item-by-item diffing.
     */
    public final void setItems(List list) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.items = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CategoryMainItemBinding categoryMainItemBindingInflate = CategoryMainItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(categoryMainItemBindingInflate, "inflate(\n            Lay…          false\n        )");
        return new CategoryViewHolder(categoryMainItemBindingInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        bindCategory((CategoryViewHolder) viewHolder, i);
    }
}
