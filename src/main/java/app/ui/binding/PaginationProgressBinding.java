/*
 * Binds the item_pagination_progress layout, a LinearLayout root holding a ProgressBar and a
 * TextView. inflate creates the tree and passes it to bind, which finds both children and throws
 * with the missing id's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class PaginationProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvProgressText;

  /**
   * The arguments follow field order, so the root comes first, then the progress bar, then the
   * text.
   */
  public PaginationProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoader, @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.pbLoader = pbLoader;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. When attachToParent is true the root is added to parent
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_pagination_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // If pb_progress_loader is missing, the break happens before tv_progress_text is checked, so
    // only the first missing id is ever reported.
    missingId: {
      id = R.id.pb_progress_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      // The cast requires the root of item_pagination_progress to be a LinearLayout.
      return new PaginationProgressBinding((LinearLayout) rootView, pbLoader, tvProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
