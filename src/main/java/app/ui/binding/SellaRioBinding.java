/*
 * Binds the fragment_shops_map layout through a ConstraintLayout root with three required
 * children: a FrameLayout divider and two zoom image views. inflate builds the tree and then calls
 * bind. bind finds the children in order and returns a holder only if all three exist; otherwise
 * it throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class SellaRioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  /**
   * ivZoomIn and ivZoomOut share a type and position alone decides which is which, so the argument
   * order must match.
   */
  public SellaRioBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flDivider,
      @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut) {
    this.rootView = rootView;
    this.flDivider = flDivider;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellaRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_shops_map with attach set to false so parent only supplies layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shops_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellaRioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A null from any lookup ends the block with id holding that lookup's id, which the code after
    // the block reports.
    missingId: {
      id = R.id.fl_shops_map_divider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.iv_shops_map_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_shops_map_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root in fragment_shops_map.
      return new SellaRioBinding((ConstraintLayout) rootView, flDivider, ivZoomIn, ivZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
