/*
 * Binds item_product_similar, a CardView whose descendants include four numbered CardViews, four
 * numbered ImageViews, two more ImageViews and seven TextViews. bind fills eighteen fields in a
 * fixed sequence: seventeen through id lookups beneath the root and one,
 * cvProductSimilarContainer, by reusing the root itself. The first lookup that returns null ends
 * the block and produces a NullPointerException naming that id, so a returned binding has every
 * field populated. inflate produces the tree detached, optionally adds it to parent, and then
 * defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProductSimilarItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The four numbered cards, like the four numbered images, are all required, so a layout with
   * fewer slots fails in bind.
   */
  @NonNull
  public final CardView cvProductSimilarColor1;

  @NonNull
  public final CardView cvProductSimilarColor2;

  @NonNull
  public final CardView cvProductSimilarColor3;

  @NonNull
  public final CardView cvProductSimilarColor4;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up, so this
   * field and getRoot() return one CardView.
   */
  @NonNull
  public final CardView cvProductSimilarContainer;

  @NonNull
  public final ImageView ivProductSimilarColor1;

  @NonNull
  public final ImageView ivProductSimilarColor2;

  @NonNull
  public final ImageView ivProductSimilarColor3;

  @NonNull
  public final ImageView ivProductSimilarColor4;

  @NonNull
  public final ImageView ivProductSimilarFavorite;

  @NonNull
  public final ImageView ivProductSimilarImage;

  @NonNull
  public final TextView tvProductSimilarAr;

  @NonNull
  public final TextView tvProductSimilarColorMore;

  @NonNull
  public final TextView tvProductSimilarName;

  @NonNull
  public final TextView tvProductSimilarOldPrice;

  @NonNull
  public final TextView tvProductSimilarOldPriceDiscount;

  @NonNull
  public final TextView tvProductSimilarPrice;

  @NonNull
  public final TextView tvProductSimilarRating;

  public ProductSimilarItemBinding(@NonNull CardView rootView,
      @NonNull CardView cvProductSimilarColor1, @NonNull CardView cvProductSimilarColor2,
      @NonNull CardView cvProductSimilarColor3, @NonNull CardView cvProductSimilarColor4,
      @NonNull CardView cvProductSimilarContainer, @NonNull ImageView ivProductSimilarColor1,
      @NonNull ImageView ivProductSimilarColor2, @NonNull ImageView ivProductSimilarColor3,
      @NonNull ImageView ivProductSimilarColor4, @NonNull ImageView ivProductSimilarFavorite,
      @NonNull ImageView ivProductSimilarImage, @NonNull TextView tvProductSimilarAr,
      @NonNull TextView tvProductSimilarColorMore, @NonNull TextView tvProductSimilarName,
      @NonNull TextView tvProductSimilarOldPrice, @NonNull TextView tvProductSimilarOldPriceDiscount,
      @NonNull TextView tvProductSimilarPrice, @NonNull TextView tvProductSimilarRating) {
    this.rootView = rootView;
    this.cvProductSimilarColor1 = cvProductSimilarColor1;
    this.cvProductSimilarColor2 = cvProductSimilarColor2;
    this.cvProductSimilarColor3 = cvProductSimilarColor3;
    this.cvProductSimilarColor4 = cvProductSimilarColor4;
    this.cvProductSimilarContainer = cvProductSimilarContainer;
    this.ivProductSimilarColor1 = ivProductSimilarColor1;
    this.ivProductSimilarColor2 = ivProductSimilarColor2;
    this.ivProductSimilarColor3 = ivProductSimilarColor3;
    this.ivProductSimilarColor4 = ivProductSimilarColor4;
    this.ivProductSimilarFavorite = ivProductSimilarFavorite;
    this.ivProductSimilarImage = ivProductSimilarImage;
    this.tvProductSimilarAr = tvProductSimilarAr;
    this.tvProductSimilarColorMore = tvProductSimilarColorMore;
    this.tvProductSimilarName = tvProductSimilarName;
    this.tvProductSimilarOldPrice = tvProductSimilarOldPrice;
    this.tvProductSimilarOldPriceDiscount = tvProductSimilarOldPriceDiscount;
    this.tvProductSimilarPrice = tvProductSimilarPrice;
    this.tvProductSimilarRating = tvProductSimilarRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; when attachToParent is true it must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_product_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSimilarItemBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labeled block and one id variable; a break from any of the seventeen
    // checks jumps past the constructor to the error path below.
    missingId: {
      id = R.id.cv_product_similar_color_1;
      CardView cvProductSimilarColor1 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSimilarColor1 == null) {
        break missingId;
      }

      id = R.id.cv_product_similar_color_2;
      CardView cvProductSimilarColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSimilarColor2 == null) {
        break missingId;
      }

      id = R.id.cv_product_similar_color_3;
      CardView cvProductSimilarColor3 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSimilarColor3 == null) {
        break missingId;
      }

      id = R.id.cv_product_similar_color_4;
      CardView cvProductSimilarColor4 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSimilarColor4 == null) {
        break missingId;
      }

      // The container is taken as the root itself rather than looked up; a root that is not a
      // CardView throws ClassCastException here, before the remaining lookups run.
      CardView cvProductSimilarContainer = (CardView) rootView;

      // Image lookups follow the four color cards, so with cv_product_similar_color_3 and
      // iv_product_similar_color_1 both missing, the message names the card, which is checked
      // first.
      id = R.id.iv_product_similar_color_1;
      ImageView ivProductSimilarColor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSimilarColor1 == null) {
        break missingId;
      }

      id = R.id.iv_product_similar_color_2;
      ImageView ivProductSimilarColor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSimilarColor2 == null) {
        break missingId;
      }

      id = R.id.iv_product_similar_color_3;
      ImageView ivProductSimilarColor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSimilarColor3 == null) {
        break missingId;
      }

      id = R.id.iv_product_similar_color_4;
      ImageView ivProductSimilarColor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSimilarColor4 == null) {
        break missingId;
      }

      id = R.id.iv_product_similar_favorite;
      ImageView ivProductSimilarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSimilarFavorite == null) {
        break missingId;
      }

      id = R.id.iv_product_similar_image;
      ImageView ivProductSimilarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSimilarImage == null) {
        break missingId;
      }

      id = R.id.tv_product_similar_ar;
      TextView tvProductSimilarAr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarAr == null) {
        break missingId;
      }

      id = R.id.tv_product_similar_color_more;
      TextView tvProductSimilarColorMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarColorMore == null) {
        break missingId;
      }

      id = R.id.tv_product_similar_name;
      TextView tvProductSimilarName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarName == null) {
        break missingId;
      }

      id = R.id.tv_product_similar_old_price;
      TextView tvProductSimilarOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarOldPrice == null) {
        break missingId;
      }

      // This id is distinct from tv_product_similar_old_price, and each must be present in the
      // layout.
      id = R.id.tv_product_similar_old_price_discount;
      TextView tvProductSimilarOldPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarOldPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_similar_price;
      TextView tvProductSimilarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarPrice == null) {
        break missingId;
      }

      // The last lookup; getting past it means all seventeen searched views exist.
      id = R.id.tv_product_similar_rating;
      TextView tvProductSimilarRating = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSimilarRating == null) {
        break missingId;
      }

      // The root is cast again for rootView; that cast already succeeded at the container step, so
      // both fields hold the same CardView.
      return new ProductSimilarItemBinding((CardView) rootView, cvProductSimilarColor1,
          cvProductSimilarColor2, cvProductSimilarColor3, cvProductSimilarColor4,
          cvProductSimilarContainer, ivProductSimilarColor1, ivProductSimilarColor2,
          ivProductSimilarColor3, ivProductSimilarColor4, ivProductSimilarFavorite,
          ivProductSimilarImage, tvProductSimilarAr, tvProductSimilarColorMore, tvProductSimilarName,
          tvProductSimilarOldPrice, tvProductSimilarOldPriceDiscount, tvProductSimilarPrice,
          tvProductSimilarRating);
    }
    // getResourceName maps the stored id to its package:type/name string; because id is set just
    // before each search, the name is always that of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
