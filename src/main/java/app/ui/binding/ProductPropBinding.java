/*
 * Binds one item_product_prop entry: a title text and a RecyclerView of values under a
 * LinearLayout root. inflate builds the layout and calls bind. bind looks up rv_prop_values, then
 * tv_prop_title, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

/**
 * View binding for the item_product_prop layout.
 */
public final class ProductPropBinding implements ViewBinding {


    @NonNull
    public final RecyclerView valuesRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameter order differs from the field declaration order: the root comes first here, then
     * the recycler and the title.
     */
    public ProductPropBinding(@NonNull LinearLayout rootView
             ,@NonNull RecyclerView valuesRecycler
            , @NonNull TextView titleText) {
        this.rootView = rootView;
        this.valuesRecycler = valuesRecycler;
        this.titleText = titleText;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductPropBinding inflate(@NonNull LayoutInflater inflater
            ,@Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_prop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductPropBinding bind(@NonNull View rootView) {
        // If rv_prop_values is found but tv_prop_title is not, id holds tv_prop_title when the
        // throw below reads it; a root that is not a LinearLayout fails at the cast after both
        // lookups.
        int id;
        id = R.id.rv_prop_values;
        RecyclerView valuesRecycler = ViewBindings.findChildViewById(rootView, id);
        if (valuesRecycler != null) {
            id = R.id.tv_prop_title;
            TextView titleText =  ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new ProductPropBinding((LinearLayout) rootView
                        , valuesRecycler
                        ,titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
