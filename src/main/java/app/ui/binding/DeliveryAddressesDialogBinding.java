/*
 * Binds the dialog_delivery_addresses layout: a CoordinatorLayout root holding a RecyclerView, a
 * button, text and image views, and two included layouts. inflate creates the tree and passes it
 * to bind. bind resolves the five plain children first, then wraps v_empty and v_loader in their
 * own binding types. A missing child in that sequence stops the process with an exception naming
 * it, so no partial binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class DeliveryAddressesDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnReady;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * The empty-state area is kept as a PlaceholderBinding built from the v_empty view, so the views
   * inside it are reached through that object.
   */
  @NonNull
  public final PlaceholderBinding vEmpty;

  @NonNull
  public final AccountsLoaderBinding vLoader;

  public DeliveryAddressesDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnReady, @NonNull ImageView ivDivider,
      @NonNull RecyclerView rvAddresses, @NonNull TextView tvAdd, @NonNull TextView tvTitle,
      @NonNull PlaceholderBinding vEmpty, @NonNull AccountsLoaderBinding vLoader) {
    this.rootView = rootView;
    this.btnReady = btnReady;
    this.ivDivider = ivDivider;
    this.rvAddresses = rvAddresses;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps parent's layout params on
    // the root either way. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_delivery_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressesDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first view
    // that was not found. For example, with rv_delivery_addresses absent,
    // btn_delivery_addresses_ready and iv_delivery_addresses_divider are found and id ends as
    // R.id.rv_delivery_addresses.
    missingId: {
      id = R.id.btn_delivery_addresses_ready;
      MaterialButton btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.iv_delivery_addresses_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.rv_delivery_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tv_delivery_addresses_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delivery_addresses_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      // The v_empty view is wrapped only after its null check has passed.
      PlaceholderBinding vEmptyBinding = PlaceholderBinding.bind(vEmpty);

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      AccountsLoaderBinding vLoaderBinding = AccountsLoaderBinding.bind(vLoader);

      // The root is cast to CoordinatorLayout, so a layout whose root has another type fails here.
      return new DeliveryAddressesDialogBinding((CoordinatorLayout) rootView, btnReady, ivDivider,
          rvAddresses, tvAdd, tvTitle, vEmptyBinding, vLoaderBinding);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
