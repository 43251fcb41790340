/*
 * Gives typed access to the views of the create-order screen layout, including five included
 * sub-layouts that are exposed as their own binding objects. inflate builds the layout from
 * R.layout.fragment_create_order and delegates to bind. bind resolves every required id under the
 * root in one fixed order and only then constructs the instance, whose constructor just stores
 * what bind found. Each nested binding is created during that same pass from the single view found
 * for its id, so its bind call runs before the later ids of this layout are checked. Any missing
 * id aborts with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Implementing ViewBinding exposes the layout root through getRoot to code that only knows the
 * interface.
 */
public final class FragmentCreateOrderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout after all lookups succeed.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton deliveryAddressButton;

  /**
   * The input fields pair by name stem with the TextInputLayout fields below, as bonusesInput with
   * bonusesLayout and phoneInput with phoneLayout. Each member of a pair is looked up by its own
   * id.
   */
  @NonNull
  public final TextInputEditText bonusesInput;

  @NonNull
  public final TextInputEditText couponInput;

  @NonNull
  public final TextInputEditText payTypeInput;

  @NonNull
  public final TextInputEditText servicesInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * The two FrameLayout fields are bound from the ids ending in bonuses_background and
   * coupon_background, apart from the bonus and coupon input views.
   */
  @NonNull
  public final FrameLayout bonusesBackground;

  @NonNull
  public final FrameLayout couponBackground;

  @NonNull
  public final ImageView deliveryMarkerImage;

  @NonNull
  public final TextInputLayout bonusesLayout;

  @NonNull
  public final TextInputLayout couponLayout;

  @NonNull
  public final TextInputLayout payTypeLayout;

  @NonNull
  public final TextInputLayout servicesLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView deliveryAddressText;

  @NonNull
  public final TextView deliveryInfoTitleText;

  @NonNull
  public final TextView earnedBonusesText;

  @NonNull
  public final TextView giftTitleText;

  @NonNull
  public final TextView userInfoTitleText;

  /**
   * This field and the four after it hold binding objects rather than views. Each wraps the
   * subtree rooted at the view found for its id, as basketInfo from R.id.v_basket_info, and its
   * own fields reach that subtree's children.
   */
  @NonNull
  public final BasketInfoBinding basketInfo;

  @NonNull
  public final ChastymiWidgetBinding chastymiWidget;

  /**
   * Built by LoyaltyNewsletterBinding.bind from the view with id
   * R.id.v_create_order_subscriptions.
   */
  @NonNull
  public final LoyaltyNewsletterBinding subscriptions;

  /**
   * Built by MinimalLinearBinding.bind from the view with id R.id.v_io_exception.
   */
  @NonNull
  public final MinimalLinearBinding ioException;

  /**
   * Bound from R.id.v_loader, the same id the delivery-address dialog binding uses for its loader.
   */
  @NonNull
  public final LoaderBinding loader;

  public FragmentCreateOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton deliveryAddressButton, @NonNull TextInputEditText bonusesInput,
      @NonNull TextInputEditText couponInput, @NonNull TextInputEditText payTypeInput,
      @NonNull TextInputEditText servicesInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputEditText phoneInput, @NonNull FrameLayout bonusesBackground,
      @NonNull FrameLayout couponBackground, @NonNull ImageView deliveryMarkerImage,
      @NonNull TextInputLayout bonusesLayout, @NonNull TextInputLayout couponLayout,
      @NonNull TextInputLayout payTypeLayout, @NonNull TextInputLayout servicesLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextView deliveryAddressText, @NonNull TextView deliveryInfoTitleText,
      @NonNull TextView earnedBonusesText, @NonNull TextView giftTitleText,
      @NonNull TextView userInfoTitleText, @NonNull BasketInfoBinding basketInfo,
      @NonNull ChastymiWidgetBinding chastymiWidget, @NonNull LoyaltyNewsletterBinding subscriptions,
      @NonNull MinimalLinearBinding ioException, @NonNull LoaderBinding loader) {
    this.root = rootView;
    this.deliveryAddressButton = deliveryAddressButton;
    this.bonusesInput = bonusesInput;
    this.couponInput = couponInput;
    this.payTypeInput = payTypeInput;
    this.servicesInput = servicesInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.bonusesBackground = bonusesBackground;
    this.couponBackground = couponBackground;
    this.deliveryMarkerImage = deliveryMarkerImage;
    this.bonusesLayout = bonusesLayout;
    this.couponLayout = couponLayout;
    this.payTypeLayout = payTypeLayout;
    this.servicesLayout = servicesLayout;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.deliveryAddressText = deliveryAddressText;
    this.deliveryInfoTitleText = deliveryInfoTitleText;
    this.earnedBonusesText = earnedBonusesText;
    this.giftTitleText = giftTitleText;
    this.userInfoTitleText = userInfoTitleText;
    this.basketInfo = basketInfo;
    this.chastymiWidget = chastymiWidget;
    this.subscriptions = subscriptions;
    this.ioException = ioException;
    this.loader = loader;
  }

  /**
   * Returns the stored root with its CoordinatorLayout type, narrower than the View the interface
   * promises.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated against parent without attaching, so parent can supply layout
   * parameters. The root is added to parent by hand only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any addView, so a missing id throws after the root is already in parent.
    return bind(root);
  }

  /**
   * Returns a populated binding or throws on the first missing id. rootView must be a
   * CoordinatorLayout, because the cast happens only at the end.
   */
  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    // Every failed lookup breaks out of this block past the return, which is the only way to reach
    // the error code after it.
    missingId: {
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id.
      id = R.id.btn_create_order_delivery_address;
      MaterialButton deliveryAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressButton == null) {
        break missingId;
      }

      id = R.id.et_create_order_bonuses;
      TextInputEditText bonusesInput = ViewBindings.findChildViewById(rootView, id);
      if (bonusesInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_coupon;
      TextInputEditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_pay_type;
      TextInputEditText payTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (payTypeInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_services;
      TextInputEditText servicesInput = ViewBindings.findChildViewById(rootView, id);
      if (servicesInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_user_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_user_first_name;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_user_last_name;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.et_create_order_user_phone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.fl_create_order_bonuses_background;
      FrameLayout bonusesBackground = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBackground == null) {
        break missingId;
      }

      id = R.id.fl_create_order_coupon_background;
      FrameLayout couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.iv_create_order_delivery_marker;
      ImageView deliveryMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMarkerImage == null) {
        break missingId;
      }

      id = R.id.til_create_order_bonuses;
      TextInputLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_coupon;
      TextInputLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_pay_type;
      TextInputLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_services;
      TextInputLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_user_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_user_first_name;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_user_last_name;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.til_create_order_user_phone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_order_delivery_address;
      TextView deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      id = R.id.tv_create_order_delivery_info_title;
      TextView deliveryInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoTitleText == null) {
        break missingId;
      }

      id = R.id.tv_create_order_earned_bonuses;
      TextView earnedBonusesText = ViewBindings.findChildViewById(rootView, id);
      if (earnedBonusesText == null) {
        break missingId;
      }

      id = R.id.tv_create_order_gift_title;
      TextView giftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleText == null) {
        break missingId;
      }

      id = R.id.tv_create_order_user_info_title;
      TextView userInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitleText == null) {
        break missingId;
      }

      // If this view exists, BasketInfoBinding.bind runs at once, before the chastymi widget id is
      // checked. If that call throws, the remaining ids of this layout are never examined.
      id = R.id.v_basket_info;
      View vBasketInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBasketInfo == null) {
        break missingId;
      }
      BasketInfoBinding basketInfo = BasketInfoBinding.bind(vBasketInfo);

      // Same pattern as the basket info: find the view, then hand only its subtree to the nested
      // binding's bind.
      id = R.id.v_chastymi_widget;
      View vChastymiWidget = ViewBindings.findChildViewById(rootView, id);
      if (vChastymiWidget == null) {
        break missingId;
      }
      ChastymiWidgetBinding chastymiWidget = ChastymiWidgetBinding.bind(vChastymiWidget);

      // The field name subscriptions differs from the local name, which follows the id
      // R.id.v_create_order_subscriptions.
      id = R.id.v_create_order_subscriptions;
      View vCreateOrderSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (vCreateOrderSubscriptions == null) {
        break missingId;
      }
      LoyaltyNewsletterBinding subscriptions = LoyaltyNewsletterBinding.bind(vCreateOrderSubscriptions);

      id = R.id.v_io_exception;
      View vIoException = ViewBindings.findChildViewById(rootView, id);
      if (vIoException == null) {
        break missingId;
      }
      MinimalLinearBinding ioException = MinimalLinearBinding.bind(vIoException);

      // The loader is the last lookup, so with every other id present, a missing loader is what
      // gets reported.
      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding loader = LoaderBinding.bind(vLoader);

      // Reached only when all twenty-nine lookups have returned non-null views. A root of another
      // type fails here with a ClassCastException instead of a missing-id error.
      return new FragmentCreateOrderBinding((CoordinatorLayout) rootView, deliveryAddressButton,
          bonusesInput, couponInput, payTypeInput, servicesInput, emailInput, firstNameInput,
          lastNameInput, phoneInput, bonusesBackground, couponBackground, deliveryMarkerImage,
          bonusesLayout, couponLayout, payTypeLayout, servicesLayout, emailLayout, firstNameLayout,
          lastNameLayout, phoneLayout, deliveryAddressText, deliveryInfoTitleText,
          earnedBonusesText, giftTitleText, userInfoTitleText, basketInfo, chastymiWidget,
          subscriptions, ioException, loader);
    }
    // Still holds the id of the check that failed, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before construction, so callers never receive a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
