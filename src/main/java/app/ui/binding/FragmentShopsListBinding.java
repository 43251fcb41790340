/*
 * Binds the shops-list layout, whose one required child is a RecyclerView found under
 * R.id.rv_shops, to a small holder with final fields. inflate creates the layout and calls bind,
 * which either returns the holder or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class FragmentShopsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView shopsList;

  public FragmentShopsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopsList) {
    this.root = rootView;
    this.shopsList = shopsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shops_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsListBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_shops;
      RecyclerView shopsList = ViewBindings.findChildViewById(rootView, id);
      if (shopsList == null) {
        break missingId;
      }

      // Runs only after the RecyclerView is found. rootView must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new FragmentShopsListBinding((ConstraintLayout) rootView, shopsList);
    }
    // Only the rv_shops lookup can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
