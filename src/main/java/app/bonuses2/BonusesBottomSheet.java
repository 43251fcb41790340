/*
 * Hilt base for a bottom-sheet dialog fragment that injects itself as a BonusesFragment. On attach
 * it wraps the host context once, then asks the lazily built FragmentComponentManager for its
 * component, casts it to BonusesInjector and injects at most once. The same wrapper is handed out
 * through getContext() and cloned layout inflaters, and ViewModels are created through Hilt's
 * fragment factory.
 */
package app.bonuses2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.profile.bonuses.BonusesFragment;

public abstract class BonusesBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Hilt wrapper around the host context; created on first need by injectContext() and never
     * reset afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext() keeps returning
     * the stored wrapper even after the base context has become null.
     */
    public boolean hasContext;

    /**
     * Double-checked locking on the volatile field: the unlocked read is the fast path, and the
     * second read inside the lock keeps two threads from each building a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    public final void injectContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    /**
     * Both onAttach overloads reach this method; the flag turns every call after the first into a
     * no-op. The cast to BonusesFragment assumes the runtime subclass is a BonusesFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((BonusesInjector) generatedComponent()).inject((BonusesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, there is no base context, so
        // null is returned rather than a wrapper built around null.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so ViewModels obtained through this
        // fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // when one instance is attached again to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so views inflated for this fragment see the
        // fragment-level context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

}
