/*
 * Gives a bottom-sheet dialog fragment Hilt injection for DorteVoFragment. On either onAttach
 * overload it wraps the host context through FragmentComponentManager and then injects itself
 * through a lazily built component. getContext and the layout inflater hand out wrapped contexts,
 * so views and lookups resolve through this fragment's component. The injected flag keeps a
 * repeated attach from injecting a second time.
 */
package dorteVo;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite.DorteVoFragment;

public abstract class DorteVoBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;

    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second null check inside the lock stops two threads that both saw null from building two
     * managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectContext() {
        // Runs only while contextWrapper is null, so the wrapper and the contextInjected flag are
        // fixed at the first attach that supplies a context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether the getContext fix is disabled for this context; when it is,
            // getContext keeps returning the existing wrapper even after the base context becomes
            // null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the call, so a second attach does nothing; the casts hold only
        // when the component implements DorteVoInjector and this object is a DorteVoFragment.
        if (!injected) {
            injected = true;
            ((DorteVoInjector) generatedComponent()).inject((DorteVoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, or after detach while the fix is enabled;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInjected) return null;
        injectContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory to Hilt's DefaultViewModelFactories, which returns the
        // factory this fragment uses to create view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper around the
        // old one, so an existing wrapper must resolve to the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so inflated views get a context tied to this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }
}
