/*
 * Hilt base for OrderFragment: a lazily created component manager supplies the component, the host
 * context is wrapped so lookups go through it, and members are injected when the fragment
 * attaches. injectIfNeeded casts the component to OrderFragmentInjector and injects this instance
 * as an OrderFragment, so the concrete subclass must be that type.
 */
package orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderFragment;

public abstract class OrderFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The volatile read skips the lock once the manager exists. The re-check under componentLock
   * keeps racing threads from building two managers.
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
   * The null guard makes this idempotent. Both the wrapper and contextInjectable are fixed by the
   * first call that finds componentContext null.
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
    // Returns null while detached, unless a wrapper was already created with contextInjectable
    // true, in which case that wrapper is still returned.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory sits in front of the default one, so component-provided ViewModels are
      // built with their dependencies.
      return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Set before inject runs, so a repeated attach never injects members a second time.
   */
  public boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      // Members are injected only once, on the first attach.
      injected = true;
      ((OrderFragmentInjector) generatedComponent()).inject((OrderFragment)
        UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails when the fragment re-attaches to a different activity than the one its existing
    // wrapper was created for.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // If the framework also calls onAttach(Activity) for the same attach, only the first
    // injectIfNeeded call does any work.
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views are inflated with a context wrapper bound to this fragment's component.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }
}
