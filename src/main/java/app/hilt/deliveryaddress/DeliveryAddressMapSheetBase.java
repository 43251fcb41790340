/*
 * Hilt base for the DeliveryAddressMapFragment bottom sheet. It lazily creates one
 * FragmentComponentManager, wraps the host context so lookups go through it, and injects the
 * fragment once on attach. Both onAttach overloads call initContext and then injectIfNeeded, which
 * casts the generated component to DeliveryAddressMapInjector and injects this instance cast to
 * DeliveryAddressMapFragment, so the concrete fragment must extend this class. getContext, the
 * layout inflater and the default view model factory return Hilt-aware versions.
 */
package app.hilt.deliveryaddress;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.delivery_address.map.DeliveryAddressMapFragment;

public abstract class DeliveryAddressMapSheetBase extends BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that the double-checked locking in componentManager() publishes a fully
     * constructed manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * The single monitor guarding creation of componentManager.
     */
    public final Object componentLock = new Object();

    public ContextWrapper baseContext;
    /**
     * Assigned only in initContext, alongside baseContext; when true, getContext still returns the
     * wrapper after detach.
     */
    public boolean contextInjected;

    public boolean injected = false;

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so repeated onAttach calls never inject a second time.
            injected = true;
            DeliveryAddressMapInjector injector = (DeliveryAddressMapInjector) generatedComponent();
            injector.inject((DeliveryAddressMapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock, so only one of two racing threads creates the manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for this fragment.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Return null if this fragment doesn't have a host and contextInjected is not set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // contextInjected can only be true once baseContext exists, so a hostless fragment gets
        // its old wrapper here rather than null.
        initContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create this fragment's view models, with the default factory passed along for
        // the remaining ones.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Only the first call builds the wrapper; it is kept for the instance's lifetime.
        if (baseContext == null) {
            // super.getContext() avoids recursion, since this class's getContext itself calls
            // initContext.
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // A retained fragment reattached to a new activity would keep a wrapper bound to the old
        // one, so that case throws.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated through it resolve against
        // this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
