/*
 * Wraps an existing view whose root is a LinearLayout holding a ProgressBar under pb_loader. There
 * is no inflate here, so callers must already hold the root view, and bind fails with a
 * NullPointerException naming pb_loader if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProgressLoaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup passes the ID directly, and id is assigned only on the failure path; that
      // assignment is what makes id definitely set before the message below.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_loader);
      if (progressBar == null) {
        id = R.id.pb_loader;
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ProgressLoaderBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
