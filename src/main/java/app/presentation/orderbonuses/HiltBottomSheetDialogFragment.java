/*
 * Abstract bottom sheet base that wires Hilt injection into an order-bonuses dialog fragment. On
 * attach it wraps the host context once, then injects the fragment once through the component that
 * its lazily built FragmentComponentManager supplies. The same wrapper is returned from getContext
 * and is used to clone layout inflaters. ViewModels are created through Hilt's fragment factory.
 */
package app.presentation.orderbonuses;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Created lazily by ensureContext and kept for the fragment's lifetime; the onAttach(Activity)
     * check compares its activity against later attachments.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully built manager
     * once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the Hilt flag; when true, getContext still returns the wrapper after the superclass
     * context has gone null.
     */
    public boolean hasHiltContext;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, because both onAttach overloads call it and injection must run only
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, called only once from inside the lock in getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        // Wraps only on first use, so later calls keep the wrapper built from the first attached
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((OrderBonusesComponent) generatedComponent()).injectOrderBonuses((ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when there is no superclass context and hasHiltContext is false, for
        // example before attach.
        if (super.getContext() != null || this.hasHiltContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left over from an earlier attach must belong to the same activity; a different
        // activity fails the precondition.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so views inflated by this fragment see
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }
}
