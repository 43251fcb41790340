/*
 * Binds a property value item from R.layout.item_prop_value: a FrameLayout plus two text views for
 * the data and the title. bind looks them up in that order and keeps them in final fields. The
 * first id it cannot find stops the lookup and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class PropValueItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout flPropGradient;

    public final TextView tvPropValueData;

    public final TextView tvPropValueTitle;

    public PropValueItemBinding(ConstraintLayout rootView, FrameLayout flPropGradient,
                                TextView tvPropValueData, TextView tvPropValueTitle) {
        this.rootView = rootView;
        this.flPropGradient = flPropGradient;
        this.tvPropValueData = tvPropValueData;
        this.tvPropValueTitle = tvPropValueTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropValueItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the item root. When attachToParent is true,
        // parent must not be null.
        final View root = inflater.inflate(R.layout.item_prop_value, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PropValueItemBinding bind(@NonNull View rootView) {
        // viewId holds the current id. For example, if fl_prop_gradient and tv_prop_value_data are
        // found but tv_prop_value_title is not, the message names tv_prop_value_title.
        int viewId = R.id.fl_prop_gradient;

        notFoundViewException:
        {
            final FrameLayout flPropGradient = ViewBindings.findChildViewById(rootView, viewId);
            if (flPropGradient == null) break notFoundViewException;

            viewId = R.id.tv_prop_value_data;

            final TextView tvPropValueData = ViewBindings.findChildViewById(rootView, viewId);
            if (tvPropValueData == null) break notFoundViewException;

            viewId = R.id.tv_prop_value_title;

            final TextView tvPropValueTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvPropValueTitle == null) break notFoundViewException;

            // The cast requires a ConstraintLayout root. The constructor takes the data view
            // before the title view, matching the lookup order.
            return new PropValueItemBinding((ConstraintLayout) rootView, flPropGradient,
                    tvPropValueData, tvPropValueTitle);
        }

        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
