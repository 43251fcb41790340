/*
 * Binds item_banner_product, a LinearLayout root holding one nested banner view with id v_banner,
 * which is wrapped through BannerItemBinding.bind. inflate creates the tree and delegates to bind,
 * and bind either returns a complete binding or throws with the name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class BannerProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerItemBinding vBanner;

  public BannerProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull BannerItemBinding vBanner) {
    this.rootView = rootView;
    this.vBanner = vBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor to the error path,
    // with id still holding the id that was being searched.
    missingId: {
      id = R.id.v_banner;
      View vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root, so it must itself be an ImageView or the
      // cast inside BannerItemBinding.bind fails.
      BannerItemBinding binding_vBanner = BannerItemBinding.bind(vBanner);

      return new BannerProductItemBinding((LinearLayout) rootView, binding_vBanner);
    }
    // getResourceName turns the integer id into its package:type/name text, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
