/*
 * Wraps the dialog_delivery_address_map layout in a holder with one typed field for the root
 * CoordinatorLayout and one for each required child. inflate builds the tree and delegates to
 * bind. bind looks up ten children under the root in a fixed order, wraps v_loader in an
 * AccountsLoaderBinding, and constructs the holder only when every lookup has found a view. All
 * fields are final and are assigned once in the constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class DeliveryAddressMapDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * v_loader is exposed through AccountsLoaderBinding, so the view with that id must contain the
   * layout that binding expects.
   */
  @NonNull
  public final AccountsLoaderBinding vLoader;

  public DeliveryAddressMapDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView ivDivider, @NonNull ImageView ivMarker, @NonNull ImageView ivZoomIn,
      @NonNull ImageView ivZoomOut, @NonNull TextView tvInfo, @NonNull TextView tvInput,
      @NonNull TextView tvTitle, @NonNull AccountsLoaderBinding vLoader) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clInfo = clInfo;
    this.ivDivider = ivDivider;
    this.ivMarker = ivMarker;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.tvInfo = tvInfo;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
    this.vLoader = vLoader;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the new root
    // without adding it. When attachToParent is true the root is added afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_delivery_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressMapDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id holding that lookup's resource id. The
    // return at the end is reached only when all ten lookups have found a view.
    missingId: {
      id = R.id.btn_delivery_address_map_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_delivery_address_map_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_delivery_address_map_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_delivery_address_map_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_delivery_address_map_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_delivery_address_map_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_map_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_map_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_map_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      // The wrapping comes right after the null check, so the nested bind only ever receives a
      // view that was found.
      AccountsLoaderBinding vLoaderBinding = AccountsLoaderBinding.bind(vLoader);

      // The positional ImageView arguments must keep this order, because swapping ivZoomIn and
      // ivZoomOut would still compile but would bind the wrong buttons.
      return new DeliveryAddressMapDialogBinding((CoordinatorLayout) rootView, btnNext, clInfo,
          ivDivider, ivMarker, ivZoomIn, ivZoomOut, tvInfo, tvInput, tvTitle, vLoaderBinding);
    }
    // Converts the failing id to its resource name. If ivMarker is missing, for instance, the name
    // of iv_delivery_address_map_marker follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
