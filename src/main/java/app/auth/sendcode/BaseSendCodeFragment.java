/*
 * Base fragment that hooks the send-code fragment into a Hilt fragment component and injects it
 * into it. On attach it builds a context wrapper from the host context and then injects once,
 * through the generated component cast to SendCodeComponent. The component manager is created
 * lazily under componentLock and backs generatedComponent. getContext and onGetLayoutInflater both
 * hand out FragmentComponentManager wrappers, so callers and inflated views see the fragment's
 * component. contextWrapper and injected are set once and never reset.
 */
package app.auth.sendcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.eltalin.obbevex.presentation.auth.send_code.SendCodeFragment;

public abstract class BaseSendCodeFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean isSafeContext;

    /**
     * volatile, so a manager published under componentLock is visible to threads that read the
     * field without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and isSafeContext false this returns null. Otherwise it returns the
        // cached wrapper, building it on the first call.
        if (super.getContext() == null && !isSafeContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or the state
        // check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, and the injected flag turns later attaches into
        // no-ops.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware wrapper, so views inflated for this
        // fragment can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    /**
     * Gets the component manager to be used by this fragment. Override to vend custom component managers.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Second null check under the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // isSafeContext is computed once, together with the wrapper. getContext later uses it
            // to decide whether a missing base context still yields the wrapper.
            isSafeContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the inject call, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((SendCodeComponent) this.generatedComponent()).inject((SendCodeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
