/*
 * Binds fragment_online_pay, exposing a WebView and a nested loader binding under a
 * CoordinatorLayout root. inflate creates the tree and passes it to bind, which resolves v_loader
 * first and wv_online_pay second, throwing with the name of whichever is missing first.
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

public final class OnlinePayFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LoaderBinding vLoader;

  @NonNull
  public final WebView wvOnlinePay;

  public OnlinePayFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderBinding vLoader, @NonNull WebView wvOnlinePay) {
    this.rootView = rootView;
    this.vLoader = vLoader;
    this.wvOnlinePay = wvOnlinePay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loader is checked and its nested binding built before the WebView lookup, so if both
      // are missing the reported id is v_loader.
      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

      id = R.id.wv_online_pay;
      WebView wvOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (wvOnlinePay == null) {
        break missingId;
      }

      return new OnlinePayFragmentBinding((CoordinatorLayout) rootView, binding_vLoader,
          wvOnlinePay);
    }
    // Only a break reaches here; id is the last value assigned, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
