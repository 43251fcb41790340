/*
 * Wraps an empty-basket view whose root is a LinearLayout holding a button that leads to the
 * catalog. Only bind is offered, so the root view must already exist when it is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class EmptyBasketBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnEmptyBasketToCatalog;

    public EmptyBasketBinding(LinearLayout rootView, MaterialButton btnEmptyBasketToCatalog) {
        this.rootView = rootView;
        this.btnEmptyBasketToCatalog = btnEmptyBasketToCatalog;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBasketBinding bind(@NonNull View rootView) {
        // The button is the only required child. If it is missing, the NullPointerException names
        // this id.
        final int viewId = R.id.btn_empty_basket_to_catalog;

        final MaterialButton btnEmptyBasketToCatalog = ViewBindings.findChildViewById(rootView, viewId);
        if (btnEmptyBasketToCatalog == null) {
            final String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root must be a LinearLayout, or this cast throws.
        return new EmptyBasketBinding((LinearLayout) rootView, btnEmptyBasketToCatalog);
    }
}
