/*
 * Base dialog fragment that connects CustomAlertDialog to Hilt. On attach it wraps the host
 * context and injects the dialog exactly once through the component's CustomAlertEntryPoint. The
 * component manager is built lazily and is shared by generatedComponent and inject, so injection
 * must come after attachment, once a host context exists. getContext, the layout inflater and the
 * default view-model factory all go through Hilt helpers, so views and view models created from
 * this fragment can reach the same component.
 */
package app.alertdialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertDialog;

public abstract class CustomAlertHiltFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Wrapper built from the first attached context and reused by getContext; nothing shown ever
     * replaces it.
     */
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that the two onAttach callbacks together run the injector only once per
     * instance.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Stays null while detached unless the get-context fix is disabled
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        // When attached, or when the fix is disabled, this returns the cached wrapper rather than
        // the raw host context.
        ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, for example a fragment
        // kept alive and re-attached to a new host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper of its own context, so inflated views can resolve
        // this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a second or re-entrant call skips
            // injection.
            this.injected = true;
            ((CustomAlertEntryPoint) generatedComponent()).injectCustomAlertDialog((CustomAlertDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
