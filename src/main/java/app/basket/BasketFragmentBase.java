/*
 * Base fragment that hooks BasketFragment into Hilt injection. On attach it builds a wrapped
 * context once, checks the fragment has not moved to a different activity, and injects once
 * through the fragment component. The component manager is created lazily under a lock and then
 * reused. getContext and the layout inflater hand out the wrapped context, so lookups and inflated
 * views go through the fragment component. inject casts this to BasketFragment, so only that
 * subclass can extend this base.
 */
package app.basket;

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

import ru.eltalin.obbevex.presentation.main.basket.BasketFragment;

public abstract class BasketFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by provideContext and returned by getContext; stays null until something triggers
     * provideContext.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked null check in componentManager sees an instance fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected;

    /**
     * Guards inject, because both onAttach overloads call it and both may run during one attach.
     */
    public boolean injected = false;

    /**
     * Returns the generated component that injects this fragment.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Factory that componentManager calls only on its first use.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Provides the wrapped {@link Context} for this fragment.
     */
    @Override
    public Context getContext() {
        // With no host context and the flag unset, this returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        provideContext();
        return componentContext;
    }

    /**
     * Wraps the default factory so that injected view models can be created.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails if this instance was attached before to another activity, since the cached wrapper
        // belongs to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        provideContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater's context is wrapped too, so views inflated for this fragment resolve
        // through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first caller creates the manager under componentLock, and
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void provideContext() {
        if (componentContext == null) {
            // Later calls keep this first wrapper, which is why onAttach checks that the activity
            // has not changed.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call during injection does not
            // inject a second time.
            injected = true;
            ((BasketFragmentInjector) generatedComponent()).inject((BasketFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Same steps as the Activity overload; the null check and the injected flag make the
        // repeat harmless.
        provideContext();
        inject();
    }
}
