/*
 * Binds the fragment_profile layout, whose root is a CoordinatorLayout, to forty typed fields:
 * thirty-six plain views and four bindings of included layouts. inflate creates the tree and
 * delegates to bind. bind looks up every child by ID in a fixed order and wraps each include root
 * in its own binding class. It then returns a fully populated instance or throws an exception
 * naming the first ID it could not find. Instances hold only the final references set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBonusesInfo;

  @NonNull
  public final ImageView ivCouponInfo;

  /**
   * bind requires each of the five divider images like any other view, so removing a divider from
   * the layout makes every bind call throw for this class.
   */
  @NonNull
  public final ImageView ivListAccountsDivider;

  @NonNull
  public final ImageView ivListExitDivider;

  @NonNull
  public final ImageView ivListMailDivider;

  @NonNull
  public final ImageView ivListOrdersDivider;

  @NonNull
  public final ImageView ivListPrivacyDivider;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llProfileListAccounts;

  @NonNull
  public final LinearLayout llProfileListExit;

  @NonNull
  public final LinearLayout llProfileListFeedback;

  @NonNull
  public final LinearLayout llProfileListMail;

  @NonNull
  public final LinearLayout llProfileListNews;

  @NonNull
  public final LinearLayout llProfileListOrders;

  @NonNull
  public final LinearLayout llProfileListPrivacy;

  @NonNull
  public final LinearLayout llProfileListService;

  @NonNull
  public final LinearLayout llProfileListSettings;

  /**
   * Typed as ConstraintLayout, unlike the other ll-prefixed fields, which are LinearLayout.
   * findChildViewById casts to the assigned type, so a mismatch with the layout shows up as
   * ClassCastException at the assignment in bind, not as the missing-ID exception.
   */
  @NonNull
  public final ConstraintLayout llProfileLp;

  @NonNull
  public final LinearLayout llProfileRegion;

  @NonNull
  public final LinearLayout llProfileStores;

  @NonNull
  public final RecyclerView rvProfileOrders;

  @NonNull
  public final TextView tvAuthDesc;

  @NonNull
  public final TextView tvAuthHello;

  @NonNull
  public final TextView tvBonuses;

  @NonNull
  public final TextView tvBonusesTitle;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdersAll;

  @NonNull
  public final TextView tvRegion;

  /**
   * This and the next three fields hold bindings of included layouts, not views. bind creates each
   * one by passing the include's root view to that binding class's own bind method, so the raw
   * include view is reached through the stored binding.
   */
  @NonNull
  public final MinimalLinearBinding vIoException;

  @NonNull
  public final ProgressLoaderBinding vLoader;

  @NonNull
  public final EmptyLinearBinding vPlug;

  @NonNull
  public final PhonesBinding vProfilePhones;

  /**
   * Takes all forty references positionally in field order. Adding or removing a view means
   * changing the field, this parameter list, the assignments and the constructor call in bind at
   * matching positions. Otherwise two views of the same type could be swapped silently.
   */
  public ProfileFragmentBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton btnAuth,
      @NonNull MaterialButton btnEdit, @NonNull ConstraintLayout clAuth,
      @NonNull ConstraintLayout clBonus, @NonNull ConstraintLayout clCoupon,
      @NonNull ImageView ivAuth, @NonNull ImageView ivAvatar, @NonNull ImageView ivBonusesInfo,
      @NonNull ImageView ivCouponInfo, @NonNull ImageView ivListAccountsDivider,
      @NonNull ImageView ivListExitDivider, @NonNull ImageView ivListMailDivider,
      @NonNull ImageView ivListOrdersDivider, @NonNull ImageView ivListPrivacyDivider,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llProfileListAccounts,
      @NonNull LinearLayout llProfileListExit, @NonNull LinearLayout llProfileListFeedback,
      @NonNull LinearLayout llProfileListMail, @NonNull LinearLayout llProfileListNews,
      @NonNull LinearLayout llProfileListOrders, @NonNull LinearLayout llProfileListPrivacy,
      @NonNull LinearLayout llProfileListService, @NonNull LinearLayout llProfileListSettings,
      @NonNull ConstraintLayout llProfileLp, @NonNull LinearLayout llProfileRegion,
      @NonNull LinearLayout llProfileStores, @NonNull RecyclerView rvProfileOrders,
      @NonNull TextView tvAuthDesc, @NonNull TextView tvAuthHello, @NonNull TextView tvBonuses,
      @NonNull TextView tvBonusesTitle, @NonNull TextView tvCouponTitle, @NonNull TextView tvName,
      @NonNull TextView tvOrdersAll, @NonNull TextView tvRegion,
      @NonNull MinimalLinearBinding vIoException, @NonNull ProgressLoaderBinding vLoader,
      @NonNull EmptyLinearBinding vPlug, @NonNull PhonesBinding vProfilePhones) {
    this.root = root;
    this.btnAuth = btnAuth;
    this.btnEdit = btnEdit;
    this.clAuth = clAuth;
    this.clBonus = clBonus;
    this.clCoupon = clCoupon;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivBonusesInfo = ivBonusesInfo;
    this.ivCouponInfo = ivCouponInfo;
    this.ivListAccountsDivider = ivListAccountsDivider;
    this.ivListExitDivider = ivListExitDivider;
    this.ivListMailDivider = ivListMailDivider;
    this.ivListOrdersDivider = ivListOrdersDivider;
    this.ivListPrivacyDivider = ivListPrivacyDivider;
    this.llProfile = llProfile;
    this.llProfileListAccounts = llProfileListAccounts;
    this.llProfileListExit = llProfileListExit;
    this.llProfileListFeedback = llProfileListFeedback;
    this.llProfileListMail = llProfileListMail;
    this.llProfileListNews = llProfileListNews;
    this.llProfileListOrders = llProfileListOrders;
    this.llProfileListPrivacy = llProfileListPrivacy;
    this.llProfileListService = llProfileListService;
    this.llProfileListSettings = llProfileListSettings;
    this.llProfileLp = llProfileLp;
    this.llProfileRegion = llProfileRegion;
    this.llProfileStores = llProfileStores;
    this.rvProfileOrders = rvProfileOrders;
    this.tvAuthDesc = tvAuthDesc;
    this.tvAuthHello = tvAuthHello;
    this.tvBonuses = tvBonuses;
    this.tvBonusesTitle = tvBonusesTitle;
    this.tvCouponTitle = tvCouponTitle;
    this.tvName = tvName;
    this.tvOrdersAll = tvOrdersAll;
    this.tvRegion = tvRegion;
    this.vIoException = vIoException;
    this.vLoader = vLoader;
    this.vPlug = vPlug;
    this.vProfilePhones = vProfilePhones;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root;
    // attaching, if wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, and any null result breaks out of this labelled
    // block past the return to the throw below, so id then holds the ID that failed. Lookups run
    // in the written order. For example, if both tv_profile_name and v_loader are absent, the
    // message names tv_profile_name, because it is checked earlier.
    missingId: {
      id = R.id.btn_profile_auth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_profile_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_profile_auth;
      ConstraintLayout clAuth = ViewBindings.findChildViewById(rootView, id);
      if (clAuth == null) {
        break missingId;
      }

      id = R.id.cl_profile_bonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.cl_profile_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.iv_profile_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_profile_bonuses_info;
      ImageView ivBonusesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusesInfo == null) {
        break missingId;
      }

      id = R.id.iv_profile_coupon_info;
      ImageView ivCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponInfo == null) {
        break missingId;
      }

      id = R.id.iv_profile_list_accounts_divider;
      ImageView ivListAccountsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivListAccountsDivider == null) {
        break missingId;
      }

      id = R.id.iv_profile_list_exit_divider;
      ImageView ivListExitDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivListExitDivider == null) {
        break missingId;
      }

      id = R.id.iv_profile_list_mail_divider;
      ImageView ivListMailDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivListMailDivider == null) {
        break missingId;
      }

      id = R.id.iv_profile_list_orders_divider;
      ImageView ivListOrdersDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivListOrdersDivider == null) {
        break missingId;
      }

      id = R.id.iv_profile_list_privacy_divider;
      ImageView ivListPrivacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivListPrivacyDivider == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_accounts;
      LinearLayout llProfileListAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListAccounts == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_exit;
      LinearLayout llProfileListExit = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListExit == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_feedback;
      LinearLayout llProfileListFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListFeedback == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_mail;
      LinearLayout llProfileListMail = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListMail == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_news;
      LinearLayout llProfileListNews = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListNews == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_orders;
      LinearLayout llProfileListOrders = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListOrders == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_privacy;
      LinearLayout llProfileListPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_service;
      LinearLayout llProfileListService = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListService == null) {
        break missingId;
      }

      id = R.id.ll_profile_list_settings;
      LinearLayout llProfileListSettings = ViewBindings.findChildViewById(rootView, id);
      if (llProfileListSettings == null) {
        break missingId;
      }

      id = R.id.ll_profile_lp;
      ConstraintLayout llProfileLp = ViewBindings.findChildViewById(rootView, id);
      if (llProfileLp == null) {
        break missingId;
      }

      id = R.id.ll_profile_region;
      LinearLayout llProfileRegion = ViewBindings.findChildViewById(rootView, id);
      if (llProfileRegion == null) {
        break missingId;
      }

      id = R.id.ll_profile_stores;
      LinearLayout llProfileStores = ViewBindings.findChildViewById(rootView, id);
      if (llProfileStores == null) {
        break missingId;
      }

      id = R.id.rv_profile_orders;
      RecyclerView rvProfileOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileOrders == null) {
        break missingId;
      }

      id = R.id.tv_profile_auth_desc;
      TextView tvAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDesc == null) {
        break missingId;
      }

      id = R.id.tv_profile_auth_hello;
      TextView tvAuthHello = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthHello == null) {
        break missingId;
      }

      id = R.id.tv_profile_bonuses;
      TextView tvBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvBonuses == null) {
        break missingId;
      }

      id = R.id.tv_profile_bonuses_title;
      TextView tvBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile_orders_all;
      TextView tvOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersAll == null) {
        break missingId;
      }

      id = R.id.tv_profile_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View because this step only checks that the ID
      // exists. It is handed to MinimalLinearBinding.bind after the null check, so that call never
      // receives null.
      id = R.id.v_io_exception;
      View vIoException = ViewBindings.findChildViewById(rootView, id);
      if (vIoException == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates straight out of this method, since
      // only null lookups lead to the missing-ID throw.
      MinimalLinearBinding binding_vIoException = MinimalLinearBinding.bind(vIoException);

      // Same two-step pattern as v_io_exception: a null check on the include root, then wrapping
      // it in its binding.
      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      ProgressLoaderBinding binding_vLoader = ProgressLoaderBinding.bind(vLoader);

      // Same pattern: the include root is checked first, then wrapped by EmptyLinearBinding.bind.
      id = R.id.v_plug;
      View vPlug = ViewBindings.findChildViewById(rootView, id);
      if (vPlug == null) {
        break missingId;
      }
      EmptyLinearBinding binding_vPlug = EmptyLinearBinding.bind(vPlug);

      // Last lookup; it follows the same include pattern with PhonesBinding.
      id = R.id.v_profile_phones;
      View vProfilePhones = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhones == null) {
        break missingId;
      }
      PhonesBinding binding_vProfilePhones = PhonesBinding.bind(vProfilePhones);

      // Reached only when all forty lookups succeeded. The last four arguments are the nested
      // binding objects, not the raw include views, matching the binding-typed fields.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, btnAuth, btnEdit, clAuth,
          clBonus, clCoupon, ivAuth, ivAvatar, ivBonusesInfo, ivCouponInfo, ivListAccountsDivider,
          ivListExitDivider, ivListMailDivider, ivListOrdersDivider, ivListPrivacyDivider, llProfile,
          llProfileListAccounts, llProfileListExit, llProfileListFeedback, llProfileListMail,
          llProfileListNews, llProfileListOrders, llProfileListPrivacy, llProfileListService,
          llProfileListSettings, llProfileLp, llProfileRegion, llProfileStores, rvProfileOrders,
          tvAuthDesc, tvAuthHello, tvBonuses, tvBonusesTitle, tvCouponTitle, tvName, tvOrdersAll,
          tvRegion, binding_vIoException, binding_vLoader, binding_vPlug, binding_vProfilePhones);
    }
    // Reached only through a break; getResourceName converts the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
