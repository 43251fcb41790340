/*
 * Binds the item_service_info layout: one TextView under a ConstraintLayout root. inflate builds
 * the layout and calls bind, which returns a binding only if that TextView is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ServiceInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public ServiceInfoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached only by the addView below, and only when attachToParent is true.
        // parent otherwise only shapes its layout params.
        View root = inflater.inflate(R.layout.item_service_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceInfoItemBinding bind(@NonNull View rootView) {
        // Only one view is checked, so a failure throws right here, naming tv_service_info_title.
        int id = R.id.tv_service_info_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root element to be a ConstraintLayout. Any other root
        // type throws ClassCastException.
        return new ServiceInfoItemBinding((ConstraintLayout) rootView, titleText);
    }
}
