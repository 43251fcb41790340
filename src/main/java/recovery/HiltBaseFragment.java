/*
 * Adds Hilt injection to PasswordRecoveryFragment. When the fragment is attached, initContext
 * wraps the host context through FragmentComponentManager, and then inject runs once through the
 * generated component, cast to PasswordRecoveryInjector. The component manager is created lazily
 * under double-checked locking and is shared by generatedComponent and inject. The layout inflater
 * gets the same wrapper, and view model creation goes through Hilt's fragment factory.
 */
package recovery;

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

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked read in componentManager sees a fully published manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();

    public ContextWrapper baseContext;
    /**
     * Copied from Hilt's flag in initContext; when true, getContext keeps returning the cached
     * wrapper after detachment.
     */
    public boolean disableGetContext;
    /**
     * Lets only the first of the two onAttach overloads, or of repeated attaches, perform
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public Context getContext() {
        // Returns null only when detached with the flag off; otherwise the wrapper is built if
        // needed and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContext();
            return baseContext;
        }
    }

    public final void initContext() {
        // Built once, so later attaches reuse the first activity's context.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails on reattachment to another activity, because the cached wrapper still points at
        // the first one.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt wrapper so inflated views see this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public void inject() {
        if (!injected) {
            // Set before the component is resolved, so later calls return early even if this
            // injection throws.
            injected = true;
            PasswordRecoveryInjector injector = (PasswordRecoveryInjector) this.generatedComponent();
            PasswordRecoveryFragment injectedFragment = (PasswordRecoveryFragment) UnsafeCasts.unsafeCast(this);
            injector.injectViewModel(injectedFragment);
        }
    }

    public final FragmentComponentManager componentManager() {
        // The outer check keeps the common path lock-free; the inner check stops two threads each
        // creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
