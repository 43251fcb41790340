/*
 * Binds the fragment_news layout, under a CoordinatorLayout root: an image, two text views and two
 * nested bindings for further child views. inflate produces the tree, and bind resolves the five
 * ids in a fixed order, building MinimalLinearBinding and LoaderBinding from the last two views it
 * finds. A missing id ends the lookups and throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class NewsBinding implements ViewBinding {
   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final ImageView ivNewsImage;

   @NonNull
   public final TextView tvNewsDate;

   @NonNull
   public final TextView tvNewsText;

   @NonNull
   public final MinimalLinearBinding vIoException;

   @NonNull
   public final LoaderBinding vLoader;

   public NewsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivNewsImage,
      @NonNull TextView tvNewsDate, @NonNull TextView tvNewsText,
      @NonNull MinimalLinearBinding vIoException, @NonNull LoaderBinding vLoader) {
    this.rootView = rootView;
    this.ivNewsImage = ivNewsImage;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsText = tvNewsText;
    this.vIoException = vIoException;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only shapes layout parameters; the root is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_news_image;
      ImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_text;
      TextView tvNewsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsText == null) {
        break missingId;
      }

      id = R.id.v_io_exception;
      // Checked as a plain View first, so an absent id is reported by name before
      // MinimalLinearBinding.bind receives the view.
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

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new NewsBinding((CoordinatorLayout) rootView, ivNewsImage, tvNewsDate, tvNewsText,
          binding_vIoException, binding_vLoader);
    }
    // id is the last value assigned before the break; for example, it is R.id.v_loader when only
    // that view is absent, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
