/*
 * Binds the item_set layout, whose ConstraintLayout root holds a title, a see-all button, and
 * three product slots numbered 1 to 3. Each slot has a container, an image, a divider image and a
 * text view. inflate builds the tree and calls bind. bind resolves all fourteen children in
 * declaration order and builds the holder only when every one is present. The numbered fields let
 * callers fill the slots by index, but this class groups them only by naming, not in arrays.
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

public final class ItemSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeAll;

  /**
   * clProduct1 to clProduct3 are the three slot containers; each ivProductN, ivProductDividerN and
   * tvProductN with the same N is looked up under the same root, not under its container.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  @NonNull
  public final ConstraintLayout clProduct3;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final ImageView ivProductDivider1;

  @NonNull
  public final ImageView ivProductDivider2;

  @NonNull
  public final ImageView ivProductDivider3;

  @NonNull
  public final TextView tvProduct1;

  @NonNull
  public final TextView tvProduct2;

  @NonNull
  public final TextView tvProduct3;

  @NonNull
  public final TextView tvSetTitle;

  /**
   * All fifteen arguments are positional, and many share a type. Swapping tvProduct2 and
   * tvProduct3, for example, would still compile but would show slot text in the wrong place, so
   * the order must match the field names.
   */
  public ItemSetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSeeAll,
      @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2,
      @NonNull ConstraintLayout clProduct3, @NonNull ImageView ivProduct1,
      @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3,
      @NonNull ImageView ivProductDivider1, @NonNull ImageView ivProductDivider2,
      @NonNull ImageView ivProductDivider3, @NonNull TextView tvProduct1,
      @NonNull TextView tvProduct2, @NonNull TextView tvProduct3, @NonNull TextView tvSetTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProduct3 = clProduct3;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.ivProductDivider1 = ivProductDivider1;
    this.ivProductDivider2 = ivProductDivider2;
    this.ivProductDivider3 = ivProductDivider3;
    this.tvProduct1 = tvProduct1;
    this.tvProduct2 = tvProduct2;
    this.tvProduct3 = tvProduct3;
    this.tvSetTitle = tvSetTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout, the layout's root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added to parent afterwards
    // only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing child. With
    // tv_set_product_2 absent, for instance, the eleven earlier lookups succeed, tvProduct2 is
    // null, and the message names tv_set_product_2 even if tv_set_title is also missing.
    missingId: {
      id = R.id.btn_set_see_all;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.cl_set_product_1;
      ConstraintLayout clProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct1 == null) {
        break missingId;
      }

      id = R.id.cl_set_product_2;
      ConstraintLayout clProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct2 == null) {
        break missingId;
      }

      id = R.id.cl_set_product_3;
      ConstraintLayout clProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct3 == null) {
        break missingId;
      }

      id = R.id.iv_set_product_1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_set_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.iv_set_product_3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      // The divider lookups come after all three product images, so a missing divider is reported
      // only when every image before it was found.
      id = R.id.iv_set_product_divider_1;
      ImageView ivProductDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_set_product_divider_2;
      ImageView ivProductDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDivider2 == null) {
        break missingId;
      }

      id = R.id.iv_set_product_divider_3;
      ImageView ivProductDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDivider3 == null) {
        break missingId;
      }

      id = R.id.tv_set_product_1;
      TextView tvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_set_product_2;
      TextView tvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct2 == null) {
        break missingId;
      }

      id = R.id.tv_set_product_3;
      TextView tvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct3 == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemSetBinding((ConstraintLayout) rootView, btnSeeAll, clProduct1, clProduct2,
          clProduct3, ivProduct1, ivProduct2, ivProduct3, ivProductDivider1, ivProductDivider2,
          ivProductDivider3, tvProduct1, tvProduct2, tvProduct3, tvSetTitle);
    }
    // Reached only through a break; the id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
