/*
 * Hilt base for a DialogFragment that builds its dependency component lazily and injects the
 * fragment once it is attached. The component manager is created on first use under a lock, and
 * getContext returns a Hilt context wrapper around the host context. Both onAttach overloads build
 * that wrapper and then call injectOnce. The layout inflater is cloned over a wrapped context so
 * that views inflated for the fragment use the same component.
 */
package quanevio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioFragment;

public abstract class QuaneVioBaseFragment extends DialogFragment implements GeneratedComponentManager {
    
    /**
     * volatile lets the double-checked creation in getComponentManager publish the manager to
     * other threads without taking the lock on every read.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean injected = false;
    
    public ContextWrapper contextWrapper;
    
    public boolean attachedToHilt;
    
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that two threads racing here create only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built only once per instance and then reused; super.getContext() is the raw host
            // context before wrapping.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            attachedToHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public void injectOnce() {
        // The flag is set before inject runs and is never reset, so although both onAttach
        // overloads call this, injection happens once. The component must implement
        // QuaneVioInjector and this instance must be a QuaneVioFragment, or the casts fail at
        // attach time.
        if (!injected) {
            injected = true;
            ((QuaneVioInjector) generatedComponent())
                .inject((QuaneVioFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // attachedToHilt is set only when the wrapper is built. So once the host context is gone,
        // null is returned unless that flag is true, and in that case the wrapper built earlier
        // keeps being returned.
        if (super.getContext() == null && !attachedToHilt) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-provided view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Refuses a second attach to a different Activity. The wrapper is built only once per
        // instance, so a new host would otherwise leave it tied to the old activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        
        ensureContextWrapper();
        injectOnce();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around the inflater's context on each call, so inflated views
        // get a context tied to this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
