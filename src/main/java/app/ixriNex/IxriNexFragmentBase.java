/*
 * Hilt fragment base whose attach path runs ensureContext and then injectIfNeeded, so the wrapped
 * context exists before IxriNexInjector injects the IxriNexFragment subclass. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out the wrapped context, a
 * cloned inflater and the Hilt view model factory. The component manager is built lazily under
 * componentLock.
 */
package app.ixriNex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.ar.main.IxriNexFragment;

/**
 * Hilt base for IxriNexFragment: wraps the context, builds the component and injects once on
 * attach.
 */
public abstract class IxriNexFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A fragment that was never attached, with hiltDisabled unset, gets null. After detach it also
    // gets null, unless hiltDisabled was set at attach, in which case it gets the kept wrapper.
    if (super.getContext() == null && !hiltDisabled) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Creates or retrieves the FragmentComponentManager used to get at the generated component for the
   * host.
   *
   * Override {@link #createComponentManager()} to customize the FragmentComponentManager.
   */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists. The second check under
    // componentLock stops two threads from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager that is used by {@link #getComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A kept baseContext must come from the activity now attaching. A different activity makes
    // checkState throw, since ensureContext never replaces the wrapper.
    Preconditions.checkState(
         baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
       "onAttach called multiple times with different Context! "
           + "Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  public ContextWrapper baseContext;
  public boolean hiltDisabled;
  public final void ensureContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // hiltDisabled is read from the host context at the same moment, so getContext's fallback
      // depends on the first attach.
      hiltDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Setting the flag first means that, when onAttach(Context) also runs onAttach(Activity),
      // only the first of the two injects.
      injected = true;
      ((IxriNexInjector) generatedComponent()).injectIxriNex(
          (IxriNexFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }
}
