/*
 * Binds the views of the fragment_sing_in_phone layout. inflate builds the tree, and bind resolves
 * seven ids in order, wrapping the two included layouts in LoaderBinding and SignInSocialBinding.
 * Only a complete lookup reaches the constructor; the first missing id ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class FragmentSignInPhoneBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton enterButton;

  /**
   * The text field and its TextInputLayout are bound as two independent fields from two ids, and
   * the binding links neither to the other.
   */
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Uses LoaderBinding, while the home binding reads the same v_loader id through
   * ProgressLoaderBinding; the id is shared, but each layout includes its own loader type.
   */
  @NonNull
  public final LoaderBinding loaderView;

  @NonNull
  public final SignInSocialBinding socialNetView;

  public FragmentSignInPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton enterButton, @NonNull TextInputEditText phoneInput,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout phoneLayout,
      @NonNull TextView titleText, @NonNull LoaderBinding loaderView,
      @NonNull SignInSocialBinding socialNetView) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.phoneInput = phoneInput;
    this.scrollView = scrollView;
    this.phoneLayout = phoneLayout;
    this.titleText = titleText;
    this.loaderView = loaderView;
    this.socialNetView = socialNetView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back for bind's CoordinatorLayout cast;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sing_in_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_sign_in_phone_enter;
      MaterialButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.et_sign_in_phone_phone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // This id is nestedScrollView, without the prefix the other ids carry, and it must stay
      // exactly that in the layout for the lookup to succeed.
      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_sign_in_phone_phone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_phone_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_loader;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // The included loader is bound through its own class before the social view is searched for.
      LoaderBinding binding_loaderView = LoaderBinding.bind(loaderView);

      id = R.id.v_sign_in_phone_social_net;
      View socialNetView = ViewBindings.findChildViewById(rootView, id);
      if (socialNetView == null) {
        break missingId;
      }
      SignInSocialBinding binding_socialNetView = SignInSocialBinding.bind(socialNetView);

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException even though
      // every child was found.
      return new FragmentSignInPhoneBinding((CoordinatorLayout) rootView, enterButton, phoneInput,
          scrollView, phoneLayout, titleText, binding_loaderView, binding_socialNetView);
    }
    // For example, if the social block is absent, id holds R.id.v_sign_in_phone_social_net and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
