/*
 * Base fragment that puts a component-aware ContextWrapper around the host context, creates one
 * FragmentComponentManager on first use, and injects DeleteAccountConfirmFragment once through
 * that component. Both onAttach overloads run initComponentContext and then injectFragment, so the
 * wrapper exists before injection asks for the component. getContext and the cloned layout
 * inflater hand out the wrapper, so lookups made from this fragment or its inflated views see the
 * component. ViewModel creation goes through DefaultViewModelFactories, which wraps the fragment's
 * default factory.
 */
package accountdelete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete.DeleteAccountConfirmFragment;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // componentContextInjected holds the result of isFragmentGetContextFixDisabled. When it is
        // true, the wrapper built earlier keeps being returned after the host context is gone;
        // otherwise a missing host context gives null.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must come from the same activity as the existing wrapper, because the
        // wrapper is built only once and would still point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated for this fragment the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the lock keeps createComponentManager to a single run.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentContext() {
        // The wrapper is created only on the first call, so later attaches reuse it; this is why
        // onAttach checks that the activity matches.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        // The flag is set before injecting, so a second onAttach call, from either overload, does
        // not inject again.
        if (!this.injected) {
            this.injected = true;
            DeleteAccountConfirmInjector deleteAccountConfirmInjector = (DeleteAccountConfirmInjector) generatedComponent();
            // This abstract type is not statically a DeleteAccountConfirmFragment, so it is cast
            // through unsafeCast; the cast on the next line throws ClassCastException for any
            // other subclass.
            Object fragment = UnsafeCasts.unsafeCast(this);
            deleteAccountConfirmInjector.inject((DeleteAccountConfirmFragment) fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
