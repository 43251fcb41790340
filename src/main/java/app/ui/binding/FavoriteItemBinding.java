/*
 * Wraps one inflated favorite-item layout in typed, non-null references to its views. inflate
 * builds the tree from R.layout.item_favorite and hands the root to bind. bind looks up each of
 * the nine child views by ID in a fixed order. It then either constructs the binding or throws an
 * exception naming the first ID it could not find. The constructor only stores references; all
 * checking happens in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnBasket;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldPriceDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  /**
   * Stores the references without checking them, so code that calls this directly instead of bind
   * must supply non-null views itself.
   */
  public FavoriteItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnBasket,
      @NonNull MaterialButton btnDelete, @NonNull CardView cvImage, @NonNull ImageView ivImage,
      @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull TextView tvOldPriceDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvRating) {
    this.root = root;
    this.btnBasket = btnBasket;
    this.btnDelete = btnDelete;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPriceDiscount = tvOldPriceDiscount;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while leaving the tree detached.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its resource ID into id before searching, so a break leaves id holding the
    // first missing view's ID. For example, if both tv_favorite_name and tv_favorite_price are
    // absent, the message names tv_favorite_name, because it is checked first.
    missingId: {
      id = R.id.btn_favorite_basket;
      MaterialButton btnBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnBasket == null) {
        break missingId;
      }

      id = R.id.btn_favorite_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_favorite_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_favorite_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_favorite_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_favorite_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_favorite_old_price_discount;
      TextView tvOldPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_favorite_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_favorite_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new FavoriteItemBinding((ConstraintLayout) rootView, btnBasket, btnDelete, cvImage,
          ivImage, tvName, tvOldPrice, tvOldPriceDiscount, tvPrice, tvRating);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
