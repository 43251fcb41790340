/*
 * Hilt base for a bottom-sheet dialog fragment that injects itself as a DeliveryAddressFragment.
 * Attaching triggers two steps in order: the host context is wrapped once, then the component from
 * a lazily created FragmentComponentManager is cast to DeliveryAddressInjector and used for a
 * single injection. Context lookups, layout inflation and ViewModel creation are all routed
 * through Hilt so they share that fragment-level component.
 */
package app.deliveryaddress;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressFragment;

public abstract class DeliveryAddressBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;

    public boolean hasContext;

    /**
     * Builds the manager at most once per instance: the second null check, made while holding
     * lock, stops a racing thread from replacing a manager another thread has just stored.
     */
    public final FragmentComponentManager getComponentManager2() {
        if (componentManager2 == null) {
            synchronized (lock) {
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager();
                }
            }
        }
        return componentManager2;
    }

    /**
     * Overridable hook; getComponentManager2() calls it only while holding lock and only when no
     * manager exists yet.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Volatile so a thread taking the unlocked fast path sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager2;
    public final Object lock = new Object();

    public final void injectContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, at the moment the wrapper is first built, and decides whether
            // getContext() may keep returning that wrapper after detach.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected2 = false;

    /**
     * Guarded by injected2 because both onAttach overloads call it; without the guard, fields
     * would be injected twice. The unchecked cast requires the concrete class to be a
     * DeliveryAddressFragment.
     */
    public void inject2() {
        if (!injected2) {
            injected2 = true;
            ((DeliveryAddressInjector) generatedComponent()).inject((DeliveryAddressFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager2().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, returns null as a plain fragment would;
        // otherwise yields the single stored wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so ViewModels requested from this fragment
        // can be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows re-attach only to the same activity the existing wrapper points at; a different
        // activity causes IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
        injectContext();
        inject2();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context anew, so inflated views resolve the Hilt
        // component through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject2();
    }

}
