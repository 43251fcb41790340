/*
 * Binds the item_shop layout: a ConstraintLayout root with three image views and four text views.
 * inflate creates the tree from item_shop and passes it to bind. bind finds the seven children in
 * order and returns a filled holder, or throws with the name of the first missing id. The image
 * fields come before the text fields in the constructor, in the same order that bind looks them
 * up.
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

import su.ias.obbevex.R;

public final class ShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivHours;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The seven views are positional, and the four TextViews share a type. Passing tvName where
   * tvAddress belongs would compile but would show text in the wrong view.
   */
  public ShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDivider,
      @NonNull ImageView ivHours, @NonNull ImageView ivPhone, @NonNull TextView tvAddress,
      @NonNull TextView tvHours, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivHours = ivHours;
    this.ivPhone = ivPhone;
    this.tvAddress = tvAddress;
    this.tvHours = tvHours;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends its layout params to the inflated root. addView runs only for attachToParent
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each lookup assigns id first, so if iv_shop_hours is missing, id stays at R.id.iv_shop_hours
    // and the later text lookups never run.
    missingId: {
      id = R.id.iv_shop_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_shop_hours;
      ImageView ivHours = ViewBindings.findChildViewById(rootView, id);
      if (ivHours == null) {
        break missingId;
      }

      id = R.id.iv_shop_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root of item_shop must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ShopBinding((ConstraintLayout) rootView, ivDivider, ivHours, ivPhone, tvAddress,
          tvHours, tvName, tvPhone);
    }
    // Runs only after a break; the missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
