/*
 * Hilt base class for the LocationPermissionRequest bottom sheet. On attach it wraps the host
 * context in a component context once and injects the sheet once. The sheet's context, layout
 * inflater and default ViewModel factory all go through that component. The component manager is
 * built lazily under double-checked locking, and each onAttach overload sets up the context before
 * injecting.
 */
package app.presentation.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequest;

public abstract class BaseLocationPermissionSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Read together with the context wrapper; when false, getContext returns null while the sheet
     * has no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in getComponentManager never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by the first inject, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained sheet re-attached to a different activity fails here, because a wrapper from
        // an earlier attach must wrap this same activity. The first attach passes since no wrapper
        // exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory and keeps it as a fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet get the component context, so they can reach its bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // After detach with the flag false this returns null. With the flag true it keeps
        // returning the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, and later attaches reuse it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag before injecting keeps a re-entrant call from injecting twice.
        this.injected = true;
        ((LocationPermissionInjector) generatedComponent()).inject((LocationPermissionRequest) UnsafeCasts.unsafeCast(this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
