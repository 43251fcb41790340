/*
 * Binds fragment_notifications: a RecyclerView plus three nested bindings for the views with ids
 * v_empty, v_io_exception and v_loader, each built by passing the found view to that binding's own
 * bind. Lookups run in a fixed order and the first absent id aborts with a NullPointerException
 * naming it, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final PlaceholderBinding vEmpty;

  @NonNull
  public final MinimalLinearBinding vIoException;

  @NonNull
  public final LoaderBinding vLoader;

  public NotificationsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvNotifications, @NonNull PlaceholderBinding vEmpty,
      @NonNull MinimalLinearBinding vIoException, @NonNull LoaderBinding vLoader) {
    this.rootView = rootView;
    this.rvNotifications = rvNotifications;
    this.vEmpty = vEmpty;
    this.vIoException = vIoException;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView would fail, so callers pass a parent
    // whenever they ask to attach.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // Each nested container is first found as a plain View and checked for null, so a missing
      // container is reported with this layout's id before any child binding is built.
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      PlaceholderBinding binding_vEmpty = PlaceholderBinding.bind(vEmpty);

      id = R.id.v_io_exception;
      View vIoException = ViewBindings.findChildViewById(rootView, id);
      if (vIoException == null) {
        break missingId;
      }
      MinimalLinearBinding binding_vIoException = MinimalLinearBinding.bind(vIoException);

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

      // All four children must exist before the cast and construction; nothing is partly built on
      // failure.
      return new NotificationsFragmentBinding((CoordinatorLayout) rootView, rvNotifications,
          binding_vEmpty, binding_vIoException, binding_vLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
