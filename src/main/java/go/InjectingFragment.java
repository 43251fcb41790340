/*
 * Base fragment that attaches a Hilt component to itself and injects dependencies into the
 * StoriesFragment subclass when it is first attached. Both onAttach overloads do the same two
 * steps: make sure a wrapped base context exists, then call injectOnce. The injectionDone flag
 * keeps injection to at most one run per instance. The component manager is created lazily with
 * double-checked locking, and it also backs the default view-model factory. getContext and the
 * layout inflater both hand out contexts wrapped by FragmentComponentManager, so anything inflated
 * or resolved through the fragment sees its component.
 */
package go;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.home.stories.StoriesFragment;

public abstract class InjectingFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once from the host context in ensureBaseContext and kept afterwards; onAttach compares
     * it with each new activity to detect reattachment elsewhere.
     */
    public ContextWrapper baseContext;
    /**
     * Set from FragmentGetContextFix; while true, getContext keeps returning the wrapper even when
     * super.getContext() has become null.
     */
    public boolean contextInjected;
    /**
     * Declared volatile so the unlocked null check in getComponentManager only sees a fully
     * published instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Make sure the activity that is passed here is the same one from earlier calls.
        ContextWrapper wrapper = baseContext;
        // Throws IllegalStateException when an already wrapped fragment is attached to a different
        // activity, because the cached wrapper would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureBaseContext();
        injectOnce();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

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

    @Override
    public Context getContext() {
        // Before attach, or after detach while contextInjected is false, this returns null instead
        // of building a wrapper from a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-aware wrapper, so views inflated for this fragment
        // resolve from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Ensure the base context is set.
     */
    public final void ensureBaseContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injectionDone) {
            // The flag is set before injecting, so a second attach skips injection. The cast
            // requires every concrete subclass to be a StoriesFragment.
            injectionDone = true;
            StoriesInjector injector = (StoriesInjector) generatedComponent();
            StoriesFragment fragment = (StoriesFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        injectOnce();
    }
}
