/*
 * Base bottom-sheet dialog that wires an OrderCouponDialog to its dependency component. The
 * component manager is created lazily under a lock. The context wrapper is built once on the first
 * attach, and injection runs once after it. getContext and the cloned layout inflater both hand
 * out that wrapper. The view model factory wraps the default one so view models with injected
 * dependencies can be created.
 */
package app.ui.order;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponDialog;

public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager exists. The repeated check inside the
        // lock stops a second thread from replacing a manager that was just built.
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

    public final void initializeComponentContext() {
        // Both the wrapper and the disable flag are set only on the first call, and later calls
        // keep the first values.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Injection happens once per instance even if both attach callbacks run. The unchecked
        // cast requires this object to really be an OrderCouponDialog.
        if (!injected) {
            injected = true;
            OrderCouponInjector injector = (OrderCouponInjector) generatedComponent();
            injector.inject((OrderCouponDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached dialog reports no context unless the flag says the fix is disabled; otherwise
        // callers always get the wrapper rather than the raw host context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // An earlier wrapper must belong to this same activity, so reusing the dialog across
        // activities fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone carries the component-aware wrapper, so views inflated for the sheet see that
        // context instead of the plain one.
        LayoutInflater originalInflater = super.onGetLayoutInflater(bundle);
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }
}
