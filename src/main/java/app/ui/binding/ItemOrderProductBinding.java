/*
 * Holds the views of one order-product item layout: a card, an image, and text views for the name,
 * price and quantity. inflate creates the layout from R.layout.item_order_product and binds it,
 * and bind can also be called directly on a root that is already inflated. Lookups run in the
 * order card, image, name, price, quantity, and the first absent one throws a NullPointerException
 * naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView productQuantityText;

  /**
   * Stores the five child views and the root without checks. Only bind ensures that they are
   * non-null and come from the same tree.
   */
  public ItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView productCard, @NonNull ImageView productImage,
      @NonNull TextView productNameText, @NonNull TextView productPriceText,
      @NonNull TextView productQuantityText) {
    this.root = rootView;
    this.productCard = productCard;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.productQuantityText = productQuantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The inflater gets parent for layout parameters but does not attach the view. It is added by
   * hand only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a binding failure can leave the new root already inside
    // parent.
    return bind(root);
  }

  /**
   * Returns a filled binding or throws on the first missing id. rootView must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.cv_order_product;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      // The image is looked up from rootView rather than from productCard, so it is found at any
      // depth below the root, inside the card or not.
      id = R.id.iv_order_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_order_product_name;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_order_product_price;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.tv_order_product_quantity;
      TextView productQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root of another type fails here with a
      // ClassCastException.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, productCard, productImage,
          productNameText, productPriceText, productQuantityText);
    }
    // id still holds the failed lookup's resource id. For example, if the price view is absent, id
    // is R.id.tv_order_product_price, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
