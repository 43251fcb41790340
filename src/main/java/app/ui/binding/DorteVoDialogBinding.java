/*
 * Gives typed access to the views of the dialog_bonuses_invite layout: two buttons, an e-mail
 * input with its layout, a divider image, a title and a nested loader binding. inflate creates the
 * tree, adds it to the parent only when asked, and passes its root to bind. bind looks each view
 * up in a fixed order under the root and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException naming the first missing ID. All fields are final, so
 * an instance keeps the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class DorteVoDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoaderBinding loader;

  /**
   * Both MaterialButton parameters share a type, so swapping inviteButton and backButton still
   * compiles but binds the wrong views; bind passes them in field order.
   */
  public DorteVoDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton inviteButton, @NonNull MaterialButton backButton,
      @NonNull TextInputEditText emailEditText, @NonNull ImageView dividerImage,
      @NonNull TextInputLayout emailLayout, @NonNull TextView titleText,
      @NonNull LoaderBinding loader) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.dividerImage = dividerImage;
    this.emailLayout = emailLayout;
    this.titleText = titleText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorteVoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after a detached inflate, so the view passed to bind is
    // this layout's root either way; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_bonuses_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorteVoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when any lookup comes back null the break leaves id
    // holding that view's ID for the error message below.
    missingId: {
      id = R.id.btn_bonuses_invite;
      // The cast assumes the view under btn_bonuses_invite is a MaterialButton; a different widget
      // type throws ClassCastException instead of the missing-view error.
      MaterialButton inviteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.btn_bonuses_invite_back;
      MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.et_bonuses_invite_email;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // The divider is required like the other views: if iv_bonuses_invite_divider is absent, bind
      // throws even when every input and button is present.
      id = R.id.iv_bonuses_invite_divider;
      ImageView dividerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.til_bonuses_invite_email;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_invite_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // v_loader is found as a plain View and wrapped by LoaderBinding.bind, so a missing child
      // inside the loader fails in that call rather than here.
      id = R.id.v_loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      // The root is cast to CoordinatorLayout here, after all children are found; a root of
      // another type fails with ClassCastException.
      return new DorteVoDialogBinding((CoordinatorLayout) rootView, inviteButton, backButton,
          emailEditText, dividerImage, emailLayout, titleText, binding_loader);
    }
    // Only the first missing view is reported. For example, if btn_bonuses_invite_back is absent,
    // the message ends in id/btn_bonuses_invite_back, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
