/*
 * RecyclerView adapter that renders a list of orders as rows. Each bind fills the order number,
 * the status text and color looked up in OrderStatus2, the formatted creation date and the amount
 * with spaced formatting. Tapping a row passes that row's OrderStatus to the callback given at
 * construction. setOrders swaps in a whole new list and redraws every row.
 */
package app.presentation.profile;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.FloatFormatsKt;
import app.format.StringDateParsingKt;
import app.ui.binding.ProfileOrderItemBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import orders2.OrderStatus2;

import ru.eltalin.obbevex.domain.models.order.OrderStatus;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {
    /**
     * Receives the OrderStatus of the tapped row and is invoked from onOrderClicked.
     */
    public final Function1<? super OrderStatus, Unit> onItemClickListener;
    /**
     * Holds the caller's list reference directly; getItemCount and onBindViewHolder read it on
     * each call.
     */
    public List<OrderStatus> orders;

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final ProfileOrderItemBinding binding;

        public OrderViewHolder(ProfileOrderItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ProfileOrderItemBinding getBinding() {
            return this.binding;
        }
    }

    public OrdersAdapter(Function1<? super OrderStatus, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        // Starts with the list from CollectionsKt.emptyList() until setOrders replaces it.
        this.orders = CollectionsKt.emptyList();
    }

    public final void setOrders(List<OrderStatus> list) {
        Intrinsics.checkNotNullParameter(list, "orders");
        this.orders = list;
        // With no diffing, every visible row is rebound after a replacement.
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ProfileOrderItemBinding inflate = ProfileOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new OrderViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Final so the click listener below captures this row's order.
        final OrderStatus status = this.orders.get(position);
        holder.getBinding().orderShortInfo.tvOrderNumber.setText("\u2116 " + status.getId());
        try {
            // A null status id falls back to "O". If valueOf or Color.parseColor throws, the
            // exception is caught and printed, and the status view is left as it was.
            OrderStatus2 valueOf = OrderStatus2.valueOf(status.getStatusId() != null ? status.getStatusId() : "O");
            holder.getBinding().orderShortInfo.tvOrderStatus.setText(valueOf.getStatus());
            holder.getBinding().orderShortInfo.tvOrderStatus.setTextColor(Color.parseColor(valueOf.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textView = holder.getBinding().orderShortInfo.tvOrderDate;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = holder.itemView.getContext().getString(R.string.create_date);
        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…ing(R.string.create_date)");
        String date = status.getDate();
        // A null date passes null as the single format argument instead of a formatted date.
        String format = String.format(string, Arrays.copyOf(new Object[]{date != null ? StringDateParsingKt.formatDotDateTime(date) : null}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        TextView textView2 = holder.getBinding().orderShortInfo.tvOrderAmount;
        String string2 = holder.itemView.getContext().getString(R.string.amount);
        Intrinsics.checkNotNullExpressionValue(string2, "holder.itemView.context.getString(R.string.amount)");
        Float price = status.getPrice();
        // A null price is shown as the formatted value of 0.0f, so an order without a price reads
        // as zero.
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{FloatFormatsKt.formatWithSpaces(price != null ? price.floatValue() : 0.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        textView2.setText(format2);
        // The listener is set again on every bind, so a recycled row reports its current order,
        // not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrdersAdapter.onOrderClicked(OrdersAdapter.this, status, view);
            }
        });
    }

    /**
     * Static bridge used by the anonymous listener; it forwards the captured order to the
     * callback.
     */
    public static final void onOrderClicked(OrdersAdapter ordersAdapter, OrderStatus orderStatus, View view) {
        Intrinsics.checkNotNullParameter(ordersAdapter, "this$0");
        Intrinsics.checkNotNullParameter(orderStatus, "$orderStatus");
        ordersAdapter.onItemClickListener.invoke(orderStatus);
    }
}
