/*
 * Binds a delivery address item from R.layout.item_delivery_address: its delete and edit buttons,
 * a map image and the address text. inflate creates the tree under an optional parent. bind finds
 * the four views in the order delete, edit, map, text and stores them in final fields. The first
 * id that cannot be found stops the lookup and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class DeliveryAddressItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnDeliveryAddressDelete;

    public final MaterialButton btnDeliveryAddressEdit;

    public final ImageView ivDeliveryAddressMap;

    public final TextView tvDeliveryAddress;

    public DeliveryAddressItemBinding(ConstraintLayout rootView,
                                      MaterialButton btnDeliveryAddressDelete,
                                      MaterialButton btnDeliveryAddressEdit,
                                      ImageView ivDeliveryAddressMap, TextView tvDeliveryAddress) {
        this.rootView = rootView;
        this.btnDeliveryAddressDelete = btnDeliveryAddressDelete;
        this.btnDeliveryAddressEdit = btnDeliveryAddressEdit;
        this.ivDeliveryAddressMap = ivDeliveryAddressMap;
        this.tvDeliveryAddress = tvDeliveryAddress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the item root itself. Here parent only
        // provides layout params.
        final View root = inflater.inflate(R.layout.item_delivery_address, parent, false);

        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DeliveryAddressItemBinding bind(@NonNull View rootView) {
        // Each step writes the next id into viewId before its lookup, so the throw below reports
        // the view that actually failed. For example, if both buttons are found but the map image
        // is not, it names iv_delivery_address_map.
        int viewId = R.id.btn_delivery_address_delete;

        notFoundViewException:
        {
            final MaterialButton btnDeliveryAddressDelete = ViewBindings.findChildViewById(rootView, viewId);
            if (btnDeliveryAddressDelete == null) break notFoundViewException;

            viewId = R.id.btn_delivery_address_edit;

            final MaterialButton btnDeliveryAddressEdit = ViewBindings.findChildViewById(rootView, viewId);
            if (btnDeliveryAddressEdit == null) break notFoundViewException;

            viewId = R.id.iv_delivery_address_map;

            final ImageView ivDeliveryAddressMap = ViewBindings.findChildViewById(rootView, viewId);
            if (ivDeliveryAddressMap == null) break notFoundViewException;

            viewId = R.id.tv_delivery_address;

            final TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDeliveryAddress == null) break notFoundViewException;

            // The cast requires the layout root to be a ConstraintLayout.
            return new DeliveryAddressItemBinding((ConstraintLayout) rootView,
                    btnDeliveryAddressDelete, btnDeliveryAddressEdit, ivDeliveryAddressMap,
                    tvDeliveryAddress);
        }

        // This resolves the failing id to its resource name for the message and is reached only
        // through a break.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
