/*
 * Wraps an existing view whose children include a ProgressBar with id pb_loader. Only bind is
 * offered, so it works on a view that already exists; ArFragmentBinding2,
 * BonusesPresentDialogBinding and SendCodeFragmentBinding all call it on their v_loader view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class LoaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbLoader;

    public LoaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoader) {
        this.rootView = rootView;
        this.pbLoader = pbLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            // Searches below rootView only, not rootView itself.
            id = R.id.pb_loader;
            ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
            if (pbLoader == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast fails with ClassCastException.
            return new LoaderBinding((LinearLayout) rootView, pbLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
