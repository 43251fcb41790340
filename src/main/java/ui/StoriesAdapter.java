/*
 * Shows story previews in a RecyclerView and reports taps through one two-argument callback.
 * setStories and setViewedIds each replace their list and rebind all rows. bindStory loads the
 * preview picture, shows the new-story marker unless the story's id is in viewedIds, and wires the
 * row to onStoryItemClick. That handler passes the adapter's current story list together with the
 * tapped story.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StoriesPreviewItemBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.eltalin.obbevex.domain.models.stories.Stories;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.ViewHolder> {
    /**
     * Receives the full story list and the tapped story; while null, taps are ignored.
     */
    public Function2 onStoryClick;
    /**
     * Empty until setStories, so getItemCount starts at 0.
     */
    public List<Stories> stories = CollectionsKt.emptyList();
    /**
     * Ids of stories whose marker is hidden; each bind checks them with contains, a linear scan.
     */
    public List<String> viewedIds = CollectionsKt.emptyList();

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final StoriesPreviewItemBinding binding;

        public ViewHolder(StoriesPreviewItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final StoriesPreviewItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final void onStoryItemClick(StoriesAdapter storiesAdapter, Stories stories, View view) {
        Function2 function2;
        Intrinsics.checkNotNullParameter(storiesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(stories, "$item");
        if (storiesAdapter.onStoryClick == null || (function2 = storiesAdapter.onStoryClick) == null) {
            return;
        }
        // The list is read from the field at tap time, so it is whatever setStories stored last.
        function2.invoke(storiesAdapter.stories, stories);
    }

    public void bindStory(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The position must be a valid index into stories.
        final Stories stories = this.stories.get(i);
        // Both branches set the marker (4 is INVISIBLE, 0 is VISIBLE), so a recycled row never
        // keeps the previous story's state.
        if (this.viewedIds.contains(stories.getId())) {
            viewHolder.getBinding().flStoriesPreviewNew.setVisibility(4);
        } else {
            viewHolder.getBinding().flStoriesPreviewNew.setVisibility(0);
        }
        ImageView previewImage = viewHolder.getBinding().ivStoriesPreview;
        Intrinsics.checkNotNullExpressionValue(previewImage, "holder.binding.ivStoriesPreview");
        // Passes the story's picture and the default-image drawable to loadUrlWithDefaults.
        ImageViewExtensionsKt.loadUrlWithDefaults(previewImage, stories.getPicture(), R.drawable.ic_default_image, null, true, 4, null);
        // Replaced on every bind, so the listener always refers to the story now in this row.
        viewHolder.itemView.setOnClickListener(view -> StoriesAdapter.onStoryItemClick(this, stories, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        StoriesPreviewItemBinding binding = StoriesPreviewItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(binding);
    }

    /**
     * Only stores the callback; rows read it when tapped, so nothing is rebound.
     */
    public final void setOnStoryClickListener(Function2 function2) {
        this.onStoryClick = function2;
    }

    /**
     * A null list is treated as empty, and all rows are rebound.
     */
    public final void setStories(List<Stories> list) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.stories = list;
        notifyDataSetChanged();
    }

    /**
     * A null list means no story counts as viewed, so every marker shows; all rows rebind.
     */
    public final void setViewedIds(List<String> list) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.viewedIds = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.stories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindStory(viewHolder, i);
    }
}
