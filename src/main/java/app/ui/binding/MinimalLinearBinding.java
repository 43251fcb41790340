/*
 * Holds a LinearLayout root with no child views to look up, and it can be built only through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MinimalLinearBinding implements ViewBinding {
  public final LinearLayout rootView;

  public MinimalLinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MinimalLinearBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails with ClassCastException here, while null was already
    // rejected with the message "rootView".
    return new MinimalLinearBinding((LinearLayout) rootView);
  }
}
