/*
 * Gives typed access to the two buttons and the title of the dialog_location_permission_request
 * layout, whose root must be a LinearLayout. inflate creates the views from that layout and
 * delegates to bind. bind resolves the three children by id in turn and stops at the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class LocationPermissionDialogBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnLocationPermissionReject;

   @NonNull
   public final MaterialButton btnLocationPermissionSuccess;

   @NonNull
   public final TextView tvLocationPermissionRequestTitle;

   public LocationPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLocationPermissionReject,
      @NonNull MaterialButton btnLocationPermissionSuccess,
      @NonNull TextView tvLocationPermissionRequestTitle) {
    this.rootView = rootView;
    this.btnLocationPermissionReject = btnLocationPermissionReject;
    this.btnLocationPermissionSuccess = btnLocationPermissionSuccess;
    this.tvLocationPermissionRequestTitle = tvLocationPermissionRequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_location_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_location_permission_reject;
      // findChildViewById is generic, so the result is cast to MaterialButton at this assignment;
      // a view of another type under this id throws ClassCastException instead of returning null.
      MaterialButton btnLocationPermissionReject = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationPermissionReject == null) {
        break missingId;
      }

      id = R.id.btn_location_permission_success;
      MaterialButton btnLocationPermissionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationPermissionSuccess == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_request_title;
      TextView tvLocationPermissionRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionRequestTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new LocationPermissionDialogBinding((LinearLayout) rootView,
          btnLocationPermissionReject, btnLocationPermissionSuccess,
          tvLocationPermissionRequestTitle);
    }
    // Only the first absent id is reported, because each lookup breaks out of the block before
    // later ones run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
