/*
 * RecyclerView adapter that shows each OrderStatusItem as a row with an image, a name, a price and
 * a quantity. setItems swaps the whole list and redraws every row. onCreateViewHolder inflates one
 * ItemOrderProductBinding per row, and onBindViewHolder passes the holder to bindItem, which fills
 * the views from the item at that position. Elements of items must be OrderStatusItem, because
 * bindItem casts each one.
 */
package orders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.FloatFormatsKt;
import app.ui.binding.ItemOrderProductBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.List;

import ru.eltalin.obbevex.domain.models.order.OrderStatusItem;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class OrderItemsAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setItems call.
     */
    public List items = CollectionsKt.emptyList();

    public final void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // There is no diffing, so every visible row is rebound whatever changed.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself. parent is still
        // passed so that layout params are generated from it.
        ItemOrderProductBinding binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OrderStatusItem item = (OrderStatusItem) items.get(position);
        ImageView imageView = holder.getBinding().productImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivOrderProductImage");
        // Loads the item's small image URL into the view, with ic_default_image as the fallback
        // drawable.
        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, item.getSmallImage(), R.drawable.ic_default_image, null, false, 4, null);
        holder.getBinding().productNameText.setText(item.getName());
        TextView productPriceText = holder.getBinding().productPriceText;
        StringCompanionObject stringFormatHelper = StringCompanionObject.INSTANCE;
        String string = holder.itemView.getContext().getString(R.string.price);
        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.getString(R.string.price)");
        Object[] objArr = new Object[1];
        Float price = item.getPrice();
        // A null price is shown as zero: formatWithSpaces receives 0.0f, and its text fills the
        // single placeholder of R.string.price.
        objArr[0] = FloatFormatsKt.formatWithSpaces(price != null ? price.floatValue() : 0.0f);
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        productPriceText.setText(format);
        TextView productQuantityText = holder.getBinding().productQuantityText;
        String string2 = holder.itemView.getContext().getString(R.string.quantity);
        Intrinsics.checkNotNullExpressionValue(string2, "holder.itemView.context.…String(R.string.quantity)");
        // The quantity is passed unformatted as the only argument of the R.string.quantity format
        // string.
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{item.getQuantity()}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        productQuantityText.setText(format2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderProductBinding binding;

        public ItemViewHolder(ItemOrderProductBinding itemOrderProductBinding) {
            super(itemOrderProductBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemOrderProductBinding, "binding");
            this.binding = itemOrderProductBinding;
        }

        public final ItemOrderProductBinding getBinding() {
            return this.binding;
        }
    }
}
