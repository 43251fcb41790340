/*
 * Wraps a view whose root is a LinearLayout with no tracked children. bind only rejects null and
 * casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public PlaceholderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
        // argument into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlaceholderBinding((LinearLayout) rootView);
    }
}
