/*
 * Wraps the dialog_alert layout in typed view references. inflate builds the tree from
 * R.layout.dialog_alert and hands its root to bind, which finds two buttons, an image and two text
 * views by id under that root and passes them to the constructor. If any id is missing, bind
 * throws a NullPointerException naming that id, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAlertNegative;

    @NonNull
    public final MaterialButton btnAlertPositive;

    @NonNull
    public final ImageView ivAlertIcon;

    @NonNull
    public final TextView tvAlertMessage;

    @NonNull
    public final TextView tvAlertTitle;

    /**
     * Stores the views without checking them; only bind ensures they are non-null and come from
     * one tree.
     */
    public DialogAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAlertNegative, @NonNull MaterialButton btnAlertPositive,
            @NonNull ImageView ivAlertIcon, @NonNull TextView tvAlertMessage,
            @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.btnAlertNegative = btnAlertNegative;
        this.btnAlertPositive = btnAlertPositive;
        this.ivAlertIcon = ivAlertIcon;
        this.tvAlertMessage = tvAlertMessage;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater take layout params from parent without attaching the
        // view, and the addView below attaches it only on request. With attachToParent true,
        // parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run in a fixed order and stop at the first failure. If both buttons are absent,
        // the error names btn_alert_negative and btn_alert_positive is never searched.
        missingId: {
            id = R.id.btn_alert_negative;
            // The generic result is cast on assignment, so a view with this id but another class
            // throws ClassCastException instead of yielding null.
            MaterialButton btnAlertNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertNegative == null) {
                break missingId;
            }

            id = R.id.btn_alert_positive;
            MaterialButton btnAlertPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertPositive == null) {
                break missingId;
            }

            id = R.id.iv_alert_icon;
            ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAlertIcon == null) {
                break missingId;
            }

            id = R.id.tv_alert_message;
            TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMessage == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            // The root cast happens only after all five children are found, so a root that is not
            // a ConstraintLayout fails here with ClassCastException.
            return new DialogAlertBinding((ConstraintLayout) rootView, btnAlertNegative,
                    btnAlertPositive, ivAlertIcon, tvAlertMessage, tvAlertTitle);
        }
        // getResourceName returns the package:type/entry form, so a missing title gives a message
        // ending in :id/tv_alert_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
