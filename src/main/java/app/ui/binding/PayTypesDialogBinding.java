/*
 * Binds dialog_pay_types: a ConstraintLayout root with a MaterialButton, an ImageView, a
 * RecyclerView and a TextView. inflate builds the tree detached, optionally adds it to parent,
 * then delegates to bind. bind checks the four ids in sequence and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class PayTypesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPayTypeReady;

  @NonNull
  public final ImageView ivPayTypesDivider;

  @NonNull
  public final RecyclerView rvPayTypesList;

  @NonNull
  public final TextView tvPayTypesTitle;

  public PayTypesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPayTypeReady, @NonNull ImageView ivPayTypesDivider,
      @NonNull RecyclerView rvPayTypesList, @NonNull TextView tvPayTypesTitle) {
    this.rootView = rootView;
    this.btnPayTypeReady = btnPayTypeReady;
    this.ivPayTypesDivider = ivPayTypesDivider;
    this.rvPayTypesList = rvPayTypesList;
    this.tvPayTypesTitle = tvPayTypesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still provides layout
    // parameters; attaching is done by addView only when requested.
    View root = inflater.inflate(R.layout.dialog_pay_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pay_type_ready;
      MaterialButton btnPayTypeReady = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTypeReady == null) {
        break missingId;
      }

      id = R.id.iv_pay_types_divider;
      ImageView ivPayTypesDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypesDivider == null) {
        break missingId;
      }

      id = R.id.rv_pay_types_list;
      // The RecyclerView is only located here; nothing in this binding configures it.
      RecyclerView rvPayTypesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayTypesList == null) {
        break missingId;
      }

      id = R.id.tv_pay_types_title;
      TextView tvPayTypesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypesTitle == null) {
        break missingId;
      }

      // Construction happens only after every lookup returned non-null, which keeps each @NonNull
      // field non-null.
      return new PayTypesDialogBinding((ConstraintLayout) rootView, btnPayTypeReady,
          ivPayTypesDivider, rvPayTypesList, tvPayTypesTitle);
    }
    // Resolving the name rather than printing the integer lets the message show the layout id,
    // such as btn_pay_type_ready when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
