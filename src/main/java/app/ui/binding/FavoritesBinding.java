/*
 * Binds the fragment_favorites layout: a CoordinatorLayout root, a basket button, a RecyclerView,
 * and four included layouts, each wrapped in its own binding type. inflate builds the view tree
 * and calls bind. bind checks the children in field order and passes each include root to the
 * matching nested bind before moving on. The holder is constructed only after all six lookups
 * succeed; otherwise the first missing id is reported in an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class FavoritesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnToBasket;

  @NonNull
  public final RecyclerView rvFavorites;

  /**
   * v_empty is bound as EmptyFavoritesBinding here, while the same id is bound as
   * PlaceholderBinding in DeliveryAddressesDialogBinding, so each layout's include must match its
   * own binding type.
   */
  @NonNull
  public final EmptyFavoritesBinding vEmpty;

  @NonNull
  public final MinimalLinearBinding vIoException;

  @NonNull
  public final AccountsLoaderBinding vLoader;

  /**
   * v_plug is a separate include from v_empty and is wrapped in EmptyLinearBinding.
   */
  @NonNull
  public final EmptyLinearBinding vPlug;

  public FavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnToBasket, @NonNull RecyclerView rvFavorites,
      @NonNull EmptyFavoritesBinding vEmpty, @NonNull MinimalLinearBinding vIoException,
      @NonNull AccountsLoaderBinding vLoader, @NonNull EmptyLinearBinding vPlug) {
    this.rootView = rootView;
    this.btnToBasket = btnToBasket;
    this.rvFavorites = rvFavorites;
    this.vEmpty = vEmpty;
    this.vIoException = vIoException;
    this.vLoader = vLoader;
    this.vPlug = vPlug;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without being attached to. Only when attachToParent is true is
    // the root added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break from any lookup skips the constructor call and leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_favorites_basket;
      MaterialButton btnToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnToBasket == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      // Each nested bind runs immediately after its view is found, so a failure inside
      // EmptyFavoritesBinding.bind is thrown before v_io_exception is even looked up.
      EmptyFavoritesBinding vEmptyBinding = EmptyFavoritesBinding.bind(vEmpty);

      id = R.id.v_io_exception;
      View vIoException = ViewBindings.findChildViewById(rootView, id);
      if (vIoException == null) {
        break missingId;
      }
      MinimalLinearBinding vIoExceptionBinding = MinimalLinearBinding.bind(vIoException);

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      AccountsLoaderBinding vLoaderBinding = AccountsLoaderBinding.bind(vLoader);

      id = R.id.v_plug;
      View vPlug = ViewBindings.findChildViewById(rootView, id);
      if (vPlug == null) {
        break missingId;
      }
      EmptyLinearBinding vPlugBinding = EmptyLinearBinding.bind(vPlug);

      // The CoordinatorLayout cast ties this class to the layout's root type.
      return new FavoritesBinding((CoordinatorLayout) rootView, btnToBasket, rvFavorites, 
          vEmptyBinding, vIoExceptionBinding, vLoaderBinding, vPlugBinding);
    }
    // Turns the failing numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
