/*
 * Shows a list of banners as clickable images in a RecyclerView. setBanners replaces the list and
 * triggers a full rebind, and getItemCount and bindBanner read that same list, so positions index
 * into the current banners. Each bound item sizes its image from the screen width, loads the
 * banner's image URL with a default drawable, and routes taps through onBannerClicked to whatever
 * listener is set at tap time.
 */
package app.banners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BannerItemBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.eltalin.obbevex.domain.models.banner.Banner;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class BannerAdapter extends RecyclerView.Adapter {
    public Function1 onBannerClick;
    public List<Banner> banners = CollectionsKt.emptyList();

    /**
     * Reads the listener when the tap happens, so a listener set after binding still receives
     * clicks; with none set, the tap is ignored.
     */
    public static final void onBannerClicked(BannerAdapter adapter, Banner banner, View view) {
        Function1 listener = adapter.onBannerClick;
        if (listener != null) {
            listener.invoke(banner);
        }
    }

    public void bindBanner(BannerAdapter.BannerViewHolder holder, int position) {
        
        Banner banner = (Banner)this.banners.get(position);
        ViewGroup.LayoutParams lp = holder.getBinding().image.getLayoutParams();
        // Two thirds of the screen width, with a 21:9 aspect ratio.
        lp.width = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels / 3 * 2;
        // Integer division truncates at each step: a 1080-pixel-wide screen gives 1080 / 3 * 2 =
        // 720 wide and 720 / 21 * 9 = 34 * 9 = 306 high.
        lp.height = lp.width / 21 * 9;

        ImageView imageView = holder.getBinding().image;
        
        // A null entry in the list is tolerated here by handing the loader a null URL.
        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, banner != null ? banner.getImg() : null, R.drawable.ic_default_image, null, false, 4, null);
        holder.itemView.setOnClickListener(view -> onBannerClicked(this, banner, view));
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        BannerItemBinding binding = BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        
        return new BannerViewHolder(binding);
    }

    public final void setOnBannerClickListener(Function1 listener) {
        this.onBannerClick = listener;
    }

    public final void setBanners(List<Banner> banners) {
        this.banners = (List<Banner>)(banners != null ? banners : (List)CollectionsKt.emptyList());
        // Without this notification the view would keep showing rows built from the old list.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int p1) {
        this.bindBanner((BannerViewHolder)p0, p1);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public BannerViewHolder(BannerItemBinding binding) {
            
            super(binding.getRoot());
            this.binding = binding;
        }

        public final BannerItemBinding getBinding() {
            return this.binding;
        }
    }
}
