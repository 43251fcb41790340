/*
 * Hilt wiring for a bottom sheet dialog fragment. It lazily builds a FragmentComponentManager and
 * wraps the fragment context so it can supply Hilt bindings, then injects the concrete CalbeNexFor
 * fragment once when it attaches. The manager, contextWrapper, injected and injectionDone fields
 * are shared by those steps. Injection happens only after an onAttach overload runs, and it needs
 * the component to implement CalbeNexForInjector. View models are created through Hilt's fragment
 * factory, and inflaters are cloned with a wrapped context.
 */
package app.calbenex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexFor;

public abstract class CalbeNexForBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager manager;
    public final Object lock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    public ContextWrapper contextWrapper;

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each creating one.
        if (this.manager == null) {
            synchronized (this.lock) {
                if (null == this.manager) {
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
     * The wrapper is created only once per instance. The injected flag stores the
     * FragmentGetContextFix result for the base context and is read by getContext.
     */
    public final void initContext() {
        if (null == contextWrapper) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        // The flag is set before injecting, so if inject throws, a later attach does not retry it.
        if (!injectionDone) {
            injectionDone = true;
            // The generated component is expected to implement CalbeNexForInjector.
            final CalbeNexForInjector injector = (CalbeNexForInjector) generatedComponent();
            // This instance must be a CalbeNexFor, otherwise the cast fails with
            // ClassCastException during attach.
            CalbeNexFor fragment = (CalbeNexFor) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and the flag is false. Otherwise it
        // returns the wrapper, creating it on the first call.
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
        // Lets the first attach, or a reattach to the same activity, pass. It fails the state
        // check when the existing wrapper belongs to a different activity.
        Preconditions.checkState(null == wrapper || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads run initContext then injectOnce. The injectionDone flag makes
        // the second call a no-op if the platform invokes both.
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
