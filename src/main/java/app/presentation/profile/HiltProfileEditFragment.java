/*
 * Lets ProfileEditFragment be injected by Hilt. Each onAttach builds the context wrapper once and
 * injects once, through the fragment component cast to ProfileEditInjector. After that, getContext
 * and the layout inflater return contexts wrapped by FragmentComponentManager, and view models
 * come from Hilt's fragment factory. Only a ProfileEditFragment subclass passes the cast in
 * injectFragment.
 */
package app.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditFragment;

/**
 * Profile edit fragment base that wraps its context and injects ProfileEditFragment when it is first
 * attached.
 */
public abstract class HiltProfileEditFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so that the unlocked first read in getComponentManager sees a manager fully set up
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Once this is true, getContext keeps returning the wrapper even after the fragment is
     * detached.
     */
    public boolean hasHiltContext;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment and is never reset in this class, so the fragment is injected at most
     * once, even if it is attached again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The volatile field is read twice around the lock, so racing callers still share one manager.
     */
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

    /**
     * Overridable factory for the manager; getComponentManager calls it under the lock only while
     * no manager exists.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Called from both onAttach overloads and from getContext; only the first call has any effect.
     */
    public final void ensureContext() {
        // Built only on the first call; the flag is recorded at the same moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        // Set before injecting, so a second onAttach overload skips injection.
        if (!this.injected) {
            this.injected = true;
            ((ProfileEditInjector) generatedComponent()).inject((ProfileEditFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Outside attach, and without the Hilt flag, this returns null.
        if (super.getContext() != null || this.hasHiltContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which still supplies the view models that Hilt
        // does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to another activity is rejected, since the wrapper holds the first activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper is made for each inflater, unlike contextWrapper, which is built once and
        // kept.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) can call the Activity overload above, so both steps below may
        // already have run; the null check and the injected flag make them take effect only once.
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }
}
