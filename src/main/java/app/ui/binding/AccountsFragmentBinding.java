/*
 * Wraps the inflated fragment_accounts layout and exposes each required child view as a typed
 * final field, so callers use fields instead of repeated id lookups. inflate builds the view tree
 * from the layout and hands it to bind. bind looks up every id in a fixed order, nests a
 * LoaderBinding for the v_loader view, and passes all results to the constructor. Code that
 * already has the view tree can call bind directly. An instance only holds references and changes
 * no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

/**
 * Every field is final and set once by the constructor. When built through bind, none of them is
 * null, because any lookup that fails ends in an exception before the constructor runs.
 */
public final class AccountsFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to this type, so a root of any
   * other class fails with a ClassCastException.
   */
  public final CoordinatorLayout root;

  public final MaterialButton btnAccountsDelete;

  public final MaterialButton btnAccountsFbDelete;

  public final MaterialButton btnAccountsGoogleDelete;

  public final MaterialButton btnAccountsOkDelete;

  public final MaterialButton btnAccountsVkDelete;

  public final LinearLayout clAccountsAdded;

  public final ConstraintLayout clAccountsAddedFb;

  public final ConstraintLayout clAccountsAddedGoogle;

  public final ConstraintLayout clAccountsAddedOk;

  public final ConstraintLayout clAccountsAddedVk;

  public final ImageView ivAccountsAddFb;

  public final ImageView ivAccountsAddGoogle;

  public final ImageView ivAccountsAddOk;

  public final ImageView ivAccountsAddVk;

  public final ImageView ivAccountsAddedFb;

  public final ImageView ivAccountsAddedGoogle;

  public final ImageView ivAccountsAddedOk;

  public final ImageView ivAccountsAddedVk;

  public final ImageView ivAccountsAvatar;

  public final LinearLayout llAccountsAdd;

  public final TextView tvAccountsAdd;

  public final TextView tvAccountsAdded;

  public final TextView tvAccountsName;

  public final TextView tvAccountsTitle;

  /**
   * Holds a nested binding built from the v_loader view by LoaderBinding.bind. The
   * v_loader id name is the same as in the bonuses dialog, but each binding resolves it only
   * within its own root.
   */
  public final LoaderBinding loaderBinding;

  /**
   * Stores the views it is given without any checks. Calling it directly skips the missing-view
   * checks that bind performs, so a null passed in stays null in its field.
   */
  public AccountsFragmentBinding(CoordinatorLayout root, MaterialButton btnAccountsDelete,
      MaterialButton btnAccountsFbDelete, MaterialButton btnAccountsGoogleDelete,
      MaterialButton btnAccountsOkDelete, MaterialButton btnAccountsVkDelete,
      LinearLayout clAccountsAdded, ConstraintLayout clAccountsAddedFb,
      ConstraintLayout clAccountsAddedGoogle, ConstraintLayout clAccountsAddedOk,
      ConstraintLayout clAccountsAddedVk, ImageView ivAccountsAddFb, ImageView ivAccountsAddGoogle,
      ImageView ivAccountsAddOk, ImageView ivAccountsAddVk, ImageView ivAccountsAddedFb,
      ImageView ivAccountsAddedGoogle, ImageView ivAccountsAddedOk, ImageView ivAccountsAddedVk,
      ImageView ivAccountsAvatar, LinearLayout llAccountsAdd, TextView tvAccountsAdd,
      TextView tvAccountsAdded, TextView tvAccountsName, TextView tvAccountsTitle,
      LoaderBinding loaderBinding) {
    this.root = root;
    this.btnAccountsDelete = btnAccountsDelete;
    this.btnAccountsFbDelete = btnAccountsFbDelete;
    this.btnAccountsGoogleDelete = btnAccountsGoogleDelete;
    this.btnAccountsOkDelete = btnAccountsOkDelete;
    this.btnAccountsVkDelete = btnAccountsVkDelete;
    this.clAccountsAdded = clAccountsAdded;
    this.clAccountsAddedFb = clAccountsAddedFb;
    this.clAccountsAddedGoogle = clAccountsAddedGoogle;
    this.clAccountsAddedOk = clAccountsAddedOk;
    this.clAccountsAddedVk = clAccountsAddedVk;
    this.ivAccountsAddFb = ivAccountsAddFb;
    this.ivAccountsAddGoogle = ivAccountsAddGoogle;
    this.ivAccountsAddOk = ivAccountsAddOk;
    this.ivAccountsAddVk = ivAccountsAddVk;
    this.ivAccountsAddedFb = ivAccountsAddedFb;
    this.ivAccountsAddedGoogle = ivAccountsAddedGoogle;
    this.ivAccountsAddedOk = ivAccountsAddedOk;
    this.ivAccountsAddedVk = ivAccountsAddedVk;
    this.ivAccountsAvatar = ivAccountsAvatar;
    this.llAccountsAdd = llAccountsAdd;
    this.tvAccountsAdd = tvAccountsAdd;
    this.tvAccountsAdded = tvAccountsAdded;
    this.tvAccountsName = tvAccountsName;
    this.tvAccountsTitle = tvAccountsTitle;
    this.loaderBinding = loaderBinding;
  }

  /**
   * Satisfies ViewBinding by returning the same object that bind received as rootView, already
   * cast to CoordinatorLayout.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot set to false so LayoutInflater returns the layout's own root rather
   * than the parent, while a non-null parent still supplies the layout params. Attaching is then
   * done by addView, so attachToParent true with a null parent throws a NullPointerException
   * there. bind runs after the view is added, so a layout missing a required id fails only after
   * the add.
   */
  public static AccountsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView through ViewBindings.findChildViewById, which
   * searches the children of rootView rather than rootView itself. id is reassigned before each
   * lookup, and the labeled block is left at the first null. After the block, id still holds the
   * id of that failed lookup, so the error names exactly that view, and no later lookup is tried.
   */
  public static AccountsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_accounts_delete;
      MaterialButton btnAccountsDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountsDelete == null) {
        break missingId;
      }

      id = R.id.btn_accounts_fb_delete;
      MaterialButton btnAccountsFbDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountsFbDelete == null) {
        break missingId;
      }

      id = R.id.btn_accounts_google_delete;
      MaterialButton btnAccountsGoogleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountsGoogleDelete == null) {
        break missingId;
      }

      id = R.id.btn_accounts_ok_delete;
      MaterialButton btnAccountsOkDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountsOkDelete == null) {
        break missingId;
      }

      id = R.id.btn_accounts_vk_delete;
      MaterialButton btnAccountsVkDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountsVkDelete == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so the view under cl_accounts_added must be a
      // LinearLayout. If the layout declares another class there, the assignment throws a
      // ClassCastException rather than reaching the missing-view error.
      id = R.id.cl_accounts_added;
      LinearLayout clAccountsAdded = ViewBindings.findChildViewById(rootView, id);
      if (clAccountsAdded == null) {
        break missingId;
      }

      id = R.id.cl_accounts_added_fb;
      ConstraintLayout clAccountsAddedFb = ViewBindings.findChildViewById(rootView, id);
      if (clAccountsAddedFb == null) {
        break missingId;
      }

      id = R.id.cl_accounts_added_google;
      ConstraintLayout clAccountsAddedGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clAccountsAddedGoogle == null) {
        break missingId;
      }

      id = R.id.cl_accounts_added_ok;
      ConstraintLayout clAccountsAddedOk = ViewBindings.findChildViewById(rootView, id);
      if (clAccountsAddedOk == null) {
        break missingId;
      }

      id = R.id.cl_accounts_added_vk;
      ConstraintLayout clAccountsAddedVk = ViewBindings.findChildViewById(rootView, id);
      if (clAccountsAddedVk == null) {
        break missingId;
      }

      id = R.id.iv_accounts_add_fb;
      ImageView ivAccountsAddFb = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddFb == null) {
        break missingId;
      }

      id = R.id.iv_accounts_add_google;
      ImageView ivAccountsAddGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddGoogle == null) {
        break missingId;
      }

      id = R.id.iv_accounts_add_ok;
      ImageView ivAccountsAddOk = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddOk == null) {
        break missingId;
      }

      id = R.id.iv_accounts_add_vk;
      ImageView ivAccountsAddVk = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddVk == null) {
        break missingId;
      }

      id = R.id.iv_accounts_added_fb;
      ImageView ivAccountsAddedFb = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddedFb == null) {
        break missingId;
      }

      id = R.id.iv_accounts_added_google;
      ImageView ivAccountsAddedGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddedGoogle == null) {
        break missingId;
      }

      id = R.id.iv_accounts_added_ok;
      ImageView ivAccountsAddedOk = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddedOk == null) {
        break missingId;
      }

      id = R.id.iv_accounts_added_vk;
      ImageView ivAccountsAddedVk = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAddedVk == null) {
        break missingId;
      }

      id = R.id.iv_accounts_avatar;
      ImageView ivAccountsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsAvatar == null) {
        break missingId;
      }

      id = R.id.ll_accounts_add;
      LinearLayout llAccountsAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAccountsAdd == null) {
        break missingId;
      }

      id = R.id.tv_accounts_add;
      TextView tvAccountsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountsAdd == null) {
        break missingId;
      }

      id = R.id.tv_accounts_added;
      TextView tvAccountsAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountsAdded == null) {
        break missingId;
      }

      id = R.id.tv_accounts_name;
      TextView tvAccountsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountsName == null) {
        break missingId;
      }

      id = R.id.tv_accounts_title;
      TextView tvAccountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountsTitle == null) {
        break missingId;
      }

      id = R.id.v_loader;
      // Only the existence of the loader view is checked here. Its inner views are checked by
      // LoaderBinding.bind, which may throw its own error.
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      // Called last, once every plain view is known to exist, so a problem inside the loader view
      // can only surface after all the outer checks have passed.
      LoaderBinding loaderBinding = LoaderBinding.bind(vLoader);

      // Reached only when no break fired, so every argument here is non-null. The cast of rootView
      // is checked only at run time.
      return new AccountsFragmentBinding((CoordinatorLayout) rootView, btnAccountsDelete,
          btnAccountsFbDelete, btnAccountsGoogleDelete, btnAccountsOkDelete, btnAccountsVkDelete,
          clAccountsAdded, clAccountsAddedFb, clAccountsAddedGoogle, clAccountsAddedOk,
          clAccountsAddedVk, ivAccountsAddFb, ivAccountsAddGoogle, ivAccountsAddOk, ivAccountsAddVk,
          ivAccountsAddedFb, ivAccountsAddedGoogle, ivAccountsAddedOk, ivAccountsAddedVk,
          ivAccountsAvatar, llAccountsAdd, tvAccountsAdd, tvAccountsAdded, tvAccountsName,
          tvAccountsTitle, loaderBinding);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // in the form package:id/entry. For example, a missing tv_accounts_name gives a message ending
    // in id/tv_accounts_name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view absent from the layout is reported as a NullPointerException, with the full
    // resource name as its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
