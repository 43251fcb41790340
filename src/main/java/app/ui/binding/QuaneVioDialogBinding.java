/*
 * Binds the dialog_ar_screenshot layout, whose root is a ConstraintLayout, to three buttons, a
 * CardView and an ImageView. inflate builds the tree and passes the root to bind. bind finds each
 * child by an ar_screenshot id and stores it in the field of the same position, and it throws with
 * the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class QuaneVioDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnQuaneVioCancel;

  public final MaterialButton btnQuaneVioSave;

  public final MaterialButton btnQuaneVioShare;

  public final CardView cvQuaneVio;

  public final ImageView ivQuaneVio;

  public QuaneVioDialogBinding(ConstraintLayout rootView,
      MaterialButton btnQuaneVioCancel, MaterialButton btnQuaneVioSave,
      MaterialButton btnQuaneVioShare, CardView cvQuaneVio,
      ImageView ivQuaneVio) {
    this.rootView = rootView;
    this.btnQuaneVioCancel = btnQuaneVioCancel;
    this.btnQuaneVioSave = btnQuaneVioSave;
    this.btnQuaneVioShare = btnQuaneVioShare;
    this.cvQuaneVio = cvQuaneVio;
    this.ivQuaneVio = ivQuaneVio;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuaneVioDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name and ids here use ar_screenshot while the fields use QuaneVio, so a renamed
    // id must be changed in bind, not in the field names.
    View root = inflater.inflate(R.layout.dialog_ar_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuaneVioDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // Lookups run cancel, save, share, card, image. If btn_ar_screenshot_save is absent, only the
    // cancel button has been found and the message names that save id.
    missingId: {
      id = R.id.btn_ar_screenshot_cancel;
      MaterialButton btnQuaneVioCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnQuaneVioCancel == null) {
        break missingId;
      }

      id = R.id.btn_ar_screenshot_save;
      MaterialButton btnQuaneVioSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnQuaneVioSave == null) {
        break missingId;
      }

      id = R.id.btn_ar_screenshot_share;
      MaterialButton btnQuaneVioShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnQuaneVioShare == null) {
        break missingId;
      }

      id = R.id.cv_ar_screenshot;
      // The card and image are found independently; nothing checks that the image lies inside the
      // card.
      CardView cvQuaneVio = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvQuaneVio == null) {
        break missingId;
      }

      id = R.id.iv_ar_screenshot;
      ImageView ivQuaneVio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuaneVio == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root fails here only after all five
      // children were found.
      return new QuaneVioDialogBinding((ConstraintLayout) rootView, btnQuaneVioCancel,
          btnQuaneVioSave, btnQuaneVioShare, cvQuaneVio, ivQuaneVio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
