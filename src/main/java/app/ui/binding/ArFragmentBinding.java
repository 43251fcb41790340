/*
 * Gives typed access to the views of the fragment_ar_3d layout, so callers do not repeat view
 * lookups. inflate builds the tree, adds it to the parent if asked, and hands its root to bind.
 * bind finds the error view and the loader and wraps each in its own binding, throwing on the
 * first ID it cannot find. The fields are final and set only by the constructor, so an instance
 * stays tied to the one tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ArFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MinimalLinearBinding ioExceptionView;

  @NonNull
  public final LoaderBinding loader;

  public ArFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MinimalLinearBinding ioExceptionView, @NonNull LoaderBinding loader) {
    this.rootView = rootView;
    this.ioExceptionView = ioExceptionView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards returns the layout's own root rather than
    // the parent; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_ar_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.v_io_exception;
      View ioExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (ioExceptionView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so a view missing inside that
      // included layout fails there, before the loader is looked up.
      MinimalLinearBinding binding_ioExceptionView = MinimalLinearBinding.bind(ioExceptionView);

      id = R.id.v_loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ArFragmentBinding((CoordinatorLayout) rootView, binding_ioExceptionView,
          binding_loader);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
