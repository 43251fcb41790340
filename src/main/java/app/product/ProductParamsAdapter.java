/*
 * Lists a product's service parameters as title and value rows. setParams swaps in the whole list
 * and redraws every row, and each bind reads the parameter at its position.
 */
package app.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.NameValueBinding;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.product.ProductServiceParam;

import su.ias.obbevex.R;

/**
 * Adapter for displaying product service parameters.
 * Binds [ProductServiceParam] data to name-value pair views.
 */
public final class ProductParamsAdapter extends RecyclerView.Adapter {

    /**
     * Never null: it starts empty and setParams replaces null with a new empty list. Each entry is
     * cast to ProductServiceParam when its row is bound.
     */
    public List params;

    public static final class ParamViewHolder extends RecyclerView.ViewHolder {

        public final NameValueBinding binding;

        public ParamViewHolder(NameValueBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final NameValueBinding getBinding() {
            return this.binding;
        }
    }

    public ProductParamsAdapter() {
        this.params = new ArrayList();
    }

    /**
     * Updates parameter list and refreshes RecyclerView.
     *
     * @param list New parameters (null treated as empty)
     */
    public final void setParams(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        // The caller's list is kept as given, so later changes to it show only after another
        // notify.
        this.params = list;
        notifyDataSetChanged();
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NameValueBinding inflate = NameValueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ParamViewHolder(inflate);
    }

    /**
     * Binds parameter name and value to ViewHolder.
     * Applies blue color to value text.
     */
    public void bindParam(ParamViewHolder paramViewHolder, int i) {
        Intrinsics.checkNotNullParameter(paramViewHolder, "holder");
        Context context = paramViewHolder.itemView.getContext();
        // Entries must not be null, because the title is read from the entry straight away.
        ProductServiceParam productServiceParam = (ProductServiceParam) this.params.get(i);
        paramViewHolder.getBinding().tvNameValueTitle.setText(productServiceParam.getTitle());
        paramViewHolder.getBinding().tvNameValueData.setText(productServiceParam.getValue());
        // The color is set on every bind, so a recycled row always shows this color for its value.
        paramViewHolder.getBinding().tvNameValueData.setTextColor(context.getColor(R.color.colorBlue));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return this.params.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindParam((ParamViewHolder) viewHolder, i);
    }
}
