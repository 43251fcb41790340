/*
 * Hilt base class for a bottom-sheet dialog fragment; the subclass must be an
 * UpdateRequestFragment, because injectFragment casts this to that type. When attached, it wraps
 * the host context, lazily creates a FragmentComponentManager, and injects members through the
 * component, cast to UpdateRequestInjector. Because getContext returns the wrapper, code in the
 * dialog fragment that calls getContext(), such as building its dialog, also gets the
 * component-aware context; onGetLayoutInflater and the view-model factory are wrapped the same
 * way.
 */
package ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import ru.eltalin.obbevex.presentation.main.update.UpdateRequestFragment;

public abstract class UpdateRequestHiltFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * When true, getContext returns the stored wrapper even after super.getContext() becomes null,
     * for example after the sheet is dismissed and detached.
     */
    public boolean contextFallback;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Prevents a second injection when both onAttach overloads run during one attach.
     */
    public boolean injected;

    public UpdateRequestHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock stops racing threads from each creating a
                // manager; the field is volatile so the stored value is seen by all threads.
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

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Uses super.getContext() rather than this.getContext(), which would recurse into
            // ensureContext.
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before the call, so re-entrant calls return at once; an exception
            // during injection leaves the fragment uninjected for good.
            this.injected = true;
            ((UpdateRequestInjector)generatedComponent()).injectFragment((UpdateRequestFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Without a host context and with contextFallback false, for example before the first
        // attach, this returns null without creating a wrapper.
        if (super.getContext() != null || this.contextFallback) {
            ensureContext();
            return this.componentContext;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Throws if a retained instance is attached to a new activity, since the wrapper from the
        // first attach still refers to the old activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The superclass onAttach(Context) may already have called onAttach(Activity) for a host
        // activity; the checks make this repeat a no-op.
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }
}
