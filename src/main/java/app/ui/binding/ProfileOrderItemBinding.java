/*
 * Binds a profile order row from R.layout.item_profile_order. Its only required child is an
 * included short order view, which bind finds by id and wraps as an OrderItemBinding2. A missing
 * include ends in a NullPointerException that names its id.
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

import su.ias.obbevex.R;

public final class ProfileOrderItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final OrderItemBinding2 orderShortInfo;

    public ProfileOrderItemBinding(LinearLayout rootView, OrderItemBinding2 orderShortInfo) {
        this.rootView = rootView;
        this.orderShortInfo = orderShortInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the row root, and an attachToParent of true
        // requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_profile_order, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProfileOrderItemBinding bind(@NonNull View rootView) {
        int viewId = R.id.v_order_short_info;

        notFoundViewException:
        {
            final View vOrderShortInfo = ViewBindings.findChildViewById(rootView, viewId);
            if (vOrderShortInfo == null) break notFoundViewException;

            // The row root must be a LinearLayout. The include's root view is passed to
            // OrderItemBinding2.bind.
            return new ProfileOrderItemBinding((LinearLayout) rootView,
                    OrderItemBinding2.bind(vOrderShortInfo));
        }

        // viewId is never reassigned here, so the message always names v_order_short_info.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
