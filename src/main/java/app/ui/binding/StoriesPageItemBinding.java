/*
 * Binds the item_stories_page layout, whose root is itself the only view, an ImageView. bind does
 * no id lookup and stores the same view as both rootView and ivStoriesPage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import su.ias.obbevex.R;

public final class StoriesPageItemBinding implements ViewBinding {
   @NonNull
   public final ImageView rootView;

   @NonNull
   public final ImageView ivStoriesPage;

   public StoriesPageItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivStoriesPage) {
    this.rootView = rootView;
    this.ivStoriesPage = ivStoriesPage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stories_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesPageItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts are of the same object, so a root that is not an ImageView throws
    // ClassCastException.
    return new StoriesPageItemBinding((ImageView) rootView, (ImageView) rootView);
  }
}
