/*
 * Binds dialog_order_coupon, a ConstraintLayout holding a MaterialButton, a TextInputEditText, a
 * TextInputLayout, an ImageView and a TextView. bind locates the five children by id in a fixed
 * sequence and builds the binding only if all exist; otherwise it throws a NullPointerException
 * carrying the name of the first absent id. inflate always hands the new tree to bind, so both
 * entry points share those checks.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class OrderCouponDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOrderCouponReady;

  @NonNull
  public final TextInputEditText etOrderCoupon;

  @NonNull
  public final ImageView ivOrderCouponDivider;

  @NonNull
  public final TextInputLayout tilOrderCoupon;

  @NonNull
  public final TextView tvOrderCouponTitle;

  public OrderCouponDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOrderCouponReady, @NonNull TextInputEditText etOrderCoupon,
      @NonNull ImageView ivOrderCouponDivider, @NonNull TextInputLayout tilOrderCoupon,
      @NonNull TextView tvOrderCouponTitle) {
    this.rootView = rootView;
    this.btnOrderCouponReady = btnOrderCouponReady;
    this.etOrderCoupon = etOrderCoupon;
    this.ivOrderCouponDivider = ivOrderCouponDivider;
    this.tilOrderCoupon = tilOrderCoupon;
    this.tvOrderCouponTitle = tvOrderCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only decides whether addView is then called on parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_order_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both the button
      // and the title absent, the message names btn_order_coupon_ready because it is checked
      // first.
      id = R.id.btn_order_coupon_ready;
      MaterialButton btnOrderCouponReady = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCouponReady == null) {
        break missingId;
      }

      // The edit text is found by its own id, not through the TextInputLayout, so both must carry
      // their ids in the layout.
      id = R.id.et_order_coupon;
      TextInputEditText etOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etOrderCoupon == null) {
        break missingId;
      }

      id = R.id.iv_order_coupon_divider;
      ImageView ivOrderCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCouponDivider == null) {
        break missingId;
      }

      id = R.id.til_order_coupon;
      TextInputLayout tilOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tilOrderCoupon == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon_title;
      TextView tvOrderCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCouponTitle == null) {
        break missingId;
      }

      // The root is cast only here; a non-ConstraintLayout root passes every lookup and then fails
      // with ClassCastException.
      return new OrderCouponDialogBinding((ConstraintLayout) rootView, btnOrderCouponReady,
          etOrderCoupon, ivOrderCouponDivider, tilOrderCoupon, tvOrderCouponTitle);
    }
    // getResourceName turns the integer id into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
