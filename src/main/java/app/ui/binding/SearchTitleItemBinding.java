/*
 * Binds the item_search_title layout, whose ConstraintLayout root holds a single TextView. inflate
 * creates the layout and delegates to bind, which checks that one ID and throws if it is absent.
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

public final class SearchTitleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public SearchTitleItemBinding(@NonNull ConstraintLayout rootView,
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
    public static SearchTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTitleItemBinding bind(@NonNull View rootView) {
        // With a single lookup there is nothing to fall through, so this check throws directly
        // instead of using a labeled block. The message format is the same as in the other
        // bindings.
        int id = R.id.tv_search_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout. Any other root type throws ClassCastException.
        return new SearchTitleItemBinding((ConstraintLayout) rootView, titleText);
    }
}
