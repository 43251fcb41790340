/*
 * Binds the item_product_image layout, a ConstraintLayout root with one required ImageView. bind
 * looks up only that image by id; clProductImageMain is the root view itself, so it and rootView
 * refer to the same object whenever bind builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProductImageItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout clProductImageMain;

   @NonNull
   public final ImageView ivProductImage;

   /**
    * bind passes the same ConstraintLayout for rootView and clProductImageMain; the constructor
    * itself does not enforce that.
    */
   public ProductImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductImageMain, @NonNull ImageView ivProductImage) {
    this.rootView = rootView;
    this.clProductImageMain = clProductImageMain;
    this.ivProductImage = ivProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so no id check applies, and a root of
      // another type fails here with ClassCastException before the image is searched.
      ConstraintLayout clProductImageMain = (ConstraintLayout) rootView;

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      return new ProductImageItemBinding((ConstraintLayout) rootView, clProductImageMain,
          ivProductImage);
    }
    // Only iv_product_image can be absent at this point, so this path always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
