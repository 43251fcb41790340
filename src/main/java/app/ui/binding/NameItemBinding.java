/*
 * Binds item_name, whose root is itself the TextView that callers use as name, so no child lookup
 * is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import su.ias.obbevex.R;

public final class NameItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView name;

    public NameItemBinding(@NonNull TextView rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the same inflate scheme as the other bindings: parent only supplies layout
        // parameters, and the root is added by hand when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameItemBinding bind(@NonNull View rootView) {
        // Casting null to TextView succeeds, so without this check a null root would produce a
        // binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the only bound view.
        return new NameItemBinding((TextView) rootView, (TextView) rootView);
    }
}
