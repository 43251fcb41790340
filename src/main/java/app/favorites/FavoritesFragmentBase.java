/*
 * Hilt base for the favorites fragment. It hands out a wrapped context and a cloned inflater,
 * supplies the Hilt view model factory, lazily builds one FragmentComponentManager per instance,
 * and injects through FavoritesInjector on attach. Both onAttach overloads run ensureContext
 * before injectIfNeeded, so the wrapper exists before injection. The baseContext, hiltDisabled and
 * injected fields are shared by these methods and are set once per instance.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.favorites.FavoritesFragment;

public abstract class FavoritesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    @Override
    public Context getContext() {
        // When the host context is null, as before attach or after detach, this returns null
        // unless hiltDisabled is true. In that case it returns the wrapper built during attach,
        // since hiltDisabled is only set alongside it.
        if (super.getContext() == null && !hiltDisabled) {
            return null;
        }
        ensureContext();
        return baseContext;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views it inflates get a context wrapped for this fragment.
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, (Fragment)this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
    }
    
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock;
    
    public ContextWrapper baseContext;
    
    public boolean hiltDisabled;
    
    public boolean injected;
    
    public FavoritesFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    public FragmentComponentManager createComponentManager() {
        final FragmentComponentManager componentManager = new FragmentComponentManager(this);
        return componentManager;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper baseContext = this.baseContext;
        // A wrapper kept from an earlier attach must belong to the activity now attaching, or
        // checkState throws, because the wrapper is never rebuilt.
        Preconditions.checkState(baseContext == null || (FragmentComponentManager.findActivity((Context)baseContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectIfNeeded();
    }
    
    public final void ensureContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            this.hiltDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so when onAttach(Context) also runs
            // onAttach(Activity) for one attach, injection happens once.
            this.injected = true;
            final FavoritesInjector injector = (FavoritesInjector)this.generatedComponent();
            final FavoritesFragment fragment = (FavoritesFragment)UnsafeCasts.unsafeCast((Fragment)this);
            injector.injectFavoritesFragment(fragment);
        }
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectIfNeeded();
    }
}
