/*
 * Binds a list of News into RecyclerView rows backed by NewsItemBinding. submitList swaps the
 * whole list and redraws every row. Each bind fills date, title and text. It loads the image once
 * the image view has a width and routes row clicks to the supplied callback with that row's News.
 */
package newslist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NewsItemBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.eltalin.obbevex.domain.models.news.News;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Receives the clicked News; its return value is ignored.
     */
    @NonNull
    public final Function1 onItemClickListener;

    @NonNull
    public List<News> items = CollectionsKt.emptyList();

    public NewsAdapter(@NonNull Function1 onItemClickListener) {
        super();
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitList(@Nullable List<News> list) {
        if (list == null) {
            items = CollectionsKt.emptyList();
        } else {
            items = list;
        }
        // Full refresh without diffing: every visible row rebinds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsItemBinding newsItemBinding = NewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NewsViewHolder(newsItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        News news = items.get(position);
        // Posted so it runs after layout, when the image view has a measured width; read during
        // bind, the width can still be zero.
        holder.getBinding().ivNewsImage.post(() -> loadNewsImage(holder, news));
        holder.getBinding().tvNewsDate.setText(news.getDateStr());
        holder.getBinding().tvNewsTitle.setText(news.getTitle());
        holder.getBinding().tvNewsText.setText(news.getText());
        // Rebound on every bind, so a recycled row reports the News it now shows, not the one it
        // held before.
        holder.itemView.setOnClickListener(v -> onItemClicked(news));
    }

    private void loadNewsImage(NewsViewHolder holder, News news) {
        // Height is set to the width to make the image square, for example a 320-pixel-wide view
        // becomes 320 pixels high.
        int imageSize = holder.getBinding().ivNewsImage.getWidth();
        holder.getBinding().ivNewsImage.getLayoutParams().height = imageSize;
        ImageView ivNews = holder.getBinding().ivNewsImage;
        // Loads the item's image link, passing ic_default_image as the default drawable.
        ImageViewExtensionsKt.loadUrlWithDefaults(ivNews, news.getImageLink(), R.drawable.ic_default_image, null, false, 4, null);
    }

    private void onItemClicked(News news) {
        onItemClickListener.invoke(news);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the inflated binding so binds reach child views without looking them up again.
     */
    public static final class NewsViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final NewsItemBinding binding;

        public NewsViewHolder(@NonNull NewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final NewsItemBinding getBinding() {
            return binding;
        }
    }
}
