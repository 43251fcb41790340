/*
 * Binds the item_radio_button layout, a LinearLayout root holding one MaterialRadioButton. inflate
 * builds it and delegates to bind, which finds the button by id and throws a NullPointerException
 * naming rb_item if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import su.ias.obbevex.R;

public final class ItemRadioButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialRadioButton rbItem;

    public ItemRadioButtonBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRadioButton rbItem) {
        this.rootView = rootView;
        this.rbItem = rbItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params without attaching the view. It must be non-null when
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // With a single lookup, the only id that can be reported is rb_item.
        missingId: {
            id = R.id.rb_item;
            // A view with id rb_item that is not a MaterialRadioButton throws ClassCastException
            // on assignment instead of returning null.
            MaterialRadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
            if (rbItem == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Another root class throws ClassCastException here,
            // after the button was found.
            return new ItemRadioButtonBinding((LinearLayout) rootView, rbItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
