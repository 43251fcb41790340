/*
 * Binds one item_pay_type row, a ConstraintLayout holding a MaterialRadioButton and a description
 * TextView, into typed fields. inflate builds the row and passes it to bind, which finds both
 * children by id and throws naming the first absent one.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import su.ias.obbevex.R;

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Checked first, so if rb_pay_type is missing, bind throws without ever looking for
   * tv_pay_type_desc.
   */
  @NonNull
  public final MaterialRadioButton payTypeRadio;

  @NonNull
  public final TextView descText;

  public PayTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton payTypeRadio, @NonNull TextView descText) {
    this.rootView = rootView;
    this.payTypeRadio = payTypeRadio;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation. The row joins parent only through the addView below, and bind
    // still runs on it either way.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw, keeping id on the missing view's id. The
    // ConstraintLayout cast of the root happens only after both children are found.
    missingId: {
      id = R.id.rb_pay_type;
      MaterialRadioButton payTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRadio == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new PayTypeItemBinding((ConstraintLayout) rootView, payTypeRadio, descText);
    }
    // If only tv_pay_type_desc is absent, id equals R.id.tv_pay_type_desc, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
