/*
 * Holds typed references to the views of the delivery-address dialog layout, so callers need no
 * repeated id lookups. A caller gets an instance through inflate, which builds the layout and
 * hands its root to bind, or calls bind on a root that is already inflated. bind looks up each
 * required id under that root in a fixed order and passes the found views to the constructor,
 * which only stores them. The fields are final, so an instance stays tied to the one view tree
 * given to bind. A missing id ends binding with a NullPointerException naming that id, so no
 * instance ever holds a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class DialogDeliveryAddressBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, which casts it to CoordinatorLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton readyButton;

  /**
   * Each TextInputEditText field shares its name stem with one TextInputLayout field further down,
   * as cityInput with cityLayout. bind finds the two separately by their own ids, so either one
   * missing fails binding.
   */
  @NonNull
  public final TextInputEditText buildingInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText flatInput;

  @NonNull
  public final TextInputEditText floorInput;

  @NonNull
  public final TextInputEditText intercomInput;

  @NonNull
  public final TextInputEditText korpusInput;

  @NonNull
  public final TextInputEditText porchInput;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final ImageView dividerImage;

  /**
   * The two LinearLayout fields are bound by the ids ending in line_1 and line_2.
   */
  @NonNull
  public final LinearLayout lineOneLayout;

  @NonNull
  public final LinearLayout lineTwoLayout;

  @NonNull
  public final TextInputLayout buildingLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout flatLayout;

  @NonNull
  public final TextInputLayout floorLayout;

  @NonNull
  public final TextInputLayout intercomLayout;

  @NonNull
  public final TextInputLayout korpusLayout;

  @NonNull
  public final TextInputLayout porchLayout;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a nested binding, not a view. It is built from the view found under R.id.v_loader, and
   * its own fields reach that subtree's children.
   */
  @NonNull
  public final LoaderBinding loader;

  public DialogDeliveryAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton readyButton, @NonNull TextInputEditText buildingInput,
      @NonNull TextInputEditText cityInput, @NonNull TextInputEditText flatInput,
      @NonNull TextInputEditText floorInput, @NonNull TextInputEditText intercomInput,
      @NonNull TextInputEditText korpusInput, @NonNull TextInputEditText porchInput,
      @NonNull TextInputEditText streetInput, @NonNull ImageView dividerImage,
      @NonNull LinearLayout lineOneLayout, @NonNull LinearLayout lineTwoLayout,
      @NonNull TextInputLayout buildingLayout, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputLayout flatLayout, @NonNull TextInputLayout floorLayout,
      @NonNull TextInputLayout intercomLayout, @NonNull TextInputLayout korpusLayout,
      @NonNull TextInputLayout porchLayout, @NonNull TextInputLayout streetLayout,
      @NonNull TextView mapText, @NonNull TextView titleText, @NonNull LoaderBinding loader) {
    this.root = rootView;
    this.readyButton = readyButton;
    this.buildingInput = buildingInput;
    this.cityInput = cityInput;
    this.flatInput = flatInput;
    this.floorInput = floorInput;
    this.intercomInput = intercomInput;
    this.korpusInput = korpusInput;
    this.porchInput = porchInput;
    this.streetInput = streetInput;
    this.dividerImage = dividerImage;
    this.lineOneLayout = lineOneLayout;
    this.lineTwoLayout = lineTwoLayout;
    this.buildingLayout = buildingLayout;
    this.cityLayout = cityLayout;
    this.flatLayout = flatLayout;
    this.floorLayout = floorLayout;
    this.intercomLayout = intercomLayout;
    this.korpusLayout = korpusLayout;
    this.porchLayout = porchLayout;
    this.streetLayout = streetLayout;
    this.mapText = mapText;
    this.titleText = titleText;
    this.loader = loader;
  }

  /**
   * Returns the stored root field, narrowed to CoordinatorLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters from parent
   * while leaving the view detached. The view is then added by hand only when attachToParent is
   * true, and in that case parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws on the first id that is not found. rootView must
   * be a CoordinatorLayout, otherwise the final cast fails with a ClassCastException once all
   * lookups have passed.
   */
  @NonNull
  public static DialogDeliveryAddressBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    // The labeled block ends in a return, so control reaches the error code after it only through
    // one of the break statements.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when nothing matches, so rootView itself never satisfies a lookup.
      id = R.id.btn_delivery_address_ready;
      MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_building;
      TextInputEditText buildingInput = ViewBindings.findChildViewById(rootView, id);
      if (buildingInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_city;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_flat;
      TextInputEditText flatInput = ViewBindings.findChildViewById(rootView, id);
      if (flatInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_floor;
      TextInputEditText floorInput = ViewBindings.findChildViewById(rootView, id);
      if (floorInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_intercom;
      TextInputEditText intercomInput = ViewBindings.findChildViewById(rootView, id);
      if (intercomInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_korpus;
      TextInputEditText korpusInput = ViewBindings.findChildViewById(rootView, id);
      if (korpusInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_porch;
      TextInputEditText porchInput = ViewBindings.findChildViewById(rootView, id);
      if (porchInput == null) {
        break missingId;
      }

      id = R.id.et_delivery_address_street;
      TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.iv_delivery_address_divider;
      ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.ll_delivery_address_line_1;
      LinearLayout lineOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineOneLayout == null) {
        break missingId;
      }

      id = R.id.ll_delivery_address_line_2;
      LinearLayout lineTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_building;
      TextInputLayout buildingLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_city;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_flat;
      TextInputLayout flatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_floor;
      TextInputLayout floorLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_intercom;
      TextInputLayout intercomLayout = ViewBindings.findChildViewById(rootView, id);
      if (intercomLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_korpus;
      TextInputLayout korpusLayout = ViewBindings.findChildViewById(rootView, id);
      if (korpusLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_porch;
      TextInputLayout porchLayout = ViewBindings.findChildViewById(rootView, id);
      if (porchLayout == null) {
        break missingId;
      }

      id = R.id.til_delivery_address_street;
      TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_map;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The loader is found as a plain View and then wrapped by LoaderBinding.bind, which receives
      // only that subtree.
      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding loader = LoaderBinding.bind(vLoader);

      // All lookups have succeeded when this line runs, so a wrong root type surfaces only as a
      // ClassCastException here, never as a missing-id error.
      return new DialogDeliveryAddressBinding((CoordinatorLayout) rootView, readyButton,
          buildingInput, cityInput, flatInput, floorInput, intercomInput, korpusInput, porchInput,
          streetInput, dividerImage, lineOneLayout, lineTwoLayout, buildingLayout, cityLayout,
          flatLayout, floorLayout, intercomLayout, korpusLayout, porchLayout, streetLayout, mapText,
          titleText, loader);
    }
    // Turns the numeric id back into its resource name so the message names the absent entry. For
    // example, if the first check fails, id is still R.id.btn_delivery_address_ready and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so no partly filled instance can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
