/*
 * Base activity giving SplashActivity Hilt injection. The constructor registers a
 * context-available listener, so inject runs once the activity's context becomes available. inject
 * fetches the component from a lazily built ActivityComponentManager, casts it to SplashInjector
 * and injects this activity, guarded by the injected flag. The default view model factory is
 * routed through Hilt's activity factory.
 */
package splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import entries.BaseActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import ru.eltalin.obbevex.presentation.splash.SplashActivity;

public abstract class SplashBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public SplashBase() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available during creation.
        registerOnContextAvailableListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * The volatile read avoids locking after creation, and the recheck under componentLock keeps
     * racing threads from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager, called from getComponentManager only while no manager
     * exists yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so a repeated callback does nothing; the casts hold
        // only when the component implements SplashInjector and this object is a SplashActivity.
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).injectActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
