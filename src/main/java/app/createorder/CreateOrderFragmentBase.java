/*
 * Hilt wiring for a plain Fragment whose concrete class is CreateOrderFragment. A
 * FragmentComponentManager is created lazily under a lock, and the fragment context is wrapped so
 * it can supply Hilt bindings. On attach, the context is prepared first and the fragment is then
 * injected once through CreateOrderInjector. View models come from Hilt's fragment factory, and
 * layout inflaters are cloned with a wrapped context. Injection depends on the component
 * implementing CreateOrderInjector and on this object being a CreateOrderFragment.
 */
package app.createorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.create_order.CreateOrderFragment;

/**
 * Базовый класс фрагмента <code>ru.eltalin.obbevex.presentation.main.create_order.CreateOrderFragment</code>
 */
public abstract class CreateOrderFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation below hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager manager;
    public final Object lock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    public ContextWrapper contextWrapper;

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking after creation. The second, under the lock, keeps two
        // racing threads from each building a manager.
        if (this.manager == null) {
            synchronized (this.lock) {
                if (null == manager) {
                    this.manager = this.createComponentManager();
                }
            }
        }
        return this.manager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Builds the wrapper only the first time. The injected flag keeps the FragmentGetContextFix
     * result that getContext consults.
     */
    public final void initContext() {
        if (null == contextWrapper) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
            // Returns null only when there is no base context and the flag is false. Otherwise the
            // wrapper is created if needed and returned.
            if (super.getContext() == null && !injected) {
                return null;
            }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach or a reattach to the same activity. It fails the state check
        // when the wrapper was built for another activity.
        Preconditions.checkState(null == wrapper || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt-aware context, not the raw one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!injectionDone) {
            // Marked done before injecting, so a failure inside inject is not retried on a later
            // attach.
            injectionDone = true;
            // generatedComponent() returns the generated component, which must implement CreateOrderInjector.
            final CreateOrderInjector injector = (CreateOrderInjector) generatedComponent();
            // Fails with ClassCastException if this instance is not a CreateOrderFragment.
            CreateOrderFragment fragment = (CreateOrderFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }



    @Override
    public void onAttach(Context context) {
        // Same steps as the Activity overload. injectionDone keeps injection to a single run if
        // both overloads are called.
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
