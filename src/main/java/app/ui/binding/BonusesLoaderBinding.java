/*
 * View binding that needs a pb_loader ProgressBar under the given root. bind looks the bar up,
 * throws a NullPointerException naming the id if it is absent, and otherwise stores the root and
 * the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

/**
 * Binding for the included loader layout (R.layout.loader) where a screen's binding names it
 * v_loader; it has no inflate, so it is only built from an existing view.
 */
public final class BonusesLoaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbLoader;

    public BonusesLoaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoader) {
        this.rootView = rootView;
        this.pbLoader = pbLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusesLoaderBinding bind(@NonNull View rootView) {
        int id = R.id.pb_loader;
        // The lookup covers the root's descendants only, not the root itself. A root that is not a
        // ViewGroup yields null and so reaches the exception below.
        ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
        if (pbLoader == null) {
            // getResourceName gives the id's full resource name, so the message names pb_loader
            // rather than a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout or the cast throws.
        return new BonusesLoaderBinding((LinearLayout) rootView, pbLoader);
    }
}
