/*
 * Binds the fragment_profile_edit layout, whose root is a CoordinatorLayout, to typed references
 * for its buttons, text fields, switch, list and a nested loader. inflate builds the tree and
 * hands the root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first missing one, throwing with that id's resource name. When every lookup succeeds, bind
 * wraps the v_loader view in LoaderBinding and passes all views to the constructor. The
 * constructor stores whatever it is given, so presence is checked only on the bind path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProfileEditFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout, and getRoot returns it unchanged.
   */
  public final CoordinatorLayout rootView;

  public final MaterialButton btnProfileEditSave;

  public final ConstraintLayout clProfileEditAvatar;

  public final ConstraintLayout clProfileEditLoyalty;

  public final ConstraintLayout constraintLayout;

  /**
   * The six edit-text fields and the six TextInputLayout fields below are looked up by separate
   * ids. bind checks only that each exists and has the expected class, not that an edit text sits
   * inside its matching layout.
   */
  public final TextInputEditText etProfileEditBirthdate;

  public final TextInputEditText etProfileEditEmail;

  public final TextInputEditText etProfileEditFirstName;

  public final TextInputEditText etProfileEditLastName;

  public final TextInputEditText etProfileEditPatronymic;

  public final TextInputEditText etProfileEditPhone;

  public final FrameLayout flProfileEditBirthdateEmpty;

  public final ImageView ivProfileEditAvatar;

  /**
   * The list is only located here, and this class attaches no adapter or layout manager to it.
   */
  public final RecyclerView rvProfileEditDeliveryAddresses;

  /**
   * It is found like the other children, and this class never reads or sets the switch state.
   */
  public final SwitchMaterial smProfileEditLoyalty;

  public final TextInputLayout tilProfileEditBirthdate;

  public final TextInputLayout tilProfileEditEmail;

  public final TextInputLayout tilProfileEditFirstName;

  public final TextInputLayout tilProfileEditLastName;

  public final TextInputLayout tilProfileEditPatronymic;

  public final TextInputLayout tilProfileEditPhone;

  public final TextView tvProfileEditDeliveryAddress;

  public final TextView tvProfileEditDeliveryAddressAdd;

  public final TextView tvProfileEditLoyalty;

  public final TextView tvProfileEditName;

  /**
   * Unlike every other field, this one is a nested binding built from the view with id v_loader,
   * not the view itself.
   */
  public final LoaderBinding vLoader;

  /**
   * Arguments are stored as given with no null or type checks. A binding made here directly,
   * rather than through bind, can therefore hold null fields.
   */
  public ProfileEditFragmentBinding(CoordinatorLayout rootView,
      MaterialButton btnProfileEditSave, ConstraintLayout clProfileEditAvatar,
      ConstraintLayout clProfileEditLoyalty, ConstraintLayout constraintLayout,
      TextInputEditText etProfileEditBirthdate,
      TextInputEditText etProfileEditEmail,
      TextInputEditText etProfileEditFirstName,
      TextInputEditText etProfileEditLastName,
      TextInputEditText etProfileEditPatronymic,
      TextInputEditText etProfileEditPhone,
      FrameLayout flProfileEditBirthdateEmpty, ImageView ivProfileEditAvatar,
      RecyclerView rvProfileEditDeliveryAddresses,
      SwitchMaterial smProfileEditLoyalty,
      TextInputLayout tilProfileEditBirthdate,
      TextInputLayout tilProfileEditEmail, TextInputLayout tilProfileEditFirstName,
      TextInputLayout tilProfileEditLastName,
      TextInputLayout tilProfileEditPatronymic,
      TextInputLayout tilProfileEditPhone,
      TextView tvProfileEditDeliveryAddress,
      TextView tvProfileEditDeliveryAddressAdd, TextView tvProfileEditLoyalty,
      TextView tvProfileEditName, LoaderBinding vLoader) {
    this.rootView = rootView;
    this.btnProfileEditSave = btnProfileEditSave;
    this.clProfileEditAvatar = clProfileEditAvatar;
    this.clProfileEditLoyalty = clProfileEditLoyalty;
    this.constraintLayout = constraintLayout;
    this.etProfileEditBirthdate = etProfileEditBirthdate;
    this.etProfileEditEmail = etProfileEditEmail;
    this.etProfileEditFirstName = etProfileEditFirstName;
    this.etProfileEditLastName = etProfileEditLastName;
    this.etProfileEditPatronymic = etProfileEditPatronymic;
    this.etProfileEditPhone = etProfileEditPhone;
    this.flProfileEditBirthdateEmpty = flProfileEditBirthdateEmpty;
    this.ivProfileEditAvatar = ivProfileEditAvatar;
    this.rvProfileEditDeliveryAddresses = rvProfileEditDeliveryAddresses;
    this.smProfileEditLoyalty = smProfileEditLoyalty;
    this.tilProfileEditBirthdate = tilProfileEditBirthdate;
    this.tilProfileEditEmail = tilProfileEditEmail;
    this.tilProfileEditFirstName = tilProfileEditFirstName;
    this.tilProfileEditLastName = tilProfileEditLastName;
    this.tilProfileEditPatronymic = tilProfileEditPatronymic;
    this.tilProfileEditPhone = tilProfileEditPhone;
    this.tvProfileEditDeliveryAddress = tvProfileEditDeliveryAddress;
    this.tvProfileEditDeliveryAddressAdd = tvProfileEditDeliveryAddressAdd;
    this.tvProfileEditLoyalty = tvProfileEditLoyalty;
    this.tvProfileEditName = tvProfileEditName;
    this.vLoader = vLoader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ProfileEditFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so parent only supplies layout params. If
    // attachToParent is true, addView attaches the root next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileEditFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Because lookups follow this fixed order, the message names the earliest missing id. For
      // example, with both et_profile_edit_email and tv_profile_edit_name absent, five lookups
      // succeed and the throw reports et_profile_edit_email.
      id = R.id.btn_profile_edit_save;
      // A view that exists under this id but has another class throws ClassCastException here and
      // never reaches the missing-id message; the same holds for every cast below.
      MaterialButton btnProfileEditSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProfileEditSave == null) {
        break missingId;
      }

      id = R.id.cl_profile_edit_avatar;
      ConstraintLayout clProfileEditAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfileEditAvatar == null) {
        break missingId;
      }

      id = R.id.cl_profile_edit_loyalty;
      ConstraintLayout clProfileEditLoyalty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfileEditLoyalty == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, so the layout must
      // keep exactly this spelling for the lookup to succeed.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_profile_edit_birthdate;
      TextInputEditText etProfileEditBirthdate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEditBirthdate == null) {
        break missingId;
      }

      id = R.id.et_profile_edit_email;
      TextInputEditText etProfileEditEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEditEmail == null) {
        break missingId;
      }

      id = R.id.et_profile_edit_first_name;
      TextInputEditText etProfileEditFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEditFirstName == null) {
        break missingId;
      }

      id = R.id.et_profile_edit_last_name;
      TextInputEditText etProfileEditLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEditLastName == null) {
        break missingId;
      }

      id = R.id.et_profile_edit_patronymic;
      TextInputEditText etProfileEditPatronymic = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEditPatronymic == null) {
        break missingId;
      }

      id = R.id.et_profile_edit_phone;
      TextInputEditText etProfileEditPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEditPhone == null) {
        break missingId;
      }

      id = R.id.fl_profile_edit_birthdate_empty;
      FrameLayout flProfileEditBirthdateEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProfileEditBirthdateEmpty == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit_avatar;
      ImageView ivProfileEditAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEditAvatar == null) {
        break missingId;
      }

      id = R.id.rv_profile_edit_delivery_addresses;
      RecyclerView rvProfileEditDeliveryAddresses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProfileEditDeliveryAddresses == null) {
        break missingId;
      }

      id = R.id.sm_profile_edit_loyalty;
      SwitchMaterial smProfileEditLoyalty = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (smProfileEditLoyalty == null) {
        break missingId;
      }

      id = R.id.til_profile_edit_birthdate;
      TextInputLayout tilProfileEditBirthdate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEditBirthdate == null) {
        break missingId;
      }

      id = R.id.til_profile_edit_email;
      TextInputLayout tilProfileEditEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEditEmail == null) {
        break missingId;
      }

      id = R.id.til_profile_edit_first_name;
      TextInputLayout tilProfileEditFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEditFirstName == null) {
        break missingId;
      }

      id = R.id.til_profile_edit_last_name;
      TextInputLayout tilProfileEditLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEditLastName == null) {
        break missingId;
      }

      id = R.id.til_profile_edit_patronymic;
      TextInputLayout tilProfileEditPatronymic = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEditPatronymic == null) {
        break missingId;
      }

      id = R.id.til_profile_edit_phone;
      TextInputLayout tilProfileEditPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_delivery_address;
      TextView tvProfileEditDeliveryAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_delivery_address_add;
      TextView tvProfileEditDeliveryAddressAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditDeliveryAddressAdd == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_loyalty;
      TextView tvProfileEditLoyalty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_name;
      TextView tvProfileEditName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditName == null) {
        break missingId;
      }

      id = R.id.v_loader;
      // The view is fetched as a plain View with no cast because only LoaderBinding.bind inspects
      // it. A missing v_loader still breaks to the shared throw like the other ids.
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      // This runs only after all 24 earlier lookups and the v_loader lookup have succeeded, so
      // whatever LoaderBinding.bind does with the view happens after those checks.
      LoaderBinding bindingVLoader = LoaderBinding.bind(vLoader);

      // The root is cast only at this point. A root that is not a CoordinatorLayout passes every
      // child lookup and then fails here with ClassCastException.
      return new ProfileEditFragmentBinding((CoordinatorLayout) rootView, btnProfileEditSave,
          clProfileEditAvatar, clProfileEditLoyalty, constraintLayout, etProfileEditBirthdate,
          etProfileEditEmail, etProfileEditFirstName, etProfileEditLastName,
          etProfileEditPatronymic, etProfileEditPhone, flProfileEditBirthdateEmpty,
          ivProfileEditAvatar, rvProfileEditDeliveryAddresses, smProfileEditLoyalty,
          tilProfileEditBirthdate, tilProfileEditEmail, tilProfileEditFirstName,
          tilProfileEditLastName, tilProfileEditPatronymic, tilProfileEditPhone,
          tvProfileEditDeliveryAddress, tvProfileEditDeliveryAddressAdd, tvProfileEditLoyalty,
          tvProfileEditName, bindingVLoader);
    }
    // getResourceName turns the integer held in id into its package:type/name form, so the message
    // ends with the layout id name, such as id/v_loader, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
