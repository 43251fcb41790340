/*
 * Holds a LinearLayout root that has no child views of its own, and bind is its only factory.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyLinearBinding implements ViewBinding {
  public final LinearLayout rootView;

  public EmptyLinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyLinearBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a LinearLayout fails with ClassCastException at this cast, and
    // null is rejected just above.
    return new EmptyLinearBinding((LinearLayout) rootView);
  }
}
