/*
 * Base class that connects a plain Fragment to Hilt and injects it as a FeedbackFragment. Either
 * onAttach overload first creates the context wrapper once and then runs inject, and the injected
 * flag stops the second path from injecting again. The component manager is built lazily under a
 * lock and yields the generated component that is cast to FeedbackInjector. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory substitute Hilt-aware versions so
 * views and view models resolve through that component.
 */
package feedback;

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

import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackFragment;

public abstract class HiltFeedbackFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hiltContextChecked;
    /**
     * Volatile so that a manager published inside the lock is seen whole by the unlocked first
     * check in getComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true before the inject call and never resets, so injection happens at most once per
     * instance.
     */
    public boolean injected = false;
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
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initHiltContext() {
        // The wrapper is built only once; later calls keep the first one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether the Hilt getContext fix is disabled, which decides what getContext
            // returns before attach.
            hiltContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // FeedbackInjector.
            FeedbackInjector injector = (FeedbackInjector)
                    generatedComponent();
            injector.inject((FeedbackFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }
    @Override
    public Context getContext() {
        // With no base context it returns null unless the fix is disabled; otherwise it returns
        // the Hilt wrapper, creating it first if needed.
        if (super.getContext() == null && !hiltContextChecked) {
            return null;
        } else {
            initHiltContext();
            return contextWrapper;
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper lets views inflated here find this fragment's Hilt
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity fails here with IllegalStateException; the same
        // activity, or a first attach with no wrapper, passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initHiltContext();
        inject();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt intercept view model creation and fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
