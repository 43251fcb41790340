/*
 * Displays a list of image URLs as fixed-width items, loading each one with a default drawable.
 * Taps go one of two ways, chosen at bind time: with an image listener set, a tap on the image
 * reports its position; otherwise a tap on the whole item fires the no-argument item listener. The
 * constructor and setImages both fall back to a one-element list holding null, so an unset or null
 * list still shows one item.
 */
package app.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductImageItemBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class ProductImagesAdapter extends RecyclerView.Adapter {
    /**
     * Width applied to every item's root layout, in pixels as LayoutParams uses.
     */
    public final int imageSize;
    public List<String> images;
    public Function0 onItemClick;
    public Function1 onImageClick;

    public ProductImagesAdapter(int imageSize) {
        this.imageSize = imageSize;
        // A single empty entry shows the placeholder image.
        this.images = (List)CollectionsKt.mutableListOf(new Void[]{null});
    }

    /**
     * Reads the listener at tap time and does nothing when none is set.
     */
    public static final void onItemClicked(ProductImagesAdapter adapter, View view) {
        Function0 listener = adapter.onItemClick;
        if (listener != null) {
            listener.invoke();
        }

    }

    public static final void onImageClicked(ProductImagesAdapter adapter, int position, View view) {
        Function1 listener = adapter.onImageClick;
        if (listener != null) {
            listener.invoke(position);
        }

    }

    public void bindImage(ProductImagesAdapter.ProductImageViewHolder holder, int position) {
        
        // The entry may be null, as with the default list; it is handed to the loader as is.
        String image = (String)this.images.get(position);
        holder.getBinding().getRoot().getLayoutParams().width = this.imageSize;
        ImageView imageView = holder.getBinding().ivProductImage;
        
        ImageViewExtensionsKt.loadUrl(imageView, image, R.drawable.ic_default_image, null, false);
        if (this.onImageClick != null) {
            // The bound position is captured, so a tap reports the index this holder had at its
            // last bind.
            holder.getBinding().ivProductImage.setOnClickListener(view -> onImageClicked(this, position, view));
        } else {
            holder.itemView.setOnClickListener(view -> onItemClicked(this, view));
        }

    }

    @Override
    public ProductImagesAdapter.ProductImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductImageItemBinding binding = ProductImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        
        return new ProductImageViewHolder(binding);
    }

    public final void setOnItemClickListener(Function0 listener) {
        this.onItemClick = listener;
    }

    public final void setOnImageClickListener(Function1 listener) {
        this.onImageClick = listener;
    }

    public final void setImages(List<String> images) {
        // A null argument resets to a fresh one-null mutable list rather than sharing one
        // instance; notifying rebinds every item so the new click routing and sizes apply.
        this.images = (List<String>)(images != null ? images : (List)CollectionsKt.mutableListOf(new Void[]{null}));
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int p1) {
        this.bindImage((ProductImagesAdapter.ProductImageViewHolder)p0, p1);
    }

    public static final class ProductImageViewHolder extends RecyclerView.ViewHolder {
        public final ProductImageItemBinding binding;

        public final ProductImageItemBinding getBinding() {
            return this.binding;
        }

        public ProductImageViewHolder(ProductImageItemBinding binding) {
            
            super(binding.getRoot());
            this.binding = binding;
        }
    }



}
