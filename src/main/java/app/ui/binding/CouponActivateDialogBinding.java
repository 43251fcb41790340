/*
 * Gives typed access to the views of the dialog_coupon_activate layout: a coordinator root, a
 * button, a text input and its layout, a divider image, a title, and one included loader
 * sub-layout. inflate creates the view tree and calls bind. bind looks up the six required
 * children in order, wraps the loader in LoaderBinding, and builds the holder. If any child is
 * absent it throws and returns nothing. Every field is final and assigned once, so callers can
 * hold the binding and read its views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class CouponActivateDialogBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to CoordinatorLayout, and getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MaterialButton btnCouponActivate;

    /**
     * The edit text and its TextInputLayout are kept as separate fields. bind finds each by its
     * own id from the root, not one through the other.
     */
    @NonNull
    public final TextInputEditText etBonusesCouponActivateCoupon;

    @NonNull
    public final ImageView ivCouponActivateDivider;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final TextInputLayout tilCouponActivateCoupon;

    @NonNull
    public final TextView tvCouponActivateTitle;

    /**
     * loader is the last parameter, although it is declared between the divider and the
     * TextInputLayout. Positional callers must follow this signature.
     */
    public CouponActivateDialogBinding(@NonNull CoordinatorLayout root,
            @NonNull MaterialButton btnCouponActivate,
            @NonNull TextInputEditText etBonusesCouponActivateCoupon,
            @NonNull ImageView ivCouponActivateDivider,
            @NonNull TextInputLayout tilCouponActivateCoupon,
            @NonNull TextView tvCouponActivateTitle, @NonNull LoaderBinding loader) {
        this.root = root;
        this.btnCouponActivate = btnCouponActivate;
        this.etBonusesCouponActivateCoupon = etBonusesCouponActivateCoupon;
        this.ivCouponActivateDivider = ivCouponActivateDivider;
        this.loader = loader;
        this.tilCouponActivateCoupon = tilCouponActivateCoupon;
        this.tvCouponActivateTitle = tvCouponActivateTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CouponActivateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params; whether the view is
        // added depends on the check below.
        View root = inflater.inflate(R.layout.dialog_coupon_activate, parent, false);
        // Passing true with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponActivateDialogBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // id is reassigned before every lookup, so a break leaves the failing id. For example, if
        // the button and edit text are found but iv_coupon_activate_divider is not, the exception
        // names that divider id.
        missingId: {
            id = R.id.btn_coupon_activate;
            MaterialButton btnCouponActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnCouponActivate == null) {
                break missingId;
            }

            id = R.id.et_bonuses_coupon_activate_coupon;
            // The lookup is generic, so the found view is cast to the declared type on assignment.
            // A view of another class under this id fails with ClassCastException, not the
            // missing-view exception.
            TextInputEditText etBonusesCouponActivateCoupon = ViewBindings.findChildViewById(rootView, id);
            if (etBonusesCouponActivateCoupon == null) {
                break missingId;
            }

            id = R.id.iv_coupon_activate_divider;
            ImageView ivCouponActivateDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponActivateDivider == null) {
                break missingId;
            }

            id = R.id.til_coupon_activate_coupon;
            TextInputLayout tilCouponActivateCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tilCouponActivateCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_activate_title;
            TextView tvCouponActivateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponActivateTitle == null) {
                break missingId;
            }

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            // The loader is wrapped only after its null check, so LoaderBinding.bind is never
            // reached with null from here.
            LoaderBinding loader = LoaderBinding.bind(vLoader);

            // The root cast requires the layout's root element to be a CoordinatorLayout.
            return new CouponActivateDialogBinding((CoordinatorLayout) rootView, btnCouponActivate,
                    etBonusesCouponActivateCoupon, ivCouponActivateDivider,
                    tilCouponActivateCoupon, tvCouponActivateTitle, loader);
        }
        // This is reached only after a break. The resource name from getResourceName makes the
        // message identify which required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
