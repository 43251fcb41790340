/*
 * Binds the item_delivery_address_choose layout, a ConstraintLayout row holding delete and edit
 * buttons and a radio button. inflate builds the row and delegates to bind, which finds the three
 * views by id in a fixed order, throws a NullPointerException naming the first missing one, and
 * otherwise casts the root and builds the binding. Fields are final, so one binding stays tied to
 * one row's views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import su.ias.obbevex.R;

public final class ItemDeliveryAddressChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDeliveryAddressDelete;

    @NonNull
    public final MaterialButton btnDeliveryAddressEdit;

    /**
     * Typed as MaterialRadioButton, so the checked state and listeners of that class are available
     * without a cast.
     */
    @NonNull
    public final MaterialRadioButton rbDeliveryAddress;

    /**
     * Stores the views without checks; bind is what guarantees they are present.
     */
    public ItemDeliveryAddressChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDeliveryAddressDelete,
            @NonNull MaterialButton btnDeliveryAddressEdit,
            @NonNull MaterialRadioButton rbDeliveryAddress) {
        this.rootView = rootView;
        this.btnDeliveryAddressDelete = btnDeliveryAddressDelete;
        this.btnDeliveryAddressEdit = btnDeliveryAddressEdit;
        this.rbDeliveryAddress = rbDeliveryAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeliveryAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps attachment under the caller's control through
        // attachToParent. When that flag is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_delivery_address_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeliveryAddressChooseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // With the delete button present but the edit button absent, id holds
        // R.id.btn_delivery_address_edit when the block is left, and rb_delivery_address is never
        // searched.
        missingId: {
            id = R.id.btn_delivery_address_delete;
            MaterialButton btnDeliveryAddressDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliveryAddressDelete == null) {
                break missingId;
            }

            id = R.id.btn_delivery_address_edit;
            MaterialButton btnDeliveryAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliveryAddressEdit == null) {
                break missingId;
            }

            id = R.id.rb_delivery_address;
            // A view with this id that is not a MaterialRadioButton throws ClassCastException on
            // assignment instead of taking the null branch.
            MaterialRadioButton rbDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (rbDeliveryAddress == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three lookups pass. A root of
            // another class throws ClassCastException here.
            return new ItemDeliveryAddressChooseBinding((ConstraintLayout) rootView,
                    btnDeliveryAddressDelete, btnDeliveryAddressEdit, rbDeliveryAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
