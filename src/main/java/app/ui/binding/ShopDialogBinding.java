/*
 * Wraps one inflated dialog_shop layout in typed, non-null references to its views. inflate
 * creates the tree and delegates to bind. bind looks up each of the eight child views by ID in a
 * fixed order and either builds the binding or throws an exception naming the first missing ID.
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

public final class ShopDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnRoute;

  @NonNull
  public final ImageView ivAddressDivider;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivHours;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns references without checks; bind is the path that guarantees they are non-null.
   */
  public ShopDialogBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnRoute,
      @NonNull ImageView ivAddressDivider, @NonNull ImageView ivDivider, @NonNull ImageView ivHours,
      @NonNull TextView tvAddress, @NonNull TextView tvHours, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.root = root;
    this.btnRoute = btnRoute;
    this.ivAddressDivider = ivAddressDivider;
    this.ivDivider = ivDivider;
    this.ivHours = ivHours;
    this.tvAddress = tvAddress;
    this.tvHours = tvHours;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; attaching is done
    // explicitly below if requested.
    View root = inflater.inflate(R.layout.dialog_shop, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id on the first missing view. For
    // example, if tv_shop_address and tv_shop_phone are both absent, the message names
    // tv_shop_address.
    missingId: {
      id = R.id.btn_shop_route;
      MaterialButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.iv_shop_address_divider;
      ImageView ivAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDivider == null) {
        break missingId;
      }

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

      // The cast requires dialog_shop's root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ShopDialogBinding((ConstraintLayout) rootView, btnRoute, ivAddressDivider,
          ivDivider, ivHours, tvAddress, tvHours, tvName, tvPhone);
    }
    // Reached only via a break; getResourceName gives the package:type/name form of the missing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
