package app.paytypes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.f_2;

import fe.b_2;

import ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesBottomSheet;

/**
 * Bottom sheet base that wires Hilt injection and a component-aware context into
 * PayTypesBottomSheet.
 */
public abstract class BaseHiltBottomSheet extends BottomSheetDialogFragment implements b_2 {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Wraps the context only once; later calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableGetContextFix = ae.a_2.a(super.getContext());
        }
    }

    /**
     * The injected flag keeps repeated onAttach calls from injecting twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            PayTypesSheetEntryPoint entryPoint = (PayTypesSheetEntryPoint) c();
            entryPoint.injectPayTypes((PayTypesBottomSheet) fe.d_2.a(this));
        }
    }

    /**
     * Double-checked locking: componentManager is volatile so a manager built by one thread is
     * fully visible to the others.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix is disabled, in which case the wrapper
        // is created anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return de.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity, since the wrapper is
        // tied to the first one.
        fe.c_2.c(wrapper == null || f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a Hilt-aware context so that injected views inflate with the
        // fragment's component.
        return inflater.cloneInContext(f_2.d(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
