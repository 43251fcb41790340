/*
 * Binds the dialog_bonuses layout to typed fields in the same way as AccountsFragmentBinding.
 * inflate builds the tree and calls bind. bind checks thirteen ids in a fixed order, ending with
 * v_loader, and the constructor stores the results. The first id missing from the tree stops the
 * checks and is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class BonusesDialogBinding implements ViewBinding {
  public final CoordinatorLayout root;

  /**
   * Filled from the view with id btn_bonuses_invite. The field name and the id differ, so
   * searching the code by id name will not lead to this field.
   */
  public final MaterialButton btnDorteVo;

  public final MaterialButton btnBonusesPresent;

  public final ConstraintLayout clCode;

  public final ImageView ivBonusesCode;

  public final ImageView ivBonusesDivider;

  /**
   * Bound as a ConstraintLayout despite its prefix. The layout must declare this class at
   * ll_bonuses_info, or the assignment in bind throws a ClassCastException.
   */
  public final ConstraintLayout llBonusesInfo;

  public final TextView tvBonusesAmount;

  public final TextView tvBonusesAmountDesc;

  public final TextView tvBonusesCodeMessage;

  public final TextView tvBonusesCodeUser;

  public final TextView tvBonusesTermsOfUse;

  public final TextView tvBonusesTitle;

  /**
   * Holds a nested binding for the view with id v_loader, built by LoaderBinding.bind, not
   * a plain view.
   */
  public final LoaderBinding loaderBinding;

  /**
   * Stores the arguments as given. Only a call through bind guarantees that none of them is null.
   */
  public BonusesDialogBinding(CoordinatorLayout root, MaterialButton btnDorteVo,
      MaterialButton btnBonusesPresent, ConstraintLayout clCode, ImageView ivBonusesCode,
      ImageView ivBonusesDivider, ConstraintLayout llBonusesInfo, TextView tvBonusesAmount,
      TextView tvBonusesAmountDesc, TextView tvBonusesCodeMessage, TextView tvBonusesCodeUser,
      TextView tvBonusesTermsOfUse, TextView tvBonusesTitle, LoaderBinding loaderBinding) {
    this.root = root;
    this.btnDorteVo = btnDorteVo;
    this.btnBonusesPresent = btnBonusesPresent;
    this.clCode = clCode;
    this.ivBonusesCode = ivBonusesCode;
    this.ivBonusesDivider = ivBonusesDivider;
    this.llBonusesInfo = llBonusesInfo;
    this.tvBonusesAmount = tvBonusesAmount;
    this.tvBonusesAmountDesc = tvBonusesAmountDesc;
    this.tvBonusesCodeMessage = tvBonusesCodeMessage;
    this.tvBonusesCodeUser = tvBonusesCodeUser;
    this.tvBonusesTermsOfUse = tvBonusesTermsOfUse;
    this.tvBonusesTitle = tvBonusesTitle;
    this.loaderBinding = loaderBinding;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * As in the accounts binding, inflates detached and then adds the view to parent by hand.
   * attachToParent true with a null parent therefore throws at addView, and bind still runs
   * afterwards on the added view.
   */
  public static BonusesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id appears in the error when several views are missing: the
   * first one in this sequence, starting with btn_bonuses_invite. loaderBinding is built last,
   * only after every plain view was found, so no nested binding exists for a tree that fails
   * earlier.
   */
  public static BonusesDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bonuses_invite;
      MaterialButton btnDorteVo = ViewBindings.findChildViewById(rootView, id);
      if (btnDorteVo == null) {
        break missingId;
      }

      id = R.id.btn_bonuses_present;
      MaterialButton btnBonusesPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnBonusesPresent == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.iv_bonuses_code;
      ImageView ivBonusesCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusesCode == null) {
        break missingId;
      }

      id = R.id.iv_bonuses_divider;
      ImageView ivBonusesDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusesDivider == null) {
        break missingId;
      }

      id = R.id.ll_bonuses_info;
      ConstraintLayout llBonusesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBonusesInfo == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_amount;
      TextView tvBonusesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesAmount == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_amount_desc;
      TextView tvBonusesAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_code_message;
      TextView tvBonusesCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesCodeMessage == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_code_user;
      TextView tvBonusesCodeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesCodeUser == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_terms_of_use;
      TextView tvBonusesTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_title;
      TextView tvBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesTitle == null) {
        break missingId;
      }

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding loaderBinding = LoaderBinding.bind(vLoader);

      return new BonusesDialogBinding((CoordinatorLayout) rootView, btnDorteVo,
          btnBonusesPresent, clCode, ivBonusesCode, ivBonusesDivider, llBonusesInfo,
          tvBonusesAmount, tvBonusesAmountDesc, tvBonusesCodeMessage, tvBonusesCodeUser,
          tvBonusesTermsOfUse, tvBonusesTitle, loaderBinding);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null. That id
    // is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
