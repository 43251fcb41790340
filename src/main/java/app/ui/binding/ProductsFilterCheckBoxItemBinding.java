/*
 * Binds item_products_filter_check_box, a ConstraintLayout root holding a MaterialCheckBox and a
 * TextView. inflate creates the view tree and passes it to bind, which looks up the check box and
 * then the text, returning a binding only when both exist and otherwise throwing with the missing
 * id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import su.ias.obbevex.R;

public final class ProductsFilterCheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbProductsFilterCheckBox;

  @NonNull
  public final TextView tvProductsFilterCheckBoxName;

  public ProductsFilterCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbProductsFilterCheckBox,
      @NonNull TextView tvProductsFilterCheckBoxName) {
    this.rootView = rootView;
    this.cbProductsFilterCheckBox = cbProductsFilterCheckBox;
    this.tvProductsFilterCheckBoxName = tvProductsFilterCheckBoxName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFilterCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater does not attach; parent, if given, still provides layout
    // parameters, and addView attaches only on request.
    View root = inflater.inflate(R.layout.item_products_filter_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFilterCheckBoxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking both views reports cb_products_filter_check_box rather
      // than the text view's id.
      id = R.id.cb_products_filter_check_box;
      MaterialCheckBox cbProductsFilterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbProductsFilterCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_check_box_name;
      TextView tvProductsFilterCheckBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterCheckBoxName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and fails here with
      // ClassCastException instead of the missing-id NullPointerException.
      return new ProductsFilterCheckBoxItemBinding((ConstraintLayout) rootView,
          cbProductsFilterCheckBox, tvProductsFilterCheckBoxName);
    }
    // Reached only by a break, with id left at the value of the failed lookup, which
    // getResourceName renders for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
