/*
 * Binds the item_full_image layout, whose root is a ConstraintLayout holding one PhotoView.
 * inflate builds the view tree, and bind finds the PhotoView by id, throwing if it is absent, so a
 * binding returned by bind holds two non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class FullImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView ivFullImage;

  public FullImageItemBinding(ConstraintLayout rootView,
      PhotoView ivFullImage) {
    this.rootView = rootView;
    this.ivFullImage = ivFullImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FullImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params without attaching the view. addView
    // attaches it afterwards, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullImageItemBinding bind(View rootView) {
    int id;
    // The labeled block either returns a binding or breaks out with id still holding the id that
    // was not found, which the throw below reports.
    missingId: {
      id = R.id.iv_full_image;
      PhotoView ivFullImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullImage == null) {
        break missingId;
      }

      return new FullImageItemBinding((ConstraintLayout) rootView, ivFullImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
