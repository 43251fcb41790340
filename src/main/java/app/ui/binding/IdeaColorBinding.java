/*
 * Gives typed access to the views of the item_idea_color layout: the ConstraintLayout root, an
 * image card and an image view. inflate builds the tree and passes its root to bind. bind reuses
 * the root as the container, finds the two children by ID, and throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class IdeaColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is the same object as rootView, since bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView colorImage;

  public IdeaColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView imageCard,
      @NonNull ImageView colorImage) {
    this.rootView = rootView;
    this.container = container;
    this.imageCard = imageCard;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdeaColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards makes bind receive this layout's root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_idea_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdeaColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container needs no lookup and cannot be missing, so id is not set for it; only the two
      // later lookups can trigger the error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_interior_item_image;
      CardView imageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.iv_interior_color;
      ImageView colorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      // rootView and container receive the same cast reference, so changes through either field
      // affect one view.
      return new IdeaColorBinding((ConstraintLayout) rootView, container, imageCard, colorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
