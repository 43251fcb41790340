/*
 * Shows payment variants as a single-choice list of radio rows. setData replaces the variants, the
 * selected key and the installment info together, then redraws. A click stores the tapped
 * variant's key as selectedType and redraws every row so only the matching radio stays checked,
 * then passes the key to the listener. The installment row also shows a description built from the
 * Telnevel sum.
 */
package app.paytypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PayTypeItemBinding;

import app.format.FloatFormatsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;

import orders2.PaymentMethod;

import ru.eltalin.obbevex.domain.models.basket.PaymentVariant;
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel;

import su.ias.obbevex.R;

public final class PayTypesAdapter extends RecyclerView.Adapter<PayTypesAdapter.PayTypeViewHolder> {
    public Telnevel telnevel;
    public Function1 onSelectedListener;
    /**
     * Key of the checked variant, compared with PaymentVariant.getKey; null leaves every radio
     * unchecked.
     */
    public String selectedType;
    /**
     * Holds PaymentVariant items and starts empty, so getItemCount is 0 before setData.
     */
    public List variants = CollectionsKt.emptyList();

    public static final void onItemClicked$lambda$0(PayTypesAdapter this$0, String variantType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The selection is stored and the list redrawn before the listener runs, so the listener
        // already sees the new selectedType.
        this$0.setSelectedType(variantType);
        Function1 onItemClickListener = this$0.onSelectedListener;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(variantType);
        }
    }

    public final String getSelectedType() {
        return this.selectedType;
    }

    public final void setSelectedType(String value) {
        this.selectedType = value;
        // Rebinds every row because the previously checked row has to uncheck as well.
        notifyDataSetChanged();
    }

    public final void setOnSelectedListener(Function1 listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public PayTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PayTypeItemBinding binding = PayTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new PayTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = holder.itemView.getContext();
        final PaymentVariant paymentVariant = (PaymentVariant) this.variants.get(position);
        final String variantType = paymentVariant.getKey();
        String variantTitle = paymentVariant.getValue();
        holder.getBinding().payTypeRadio.setText(variantTitle);
        holder.getBinding().payTypeRadio.setChecked(Intrinsics.areEqual(variantType, this.selectedType));
        // The key is captured at each bind, so a recycled holder reports the variant it shows now.
        holder.getBinding().payTypeRadio.setOnClickListener((view) -> {
            onItemClicked$lambda$0(PayTypesAdapter.this, variantType, view);
        });
        // Hidden on every bind because a recycled holder may still show a description from an
        // earlier installment row; 8 is View.GONE and the 0 below is View.VISIBLE.
        holder.getBinding().descText.setVisibility(8);
        // The description is shown only for the installment variant when its sum is known
        if (Intrinsics.areEqual(variantType, PaymentMethod.TELNEVEL.getValue()) && this.telnevel != null && this.telnevel.getSum() != null) {
            holder.getBinding().descText.setVisibility(0);
            TextView textView = holder.getBinding().descText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = context.getString(R.string.pattern_telnevel_widget_3);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ttern_telnevel_widget_3)");
            Object[] objArr = new Object[1];
            Intrinsics.checkNotNull(this.telnevel);
            Float sum = this.telnevel.getSum();
            Intrinsics.checkNotNull(sum);
            objArr[0] = FloatFormatsKt.formatWithSpaces(sum);
            // The pattern takes one argument, the sum run through formatWithSpaces.
            String widget2 = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(widget2, "format(format, *args)");
            textView.setText(widget2);
        }
    }

    @Override
    public int getItemCount() {
        return this.variants.size();
    }

    public final void setData(List variants, String selectedType, Telnevel telnevel) {
        // A null list becomes empty, so the adapter shows no rows instead of failing in
        // getItemCount.
        this.variants = variants == null ? CollectionsKt.emptyList() : variants;
        this.selectedType = selectedType;
        this.telnevel = telnevel;
        notifyDataSetChanged();
    }

    public static final class PayTypeViewHolder extends RecyclerView.ViewHolder {
        public final PayTypeItemBinding binding;

        public PayTypeViewHolder(PayTypeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final PayTypeItemBinding getBinding() {
            return this.binding;
        }
    }
}
