/*
 * Binds the R.layout.fragment_sing_in_email layout, a CoordinatorLayout root, into typed fields
 * for an email and password sign-in screen. The screen has two buttons, two input pairs, a
 * FrameLayout, two TextViews and two included sub-layouts bound through LoaderBinding and
 * SignInSocialBinding. inflate creates the tree and calls bind. bind checks eleven children in a
 * fixed order, so it either returns a binding with every field set or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class SignInEmailBinding implements ViewBinding {
  /**
   * The same object getRoot returns. The cast in bind makes a non-CoordinatorLayout root fail with
   * ClassCastException once all children are found.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton enterButton;

  @NonNull
  public final MaterialButton phoneButton;

  /**
   * Paired with emailLayout: the text lives in this edit text, found under et_sign_in_email_email,
   * while the layout is a separate view under til_sign_in_email_email.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * Found under fl_sign_in_email_block. Like every other field, a missing one makes bind throw
   * rather than leaving the field null.
   */
  @NonNull
  public final FrameLayout blockLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView offerToRegText;

  /**
   * Wraps the v_loader child via LoaderBinding.bind, the same id and binding type used by the
   * feedback and sign-up bindings.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * Wraps the v_sign_in_email_social_net child via SignInSocialBinding.bind. The name follows
   * neither the id nor the type exactly.
   */
  @NonNull
  public final SignInSocialBinding socialNet;

  /**
   * Stores the references with no null checks. Completeness is guaranteed only for instances
   * produced by bind.
   */
  public SignInEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton enterButton, @NonNull MaterialButton phoneButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull FrameLayout blockLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView forgotPasswordText,
      @NonNull TextView offerToRegText, @NonNull LoaderBinding loader,
      @NonNull SignInSocialBinding socialNet) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.phoneButton = phoneButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.blockLayout = blockLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.offerToRegText = offerToRegText;
    this.loader = loader;
    this.socialNet = socialNet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params. Attachment happens solely
    // through addView when requested, and then bind validates the result.
    View root = inflater.inflate(R.layout.fragment_sing_in_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInEmailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip construction and fall to the throw, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.btn_sign_in_email_enter;
      MaterialButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_email_phone;
      MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.et_sign_in_email_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_sign_in_email_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The FrameLayout is looked up between the edit texts and their layouts. With both
      // fl_sign_in_email_block and til_sign_in_email_email missing, only the FrameLayout's id is
      // reported.
      id = R.id.fl_sign_in_email_block;
      FrameLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.til_sign_in_email_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_sign_in_email_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_email_forgot_password;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_email_offer_to_reg;
      TextView offerToRegText = ViewBindings.findChildViewById(rootView, id);
      if (offerToRegText == null) {
        break missingId;
      }

      // From here on, id is assigned inside the call so the error names a missing include. The
      // View is null-checked before it is handed to the nested bind.
      View vLoader = ViewBindings.findChildViewById(rootView, id = R.id.v_loader);
      if (vLoader == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, and no
      // SignInEmailBinding is created.
      LoaderBinding loader = LoaderBinding.bind(vLoader);

      View vSignInEmailSocialNet = ViewBindings.findChildViewById(rootView, id = R.id.v_sign_in_email_social_net);
      if (vSignInEmailSocialNet == null) {
        break missingId;
      }
      SignInSocialBinding socialNet = SignInSocialBinding.bind(vSignInEmailSocialNet);

      // Runs only after all eleven lookups and both nested binds succeed. The argument order must
      // match the constructor, since several arguments share types and a swap would compile
      // silently.
      return new SignInEmailBinding((CoordinatorLayout) rootView, enterButton, phoneButton,
          emailInput, passwordInput, blockLayout, emailLayout, passwordLayout, forgotPasswordText,
          offerToRegText, loader, socialNet);
    }
    // Example: a layout lacking v_sign_in_email_social_net leaves id on
    // R.id.v_sign_in_email_social_net, whose package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
