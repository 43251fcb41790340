/*
 * Base fragment that ties a Hilt fragment component into the fragment lifecycle. On attach it
 * wraps the host context, then injects once through the component cast to FragmentInjector. The
 * component manager is created lazily under a lock. getContext and the layout inflater hand out
 * the wrapped context, so lookups through it reach the component.
 */
package newslist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.profile.news_list.NewsListFragment;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Written once under componentLock; volatile so the unlocked first check in
     * getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Wrapper over the host context, created on first attach and kept after that.
     */
    public ContextWrapper baseContext;
    /**
     * Taken from the get-context fix flag; when true, getContext keeps returning the wrapper after
     * super.getContext() turns null.
     */
    public boolean contextInjected;

    /**
     * Lets injectOnce inject on the first attach only, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    @NonNull
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Nullable
    @Override
    public Context getContext() {
        // Returns null before attach; after detach it also returns null unless contextInjected is
        // set, in which case the stored wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return baseContext;
    }


    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A repeat attach must reach the same activity the stored wrapper was made from, because
        // baseContext is never replaced.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }


    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated by this fragment see the
        // wrapped context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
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

    public final void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a failure inside inject is not retried on a
            // later attach.
            injected = true;
            // Inject the concrete fragment through the generated component
            ((FragmentInjector) generatedComponent()).inject((NewsListFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
