/*
 * Binds the fragment_stories layout, a ConstraintLayout root holding one RecyclerView. inflate
 * creates the views and bind looks up that single child, returning the binding or throwing a
 * NullPointerException that names rv_stories when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class StoriesBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView rvStories;

   public StoriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout parameters; addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new StoriesBinding((ConstraintLayout) rootView, rvStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
