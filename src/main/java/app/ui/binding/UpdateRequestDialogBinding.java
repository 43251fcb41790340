/*
 * Binds the dialog_update_request layout, whose root is a LinearLayout, to one MaterialButton and
 * one title TextView. inflate builds the tree and hands the root to bind. bind finds the button
 * and then the title by id, throwing with the name of the first missing one, and the constructor
 * stores the views as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class UpdateRequestDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnUpdateRequestSuccess;

  public final TextView tvUpdateRequestTitle;

  public UpdateRequestDialogBinding(LinearLayout rootView,
      MaterialButton btnUpdateRequestSuccess, TextView tvUpdateRequestTitle) {
    this.rootView = rootView;
    this.btnUpdateRequestSuccess = btnUpdateRequestSuccess;
    this.tvUpdateRequestTitle = tvUpdateRequestTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UpdateRequestDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so parent only supplies layout params. addView attaches the
    // root afterwards when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_update_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateRequestDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // The button is looked up first. With both ids absent the message names
    // btn_update_request_success, and with only the title absent it names tv_update_request_title.
    missingId: {
      id = R.id.btn_update_request_success;
      // A view under this id that is not a MaterialButton throws ClassCastException here rather
      // than reaching the missing-id message.
      MaterialButton btnUpdateRequestSuccess = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRequestSuccess == null) {
        break missingId;
      }

      id = R.id.tv_update_request_title;
      TextView tvUpdateRequestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRequestTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root other than a LinearLayout fails only after both children
      // were found.
      return new UpdateRequestDialogBinding((LinearLayout) rootView, btnUpdateRequestSuccess,
          tvUpdateRequestTitle);
    }
    // getResourceName maps the integer in id to its package:type/name string, so the exception
    // text shows the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
