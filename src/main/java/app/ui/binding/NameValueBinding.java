/*
 * Gives typed access to the two text views in the item_name_value layout under a ConstraintLayout
 * root. inflate builds the row and bind resolves both children, throwing if either is absent.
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

public final class NameValueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvNameValueData;

    @NonNull
    public final TextView tvNameValueTitle;

    /**
     * Both views are TextViews, so argument order matters: the data view comes before the title
     * view, as in the field order.
     */
    public NameValueBinding(@NonNull ConstraintLayout root, @NonNull TextView tvNameValueData,
            @NonNull TextView tvNameValueTitle) {
        this.root = root;
        this.tvNameValueData = tvNameValueData;
        this.tvNameValueTitle = tvNameValueTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NameValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is decided below.
        View root = inflater.inflate(R.layout.item_name_value, parent, false);
        // With true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameValueBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // If tv_name_value_data is found but tv_name_value_title is not, id still holds the title
        // id, and the exception names it.
        missingId: {
            id = R.id.tv_name_value_data;
            TextView tvNameValueData = ViewBindings.findChildViewById(rootView, id);
            if (tvNameValueData == null) {
                break missingId;
            }

            id = R.id.tv_name_value_title;
            TextView tvNameValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameValueTitle == null) {
                break missingId;
            }

            // This cast needs the row's root element to be a ConstraintLayout.
            return new NameValueBinding((ConstraintLayout) rootView, tvNameValueData,
                    tvNameValueTitle);
        }
        // This is reached only by a break, with id naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
