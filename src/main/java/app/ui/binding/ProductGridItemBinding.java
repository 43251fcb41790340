/*
 * Binds the item_product_grid layout, whose ConstraintLayout root holds twenty-one required child
 * views. inflate creates the tree, and bind resolves every child by id in the order of the fields,
 * casting each to its declared type. The first id that yields no view aborts the lookups and
 * throws a NullPointerException naming it, so a binding is only ever created with all references
 * set. The object keeps no other state; callers read the public final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import su.ias.obbevex.R;

public final class ProductGridItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Numbered fields come in sets of four: CardViews and ImageViews for color_1 to color_4, each
    * bound through its own id. Changing the count means adding or removing both a field and a
    * lookup.
    */
   @NonNull
   public final CardView cvProductGridColor1;

   @NonNull
   public final CardView cvProductGridColor2;

   @NonNull
   public final CardView cvProductGridColor3;

   @NonNull
   public final CardView cvProductGridColor4;

   @NonNull
   public final CardView cvProductGridMain;

   @NonNull
   public final FrameLayout flProductGridAnchor;

   @NonNull
   public final ImageView ivProductGridColor1;

   @NonNull
   public final ImageView ivProductGridColor2;

   @NonNull
   public final ImageView ivProductGridColor3;

   @NonNull
   public final ImageView ivProductGridColor4;

   @NonNull
   public final ImageView ivProductGridFavorite;

   @NonNull
   public final ImageView ivProductGridPutInBasket;

   @NonNull
   public final RecyclerView rvProductGridImages;

   @NonNull
   public final TabLayout tlProductGridImages;

   @NonNull
   public final TextView tvProductGridAr;

   @NonNull
   public final TextView tvProductGridColorMore;

   @NonNull
   public final TextView tvProductGridName;

   @NonNull
   public final TextView tvProductGridOldPrice;

   @NonNull
   public final TextView tvProductGridOldPriceDiscount;

   @NonNull
   public final TextView tvProductGridPrice;

   @NonNull
   public final TextView tvProductGridRating;

   /**
    * All twenty-one view parameters are positional and many share a type, so a swapped pair of
    * TextView or ImageView arguments still compiles; the order here must match the call at the end
    * of bind.
    */
   public ProductGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvProductGridColor1,
      @NonNull CardView cvProductGridColor2, @NonNull CardView cvProductGridColor3,
      @NonNull CardView cvProductGridColor4, @NonNull CardView cvProductGridMain,
      @NonNull FrameLayout flProductGridAnchor, @NonNull ImageView ivProductGridColor1,
      @NonNull ImageView ivProductGridColor2, @NonNull ImageView ivProductGridColor3,
      @NonNull ImageView ivProductGridColor4, @NonNull ImageView ivProductGridFavorite,
      @NonNull ImageView ivProductGridPutInBasket, @NonNull RecyclerView rvProductGridImages,
      @NonNull TabLayout tlProductGridImages, @NonNull TextView tvProductGridAr,
      @NonNull TextView tvProductGridColorMore, @NonNull TextView tvProductGridName,
      @NonNull TextView tvProductGridOldPrice, @NonNull TextView tvProductGridOldPriceDiscount,
      @NonNull TextView tvProductGridPrice, @NonNull TextView tvProductGridRating) {
    this.rootView = rootView;
    this.cvProductGridColor1 = cvProductGridColor1;
    this.cvProductGridColor2 = cvProductGridColor2;
    this.cvProductGridColor3 = cvProductGridColor3;
    this.cvProductGridColor4 = cvProductGridColor4;
    this.cvProductGridMain = cvProductGridMain;
    this.flProductGridAnchor = flProductGridAnchor;
    this.ivProductGridColor1 = ivProductGridColor1;
    this.ivProductGridColor2 = ivProductGridColor2;
    this.ivProductGridColor3 = ivProductGridColor3;
    this.ivProductGridColor4 = ivProductGridColor4;
    this.ivProductGridFavorite = ivProductGridFavorite;
    this.ivProductGridPutInBasket = ivProductGridPutInBasket;
    this.rvProductGridImages = rvProductGridImages;
    this.tlProductGridImages = tlProductGridImages;
    this.tvProductGridAr = tvProductGridAr;
    this.tvProductGridColorMore = tvProductGridColorMore;
    this.tvProductGridName = tvProductGridName;
    this.tvProductGridOldPrice = tvProductGridOldPrice;
    this.tvProductGridOldPriceDiscount = tvProductGridOldPriceDiscount;
    this.tvProductGridPrice = tvProductGridPrice;
    this.tvProductGridRating = tvProductGridRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters; the root is added to
    // parent only when attachToParent is true, which then needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still identifies the absent view;
    // lookups run from cv_product_grid_color_1 through tv_product_grid_rating and stop at the
    // first miss.
    missingId: {
      id = R.id.cv_product_grid_color_1;
      // findChildViewById is generic and the cast to CardView happens at this assignment, so a
      // view of another type under this id raises ClassCastException instead of reaching the null
      // check.
      CardView cvProductGridColor1 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductGridColor1 == null) {
        break missingId;
      }

      id = R.id.cv_product_grid_color_2;
      CardView cvProductGridColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductGridColor2 == null) {
        break missingId;
      }

      id = R.id.cv_product_grid_color_3;
      CardView cvProductGridColor3 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductGridColor3 == null) {
        break missingId;
      }

      id = R.id.cv_product_grid_color_4;
      CardView cvProductGridColor4 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductGridColor4 == null) {
        break missingId;
      }

      id = R.id.cv_product_grid_main;
      // Only one view is returned per id, so if an id occurs more than once under the root, just
      // one of those views is bound.
      CardView cvProductGridMain = ViewBindings.findChildViewById(rootView, id);
      if (cvProductGridMain == null) {
        break missingId;
      }

      id = R.id.fl_product_grid_anchor;
      // A FrameLayout is required here; declaring this view as another type in the layout breaks
      // this assignment at run time, not at compile time.
      FrameLayout flProductGridAnchor = ViewBindings.findChildViewById(rootView, id);
      if (flProductGridAnchor == null) {
        break missingId;
      }

      id = R.id.iv_product_grid_color_1;
      ImageView ivProductGridColor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGridColor1 == null) {
        break missingId;
      }

      id = R.id.iv_product_grid_color_2;
      ImageView ivProductGridColor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGridColor2 == null) {
        break missingId;
      }

      id = R.id.iv_product_grid_color_3;
      ImageView ivProductGridColor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGridColor3 == null) {
        break missingId;
      }

      id = R.id.iv_product_grid_color_4;
      ImageView ivProductGridColor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGridColor4 == null) {
        break missingId;
      }

      id = R.id.iv_product_grid_favorite;
      ImageView ivProductGridFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGridFavorite == null) {
        break missingId;
      }

      id = R.id.iv_product_grid_put_in_basket;
      ImageView ivProductGridPutInBasket = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGridPutInBasket == null) {
        break missingId;
      }

      id = R.id.rv_product_grid_images;
      // The RecyclerView and the TabLayout below are resolved independently, and no link between
      // them is made in this class.
      RecyclerView rvProductGridImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductGridImages == null) {
        break missingId;
      }

      id = R.id.tl_product_grid_images;
      TabLayout tlProductGridImages = ViewBindings.findChildViewById(rootView, id);
      if (tlProductGridImages == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_ar;
      // The seven TextView lookups from here on repeat the same pattern; a missing one leaves
      // every later id unchecked.
      TextView tvProductGridAr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridAr == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_color_more;
      TextView tvProductGridColorMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridColorMore == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_name;
      TextView tvProductGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridName == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_old_price;
      TextView tvProductGridOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_old_price_discount;
      TextView tvProductGridOldPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridOldPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_price;
      TextView tvProductGridPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_grid_rating;
      TextView tvProductGridRating = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGridRating == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout, and the arguments follow the constructor's parameter order.
      return new ProductGridItemBinding((ConstraintLayout) rootView, cvProductGridColor1,
          cvProductGridColor2, cvProductGridColor3, cvProductGridColor4, cvProductGridMain,
          flProductGridAnchor, ivProductGridColor1, ivProductGridColor2, ivProductGridColor3,
          ivProductGridColor4, ivProductGridFavorite, ivProductGridPutInBasket, rvProductGridImages,
          tlProductGridImages, tvProductGridAr, tvProductGridColorMore, tvProductGridName,
          tvProductGridOldPrice, tvProductGridOldPriceDiscount, tvProductGridPrice,
          tvProductGridRating);
    }
    // For example, with tv_product_grid_old_price_discount absent, id equals
    // R.id.tv_product_grid_old_price_discount, and getResourceName expands it to its
    // package:id/tv_product_grid_old_price_discount name, which ends the message;
    // tv_product_grid_price and tv_product_grid_rating are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
