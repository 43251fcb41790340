/*
 * Gives typed access to four TextViews under a ConstraintLayout root, found by ids in the
 * tv_phones family. Only bind is offered, so it works on a view tree created elsewhere; it
 * searches the ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class PhonesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhonesReference;

  @NonNull
  public final TextView tvPhonesReferencePhone;

  @NonNull
  public final TextView tvPhonesStore;

  @NonNull
  public final TextView tvPhonesStorePhone;

  public PhonesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPhonesReference,
      @NonNull TextView tvPhonesReferencePhone, @NonNull TextView tvPhonesStore,
      @NonNull TextView tvPhonesStorePhone) {
    this.rootView = rootView;
    this.tvPhonesReference = tvPhonesReference;
    this.tvPhonesReferencePhone = tvPhonesReferencePhone;
    this.tvPhonesStore = tvPhonesStore;
    this.tvPhonesStorePhone = tvPhonesStorePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass the root of an already inflated hierarchy; the lookups search its descendants,
   * and the root itself is used only through the cast at construction.
   */
  @NonNull
  public static PhonesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_phones_reference;
      TextView tvPhonesReference = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonesReference == null) {
        break missingId;
      }

      id = R.id.tv_phones_reference_phone;
      TextView tvPhonesReferencePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonesReferencePhone == null) {
        break missingId;
      }

      // tv_phones_store is checked before tv_phones_store_phone, so if both are missing only
      // tv_phones_store is reported.
      id = R.id.tv_phones_store;
      TextView tvPhonesStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonesStore == null) {
        break missingId;
      }

      id = R.id.tv_phones_store_phone;
      TextView tvPhonesStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonesStorePhone == null) {
        break missingId;
      }

      return new PhonesBinding((ConstraintLayout) rootView, tvPhonesReference,
          tvPhonesReferencePhone, tvPhonesStore, tvPhonesStorePhone);
    }
    // id is the last assigned value, which is always the lookup that failed, because each id is
    // set immediately before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
