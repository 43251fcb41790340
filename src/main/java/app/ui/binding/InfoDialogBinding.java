/*
 * Gives typed access to the three child views of the dialog_info layout. inflate builds the view
 * tree and passes its root to bind, which looks each child up by id in a fixed order and either
 * builds the binding or throws for the first id not found. Fields are set once in the constructor,
 * and getRoot returns the root that bind received.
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

import su.ias.obbevex.R;

public final class InfoDialogBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivInfoDivider;

   @NonNull
   public final TextView tvInfoDesc;

   @NonNull
   public final TextView tvInfoTitle;

   public InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInfoDivider,
      @NonNull TextView tvInfoDesc, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.ivInfoDivider = ivInfoDivider;
    this.tvInfoDesc = tvInfoDesc;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done
    // separately below, and with a null parent and attachToParent true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_info_divider;
      ImageView ivInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDivider == null) {
        break missingId;
      }

      id = R.id.tv_info_desc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new InfoDialogBinding((ConstraintLayout) rootView, ivInfoDivider, tvInfoDesc,
          tvInfoTitle);
    }
    // id still holds the last id tried, so the message names the absent view; for example, a
    // missing tv_info_desc yields its full package:id/tv_info_desc resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
