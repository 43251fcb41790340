/*
 * RecyclerView adapter that shows orders as cards with number, status, date, amount, up to four
 * item thumbnails and a count of the rest. setOrders replaces the backing list and redraws every
 * row. onCreateViewHolder inflates OrderItemBinding, and onBindViewHolder hands each holder to
 * bindOrder. bindOrder fills the views and sets a click listener that passes the row's order to
 * onItemClickListener. Holders are recycled, so bindOrder sets every view it touches on each bind.
 */
package app.main.orders;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.FloatFormatsKt;
import app.format.StringDateParsingKt;
import app.ui.binding.OrderItemBinding;
import app.ui.ext.ImageViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import orders2.OrderStatus2;

import ru.eltalin.obbevex.domain.models.order.OrderStatus;
import ru.eltalin.obbevex.domain.models.order.OrderStatusItem;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class OrdersAdapter extends RecyclerView.Adapter {

    @NotNull
    public final Function1<? super OrderStatus, Unit> onItemClickListener;
    /**
     * Starts as an empty list, so getItemCount is 0 until setOrders is called.
     */
    @NotNull
    public List<OrderStatus> orders;

    public OrdersAdapter(@NotNull Function1<? super OrderStatus, Unit> onItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.orders = CollectionsKt.emptyList();
    }

    public final void setOrders(@NotNull List<OrderStatus> orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        // The caller's list reference is stored as is, and every row is redrawn.
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public OrdersAdapter.OrderViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the item view itself.
        OrderItemBinding binding = OrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new OrdersAdapter.OrderViewHolder(binding);
    }

    public void bindOrder(@NotNull OrdersAdapter.OrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // position indexes the current orders list; valid positions are 0 to getItemCount minus 1.
        final OrderStatus order = (OrderStatus)this.orders.get(position);
        holder.getBinding().shortInfoBinding.tvOrderNumber.setText("№ " + order.getId());
        OrderStatus2 statusType;
        try {
            // A null status id is looked up as "O". An id that names no OrderStatus2 constant
            // makes valueOf throw, and the catch only prints it, so the status views are not
            // updated. A colour string that parseColor rejects leaves the text set but the colour
            // unchanged.
            String statusIdNonNull = order.getStatusId();
            if (statusIdNonNull == null) {
                statusIdNonNull = "O";
            }

            statusType = OrderStatus2.valueOf(statusIdNonNull);
            holder.getBinding().shortInfoBinding.tvOrderStatus.setText(statusType.getStatus());
            holder.getBinding().shortInfoBinding.tvOrderStatus.setTextColor(Color.parseColor(statusType.getColor()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        TextView textView = holder.getBinding().shortInfoBinding.tvOrderDate;
        String format = holder.itemView.getContext().getString(R.string.create_date);
        Intrinsics.checkNotNullExpressionValue(format, "holder.itemView.context.…ing(R.string.create_date)");
        // A null date is passed through as a null format argument instead of being parsed.
        Object[] args = new Object[]{order.getDate() != null ? StringDateParsingKt.formatDotDateTime(order.getDate()) : null};
        String text = String.format(format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        textView.setText(text);
        textView = holder.getBinding().shortInfoBinding.tvOrderAmount;
        format = holder.itemView.getContext().getString(R.string.amount);
        Intrinsics.checkNotNullExpressionValue(format, "holder.itemView.context.getString(R.string.amount)");
        // A null price is shown as 0, formatted by formatWithSpaces.
        args = new Object[]{FloatFormatsKt.formatWithSpaces(order.getPrice() != null ? order.getPrice() : 0.0F)};
        text = String.format(format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        textView.setText(text);
        List orderItems = order.getItems();
        int i = 0;

        // Up to four item images, then a "+N" counter in the fifth slot
        for (int len = 5; i < len; ++i) {
            // item is the i-th order item, or null when the list is null or too short. With 6
            // items, slots 0 to 3 load images and slot 4 shows +2. With exactly 5 items the
            // counter shows +1. With 2 items, slots 2 to 4 are hidden.
            OrderStatusItem item = i < (orderItems != null ? orderItems.size() : -1) && orderItems != null ? (OrderStatusItem) orderItems.get(i) : null;
            View view;
            ImageView imageView;
            switch (i) {
                case 0:
                    if (item != null) {
                        // Made visible explicitly because this recycled card may have been hidden
                        // on an earlier bind.
                        holder.getBinding().card1.setVisibility(View.VISIBLE);
                        imageView = holder.getBinding().image1;
                        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivOrderItem1");
                        // Loads the item's small image URL into the slot, with ic_default_image as
                        // the default drawable.
                        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, item.getSmallImg(), R.drawable.ic_default_image, null, false, 4, null);
                        // continue skips the hide step after the switch.
                        continue;
                    } else {
                        view = holder.getBinding().card1;
                    }
                    break;
                case 1:
                    if (item != null) {
                        holder.getBinding().card2.setVisibility(View.VISIBLE);
                        imageView = holder.getBinding().image2;
                        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivOrderItem2");
                        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, item.getSmallImg(), R.drawable.ic_default_image, null, false, 4, null);
                        continue;
                    } else {
                        view = holder.getBinding().card2;
                    }
                    break;
                case 2:
                    if (item != null) {
                        holder.getBinding().card3.setVisibility(View.VISIBLE);
                        imageView = holder.getBinding().image3;
                        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivOrderItem3");
                        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, item.getSmallImg(), R.drawable.ic_default_image, null, false, 4, null);
                        continue;
                    } else {
                        view = holder.getBinding().card3;
                    }
                    break;
                case 3:
                    if (item != null) {
                        holder.getBinding().card4.setVisibility(View.VISIBLE);
                        imageView = holder.getBinding().image4;
                        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivOrderItem4");
                        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, item.getSmallImg(), R.drawable.ic_default_image, null, false, 4, null);
                        continue;
                    } else {
                        view = holder.getBinding().card4;
                    }
                    break;
                case 4:
                    if (item != null) {
                        holder.getBinding().cardMore.setVisibility(View.VISIBLE);
                        TextView moreText = holder.getBinding().moreText;
                        // orderItems is non-null here because item was taken from it.
                        Intrinsics.checkNotNull(orderItems);
                        moreText.setText("+" + (orderItems.size() - 4));
                        continue;
                    } else {
                        view = holder.getBinding().cardMore;
                    }
                    break;
                default:
                    continue;
            }

            // Empty slots become INVISIBLE rather than GONE, so they keep their space and the
            // thumbnail row keeps its layout.
            view.setVisibility(View.INVISIBLE);
        }

        // The listener captures this bind's order, so a recycled row reports the order it now
        // shows.
        holder.itemView.setOnClickListener((v) -> {
            onItemClickListener.invoke(order);
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OrderViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        bindOrder(orderViewHolder, position);
    }

    /**
     * Holds the inflated binding so bindOrder reaches the row's views without lookups.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final OrderItemBinding binding;

        @NotNull
        public final OrderItemBinding getBinding() {
            return this.binding;
        }

        public OrderViewHolder( OrderItemBinding binding) {
            super((View)binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
