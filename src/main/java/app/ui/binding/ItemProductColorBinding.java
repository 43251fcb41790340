/*
 * Binds the item_product_color layout, two ShapeableImageViews under a ConstraintLayout root.
 * inflate creates the views, and bind looks up the color view and then the image view, returning a
 * binding only if both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import su.ias.obbevex.R;

public final class ItemProductColorBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShapeableImageView productColorView;

   @NonNull
   public final ShapeableImageView productImageView;

   public ItemProductColorBinding(@NonNull ConstraintLayout rootView,
       @NonNull ShapeableImageView productColorView, @NonNull ShapeableImageView productImageView) {
     this.rootView = rootView;
     this.productColorView = productColorView;
     this.productImageView = productImageView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemProductColorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToRoot false returns the item root itself while a non-null parent
     // still gives it layout parameters; attachToParent true requires a non-null parent.
     View root = inflater.inflate(su.ias.obbevex.R.layout.item_product_color, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemProductColorBinding bind(@NonNull View rootView) {
     // id holds the last looked-up view id, reported if that view is missing.
     int id;
     // Checked in order, so when both views are missing the error names siv_product_color.
     missingId: {
       id = R.id.siv_product_color;
       ShapeableImageView productColorView = ViewBindings.findChildViewById(rootView, id);
       if (productColorView == null) {
         break missingId;
       }

       id = R.id.siv_product_image;
       ShapeableImageView productImageView = ViewBindings.findChildViewById(rootView, id);
       if (productImageView == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout, or this cast throws ClassCastException.
       return new ItemProductColorBinding((ConstraintLayout) rootView, productColorView,
           productImageView);
     }
     // The message carries the full resource name of the failing id, which getResourceName derives
     // from its number.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
