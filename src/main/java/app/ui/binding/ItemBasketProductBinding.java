/*
 * View binding for a basket product row: inflate builds the row and bind finds its eleven required
 * children, which are then exposed as final fields. bind checks the ids in a fixed order inside a
 * labelled block. The first missing view breaks out with id still holding its value, and the code
 * after the block throws a NullPointerException naming it. Only when all views are found does the
 * block return, casting the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

/**
 * Binding for R.layout.item_basket_product, a product row of the basket list (BasketAdapter).
 */
public final class ItemBasketProductBinding implements ViewBinding {
  /**
   * Row root; bind casts the given view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The decrease, increase and remove buttons are only exposed here; any click listeners are set
   * by code that uses the binding.
   */
  @NonNull
  public final MaterialButton btnBasketProductDecrease;

  @NonNull
  public final MaterialButton btnBasketProductIncrease;

  @NonNull
  public final MaterialButton btnBasketProductRemove;

  @NonNull
  public final ImageView ivBasketProductFavorite;

  @NonNull
  public final ImageView ivBasketProductImage;

  @NonNull
  public final TextView tvBasketProductDiscount;

  @NonNull
  public final TextView tvBasketProductOldPrice;

  @NonNull
  public final TextView tvBasketProductPrice;

  @NonNull
  public final TextView tvBasketProductQuantity;

  @NonNull
  public final TextView tvBasketProductRating;

  @NonNull
  public final TextView tvBasketProductTitle;

  /**
   * Stores the views as given, with no checks; bind is the path that makes sure none of them is
   * null.
   */
  public ItemBasketProductBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnBasketProductDecrease, @NonNull MaterialButton btnBasketProductIncrease, @NonNull MaterialButton btnBasketProductRemove, @NonNull ImageView ivBasketProductFavorite, @NonNull ImageView ivBasketProductImage, @NonNull TextView tvBasketProductDiscount, @NonNull TextView tvBasketProductOldPrice, @NonNull TextView tvBasketProductPrice, @NonNull TextView tvBasketProductQuantity, @NonNull TextView tvBasketProductRating, @NonNull TextView tvBasketProductTitle) {
    this.root = root;
    this.btnBasketProductDecrease = btnBasketProductDecrease;
    this.btnBasketProductIncrease = btnBasketProductIncrease;
    this.btnBasketProductRemove = btnBasketProductRemove;
    this.ivBasketProductFavorite = ivBasketProductFavorite;
    this.ivBasketProductImage = ivBasketProductImage;
    this.tvBasketProductDiscount = tvBasketProductDiscount;
    this.tvBasketProductOldPrice = tvBasketProductOldPrice;
    this.tvBasketProductPrice = tvBasketProductPrice;
    this.tvBasketProductQuantity = tvBasketProductQuantity;
    this.tvBasketProductRating = tvBasketProductRating;
    this.tvBasketProductTitle = tvBasketProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the LayoutParams still come from parent, and the view
    // is added below only on request. A RecyclerView row must pass false, because RecyclerView
    // attaches its rows itself.
    View root = inflater.inflate(R.layout.item_basket_product, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating makes a layout that lacks any id fail now, not at first use.
    return bind(root);
  }

  @NonNull
  public static ItemBasketProductBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup, so after a break it holds the id that was not found.
    int id;
    // break missingId jumps past the return to the throw after the block, giving all eleven
    // lookups one shared failure path.
    missingId: {
      id = R.id.btn_basket_product_decrease;
      // findChildViewById searches the root's descendants and returns null on a miss. A view of
      // another class with this id throws ClassCastException at the assignment.
      MaterialButton btnBasketProductDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketProductDecrease == null) {
        break missingId;
      }

      id = R.id.btn_basket_product_increase;
      MaterialButton btnBasketProductIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketProductIncrease == null) {
        break missingId;
      }

      id = R.id.btn_basket_product_remove;
      MaterialButton btnBasketProductRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketProductRemove == null) {
        break missingId;
      }

      id = R.id.iv_basket_product_favorite;
      ImageView ivBasketProductFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivBasketProductFavorite == null) {
        break missingId;
      }

      id = R.id.iv_basket_product_image;
      ImageView ivBasketProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBasketProductImage == null) {
        break missingId;
      }

      id = R.id.tv_basket_product_discount;
      TextView tvBasketProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketProductDiscount == null) {
        break missingId;
      }

      id = R.id.tv_basket_product_old_price;
      TextView tvBasketProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketProductOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_basket_product_price;
      TextView tvBasketProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_basket_product_quantity;
      TextView tvBasketProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_basket_product_rating;
      TextView tvBasketProductRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketProductRating == null) {
        break missingId;
      }

      id = R.id.tv_basket_product_title;
      TextView tvBasketProductTitle = ViewBindings.findChildViewById(rootView, id);
      // Last lookup. The checks follow the id names alphabetically, so when several views are
      // missing the earliest in that order is reported.
      if (tvBasketProductTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ItemBasketProductBinding((ConstraintLayout) rootView, btnBasketProductDecrease, btnBasketProductIncrease, btnBasketProductRemove, ivBasketProductFavorite, ivBasketProductImage, tvBasketProductDiscount, tvBasketProductOldPrice, tvBasketProductPrice, tvBasketProductQuantity, tvBasketProductRating, tvBasketProductTitle);
    }
    // Example: if only tv_basket_product_price is missing, the first seven lookups pass, id holds
    // R.id.tv_basket_product_price, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
