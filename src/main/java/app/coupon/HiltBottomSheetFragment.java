/*
 * Binds a bottom sheet dialog fragment to a Hilt fragment component and injects it as the coupon
 * activation dialog once it is attached. Both attach callbacks wrap the host context through the
 * component manager and then inject. That wrapped context is what getContext returns and what the
 * layout inflater is cloned with. The component manager is built lazily under a lock, and the
 * default view model factory comes from Hilt's fragment factories.
 */
package app.coupon;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ru.eltalin.obbevex.presentation.main.profile.coupon_activate.CouponActivateDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
                                                                                 implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  /**
   * Volatile, so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set from FragmentGetContextFix; when true, getContext returns the stored wrapper even after
   * the base context becomes null.
   */
  public boolean disableGetContext;
  public boolean injected = false;
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  public FragmentComponentManager createComponentManager() {
    return
      new FragmentComponentManager(this);
  }
  public final void initComponentContext() {
    // Wraps only once; later calls keep the first wrapper and the first flag value.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  public void injectOnce() {
    // The flag is set before injecting, so a second attach callback or a re-entrant call does not
    // inject again.
    if (!injected) {
      injected = true;
      ((CouponActivateInjector) generatedComponent()).
          inject((CouponActivateDialog) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override public Context getContext() {
    // Before attach, or after detach while the fix is enabled, the fragment reports no context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment attached to a different activity fails here, because the stored wrapper still
    // points at the first one.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see the component-aware context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload: the context is wrapped first, then injection asks for
    // the component.
    initComponentContext();
    injectOnce();
  }
}
