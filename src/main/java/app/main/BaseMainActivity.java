/*
 * Base activity for the main screen that injects itself into a Hilt activity component once its
 * context becomes available. The instance initializer registers a listener that calls inject.
 * inject casts the lazily created component to MainActivityComponent, and the injected flag limits
 * this to one run. View models come from the default factory wrapped by Hilt's activity factory.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import entries.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import ru.eltalin.obbevex.presentation.main.MainActivity;

public abstract class BaseMainActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    {
        // Registering from the initializer puts the listener in place before the context can
        // become available, so the callback is not missed.
        registerInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public boolean injected = false;

    /**
     * Gets the component manager to be used by this activity. Override to vend custom component managers.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field: only the first caller builds the
            // manager, and later calls skip the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects the activity once, when its context becomes available.
     */
    public void inject() {
        if (!injected) {
            // The flag is set first, so a repeated context callback or re-entrant call does not
            // inject twice.
            injected = true;
            ((MainActivityComponent) this.generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
