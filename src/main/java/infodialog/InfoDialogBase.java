/*
 * Hilt base for an InfoDialog bottom sheet: it builds the fragment's component lazily, wraps the
 * host context so lookups resolve through that component, and injects members on attach. Each
 * onAttach overload runs initComponentContext before injectIfNeeded, so the wrapped context exists
 * before injection. The ViewModel factory and the layout inflater are routed through the same
 * component.
 */
package infodialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.info_dialog.InfoDialog;

public abstract class InfoDialogBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock. The second null
   * check inside componentLock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ContextWrapper componentContext;

  public boolean contextInjectable;

  /**
   * Does its work only once per instance. contextInjectable is set nowhere else, so a true value
   * means componentContext is already non-null.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and this returns null. Once contextInjectable is
    // true, the stored wrapper is returned even when there is no host context.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's, so ViewModels provided by the component get their
      // dependencies and other ViewModels still come from the default factory.
      return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      // Members are injected only once, on the first attach.
      injected = true;
      ((InfoDialogInjector) generatedComponent()).inject((InfoDialog)
        UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity, otherwise the check
    // fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views are inflated with a context wrapper bound to this fragment's component.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public void onAttach(Context context) {
    // When super.onAttach forwards to onAttach(Activity), that override injects first, and the
    // injected flag turns this call into a no-op.
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }
}
