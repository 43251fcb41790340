/*
 * Inner adapter that shows one story's pages as images in the snapping page list. StoriesAdapter
 * keeps one instance per story position and fills it through setPages, which refreshes every item.
 * getPage is the tolerant lookup used to read the page under the shared index when a story is
 * activated.
 */
package go;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.StoriesPageItemBinding;

import java.util.List;

import ru.eltalin.obbevex.domain.models.stories.StoriesPage;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class StoriesPagesAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so the adapter reports zero items until setPages is called.
     */
    public List pages = CollectionsKt.emptyList();

    /**
     * Returns null for any index the list rejects instead of throwing. For example, with two
     * pages, getPage(2) or getPage(-1) yields null, and callers then treat the page as having no
     * link.
     */
    public final StoriesPage getPage(int position) {
        StoriesPage page = null;
        try {
            page = (StoriesPage) this.pages.get(position);
        } catch (Exception exception) {
        }
        return page;
    }

    public final void setPages(List pages) {
        // A null list is replaced with an empty one, so getItemCount and bindPage never
        // dereference null.
        if (pages == null) {
            pages = CollectionsKt.emptyList();
        }

        this.pages = pages;
        // A full refresh, because the whole page list may be replaced when a recycled holder is
        // rebound for another story.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    public void bindPage(PageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StoriesPage page = (StoriesPage) this.pages.get(position);
        ImageView imageView = holder.getBinding().ivStoriesPage;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivStoriesPage");
        // Loads the page picture into the image view, falling back to the default image drawable.
        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, page.getPicture(), R.drawable.ic_default_image, null, false, 4, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPage((PageViewHolder) holder, position);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StoriesPageItemBinding binding = StoriesPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new PageViewHolder(binding);
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final StoriesPageItemBinding binding;

        public PageViewHolder(StoriesPageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final StoriesPageItemBinding getBinding() {
            return this.binding;
        }
    }

}
