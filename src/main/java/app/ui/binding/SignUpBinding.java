/*
 * Binds the fragment_sign_up layout, a CoordinatorLayout root, into typed fields for a
 * registration form. The form has one button, four edit texts each with its own TextInputLayout, a
 * description TextView, and two included sub-layouts bound through LoaderBinding and
 * LoyaltyNewsletterBinding. inflate builds the tree and hands it to bind. bind finds twelve
 * children in a fixed order, and it either constructs the binding or throws with the resource name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout only after every child is found,
   * so a wrong root type surfaces as ClassCastException, not as the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * Found under et_sign_up_fio and paired with fioLayout under til_sign_up_fio. Both are required,
   * each by its own lookup.
   */
  @NonNull
  public final TextInputEditText fioInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * The four TextInputLayout fields are looked up only after all four edit texts. A layout missing
   * both an edit text and a TextInputLayout therefore reports the edit text's id.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout fioLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView descText;

  /**
   * Wraps v_loader through LoaderBinding.bind, the same id and type the feedback and sign-in
   * bindings rely on.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * Wraps the v_sign_up_subscriptions child through LoyaltyNewsletterBinding.bind. The field name
   * follows the id's last word, not the binding type.
   */
  @NonNull
  public final LoyaltyNewsletterBinding subscriptions;

  /**
   * Assigns all thirteen arguments as given, with no checks. Only bind guarantees that none is
   * null.
   */
  public SignUpBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton signUpButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText fioInput,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout fioLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextView descText, @NonNull LoaderBinding loader,
      @NonNull LoyaltyNewsletterBinding subscriptions) {
    this.rootView = rootView;
    this.signUpButton = signUpButton;
    this.emailInput = emailInput;
    this.fioInput = fioInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.emailLayout = emailLayout;
    this.fioLayout = fioLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.descText = descText;
    this.loader = loader;
    this.subscriptions = subscriptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. The addView below does so only on request, and bind
    // runs on the root in both cases and may throw.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block, where id still holds the id just
    // searched for. So the error always names the first missing view in check order.
    missingId: {
      id = R.id.btn_sign_up;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.et_sign_up_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_sign_up_fio;
      TextInputEditText fioInput = ViewBindings.findChildViewById(rootView, id);
      if (fioInput == null) {
        break missingId;
      }

      id = R.id.et_sign_up_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_sign_up_phone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.til_sign_up_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_sign_up_fio;
      TextInputLayout fioLayout = ViewBindings.findChildViewById(rootView, id);
      if (fioLayout == null) {
        break missingId;
      }

      id = R.id.til_sign_up_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.til_sign_up_phone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The description TextView is the last plain lookup. The two checks after it resolve include
      // roots and bind them further.
      id = R.id.tv_sign_up_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Here id is assigned inside the call so that a missing include is still the one named in
      // the error. The null check comes before the nested bind.
      View vLoader = ViewBindings.findChildViewById(rootView, id = R.id.v_loader);
      if (vLoader == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so they leave this method unchanged and no
      // SignUpBinding is built.
      LoaderBinding loader = LoaderBinding.bind(vLoader);

      View vSignUpSubscriptions = ViewBindings.findChildViewById(rootView, id = R.id.v_sign_up_subscriptions);
      if (vSignUpSubscriptions == null) {
        break missingId;
      }
      LoyaltyNewsletterBinding subscriptions = LoyaltyNewsletterBinding.bind(vSignUpSubscriptions);

      // Reached only when all twelve lookups and both nested binds succeed. Argument order must
      // follow the constructor, because several arguments share a type and a swap would compile
      // without warning.
      return new SignUpBinding((CoordinatorLayout) rootView, signUpButton, emailInput, fioInput,
          passwordInput, phoneInput, emailLayout, fioLayout, passwordLayout, phoneLayout, descText,
          loader, subscriptions);
    }
    // Example: if v_sign_up_subscriptions is missing, id holds R.id.v_sign_up_subscriptions, and
    // the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
