/*
 * Binds the fragment_web layout: a CoordinatorLayout root with a WebView and a child view wrapped
 * as a LoaderBinding. bind resolves v_loader first and builds its nested binding, then resolves
 * wv_web; a missing id throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class WebBinding implements ViewBinding {
   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final LoaderBinding vLoader;

   @NonNull
   public final WebView wvWeb;

   public WebBinding(@NonNull CoordinatorLayout rootView, @NonNull LoaderBinding vLoader,
      @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.vLoader = vLoader;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_loader;
      // Fetched as a plain View and null-checked before LoaderBinding.bind receives it, so an
      // absent id is reported by name here.
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      // The nested binding is created before wv_web is checked, so it is built even when the
      // WebView then turns out to be absent.
      LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

      id = R.id.wv_web;
      WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout.
      return new WebBinding((CoordinatorLayout) rootView, binding_vLoader, wvWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
