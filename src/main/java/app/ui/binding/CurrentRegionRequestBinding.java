/*
 * Gives typed access to the views of the dialog_current_region_request layout: two
 * MaterialButtons, a ProgressBar and a TextView under a LinearLayout root. inflate builds the
 * layout and delegates to bind. bind looks up the four views in order and either returns a binding
 * with all of them set or throws naming the first ID it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

/**
 * All fields are final and set once. Holding this object keeps the whole view tree reachable
 * through rootView.
 */
public final class CurrentRegionRequestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton rejectButton;

    @NonNull
    public final MaterialButton successButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView titleText;

    public CurrentRegionRequestBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton rejectButton, @NonNull MaterialButton successButton,
            @NonNull ProgressBar loadingBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rejectButton = rejectButton;
        this.successButton = successButton;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentRegionRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. attachToParent alone controls the explicit
        // addView that follows, and that call happens before bind can fail.
        View root = inflater.inflate(R.layout.dialog_current_region_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrentRegionRequestBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // Lookups run reject button, success button, progress bar, then title. When several are
        // absent, the exception names only the first in this order, so adding one back may expose
        // the next.
        missingId: {
            id = R.id.btn_current_region_request_reject;
            MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.btn_current_region_request_success;
            MaterialButton successButton = ViewBindings.findChildViewById(rootView, id);
            if (successButton == null) {
                break missingId;
            }

            id = R.id.pb_current_region_request_loading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.tv_current_region_request_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // getRoot promises a LinearLayout, so the layout's root element must be one. Otherwise
            // this cast throws ClassCastException.
            return new CurrentRegionRequestBinding((LinearLayout) rootView, rejectButton,
                    successButton, loadingBar, titleText);
        }
        // Reached only through a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
