/*
 * Binds the item_stories_preview layout: a ConstraintLayout root with a FrameLayout and an
 * ImageView beneath it. inflate creates the tree, and bind resolves fl_stories_preview_new and
 * then iv_stories_preview, stopping at the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class StoriesPreviewItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout flStoriesPreviewNew;

   @NonNull
   public final ImageView ivStoriesPreview;

   public StoriesPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStoriesPreviewNew, @NonNull ImageView ivStoriesPreview) {
    this.rootView = rootView;
    this.flStoriesPreviewNew = flStoriesPreviewNew;
    this.ivStoriesPreview = ivStoriesPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stories_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_stories_preview_new;
      // The generic lookup casts to FrameLayout at this assignment, so a view of another type
      // under this id throws ClassCastException instead of returning null.
      FrameLayout flStoriesPreviewNew = ViewBindings.findChildViewById(rootView, id);
      if (flStoriesPreviewNew == null) {
        break missingId;
      }

      id = R.id.iv_stories_preview;
      ImageView ivStoriesPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStoriesPreview == null) {
        break missingId;
      }

      return new StoriesPreviewItemBinding((ConstraintLayout) rootView, flStoriesPreviewNew,
          ivStoriesPreview);
    }
    // If only the image is absent, id is R.id.iv_stories_preview at the break, and the message
    // ends with its package:id/iv_stories_preview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
