/*
 * Gives typed access to the views of the dialog_create_order_success layout, whose root is a
 * ConstraintLayout. It holds two buttons, an image and three text views, none wrapped in a nested
 * binding. inflate builds the tree and defers to bind. bind finds each of the six children in a
 * fixed order and returns a complete holder. The first absent child makes bind throw with that
 * child's resource name. Fields are final and set only in the constructor, so a binding never
 * changes which views it refers to.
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

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class CreateOrderSuccessDialogBinding implements ViewBinding {
    /**
     * This is the root view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The negative and positive buttons share the MaterialButton type, so only their ids tell them
     * apart during lookup.
     */
    @NonNull
    public final MaterialButton btnCreateOrderSuccessNegative;

    @NonNull
    public final MaterialButton btnCreateOrderSuccessPositive;

    @NonNull
    public final ImageView ivCreateOrderSuccess;

    @NonNull
    public final TextView tvCreateOrderSuccessDesc;

    @NonNull
    public final TextView tvCreateOrderSuccessInfo;

    @NonNull
    public final TextView tvCreateOrderSuccessTitle;

    /**
     * The constructor order matches the field declaration order. The three TextViews share one
     * type, so swapping two arguments still compiles but binds the wrong view to a field.
     */
    public CreateOrderSuccessDialogBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton btnCreateOrderSuccessNegative,
            @NonNull MaterialButton btnCreateOrderSuccessPositive,
            @NonNull ImageView ivCreateOrderSuccess, @NonNull TextView tvCreateOrderSuccessDesc,
            @NonNull TextView tvCreateOrderSuccessInfo,
            @NonNull TextView tvCreateOrderSuccessTitle) {
        this.root = root;
        this.btnCreateOrderSuccessNegative = btnCreateOrderSuccessNegative;
        this.btnCreateOrderSuccessPositive = btnCreateOrderSuccessPositive;
        this.ivCreateOrderSuccess = ivCreateOrderSuccess;
        this.tvCreateOrderSuccessDesc = tvCreateOrderSuccessDesc;
        this.tvCreateOrderSuccessInfo = tvCreateOrderSuccessInfo;
        this.tvCreateOrderSuccessTitle = tvCreateOrderSuccessTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CreateOrderSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, since attachToRoot is false; attaching, if
        // requested, happens next.
        View root = inflater.inflate(R.layout.dialog_create_order_success, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateOrderSuccessDialogBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // Each step stores its id before looking it up, so the id left after a break is the
        // failing one. If only tv_create_order_success_info is absent, the message names that id.
        missingId: {
            id = R.id.btn_create_order_success_negative;
            MaterialButton btnCreateOrderSuccessNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateOrderSuccessNegative == null) {
                break missingId;
            }

            id = R.id.btn_create_order_success_positive;
            MaterialButton btnCreateOrderSuccessPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateOrderSuccessPositive == null) {
                break missingId;
            }

            id = R.id.iv_create_order_success;
            ImageView ivCreateOrderSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateOrderSuccess == null) {
                break missingId;
            }

            id = R.id.tv_create_order_success_desc;
            TextView tvCreateOrderSuccessDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateOrderSuccessDesc == null) {
                break missingId;
            }

            id = R.id.tv_create_order_success_info;
            TextView tvCreateOrderSuccessInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateOrderSuccessInfo == null) {
                break missingId;
            }

            id = R.id.tv_create_order_success_title;
            TextView tvCreateOrderSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateOrderSuccessTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the layout's root element is
            // a different type.
            return new CreateOrderSuccessDialogBinding((ConstraintLayout) rootView,
                    btnCreateOrderSuccessNegative, btnCreateOrderSuccessPositive, ivCreateOrderSuccess, tvCreateOrderSuccessDesc,
                    tvCreateOrderSuccessInfo, tvCreateOrderSuccessTitle);
        }
        // This is reached only by a break. getResourceName expands the id into its
        // package:type/name form, and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
