/*
 * Wraps the item_stories_indicator layout, whose root is itself a ProgressBar, so no child lookup
 * is needed and both fields point to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemStoriesIndicatorBinding implements ViewBinding {
   @NonNull
   public final ProgressBar rootView;

   @NonNull
   public final ProgressBar progressBar;

   public ItemStoriesIndicatorBinding(@NonNull ProgressBar rootView,
       @NonNull ProgressBar progressBar) {
     this.rootView = rootView;
     this.progressBar = progressBar;
   }

   @Override
   @NonNull
   public ProgressBar getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemStoriesIndicatorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(su.ias.obbevex.R.layout.item_stories_indicator, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemStoriesIndicatorBinding bind(@NonNull View rootView) {
     // The check is explicit despite the NonNull annotation, since annotations are not enforced at
     // runtime; a null root fails here with the message rootView.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // Casting the root is the whole lookup; a root of another class throws ClassCastException
     // here.
     ProgressBar progressBar = (ProgressBar) rootView;

     return new ItemStoriesIndicatorBinding((ProgressBar) rootView, progressBar);
   }
}
