/*
 * Same structure as RollItemBinding, but over item_roll_no_margin. inflate builds the layout, and
 * bind finds the one required TextView, tv_roll, under a ConstraintLayout root, throwing a
 * NullPointerException that names tv_roll when it is absent. The two classes share no code, so a
 * change to one does not reach the other.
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

public final class RollNoMarginItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRoll;

    public RollNoMarginItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRoll) {
        this.rootView = rootView;
        this.tvRoll = tvRoll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RollNoMarginItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent only supplies layout parameters, and the returned view is the inflated root. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_roll_no_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollNoMarginItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            // There is only one lookup, so a failure always reports tv_roll.
            id = R.id.tv_roll;
            TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
            if (tvRoll == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new RollNoMarginItemBinding((ConstraintLayout) rootView, tvRoll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
