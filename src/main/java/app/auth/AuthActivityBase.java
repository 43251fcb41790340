/*
 * Creates one ActivityComponentManager per activity on first need and injects the activity by
 * casting the activity component to AuthActivityInjector, which ActivityCImpl implements; a
 * component without that interface would fail the cast with ClassCastException.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import entries.BaseActivity;

import ru.eltalin.obbevex.presentation.auth.AuthActivity;

/**
 * Hilt base for the auth activity (Hilt_AuthActivity style, like the splash one): injection runs
 * when the context first becomes available, and view models come from the component's factory.
 */
public abstract class AuthActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public AuthActivityBase() {
        // Registered in the constructor because the callback must be in place before onCreate,
        // which fires it, so injection is done before the activity's own code after super.onCreate
        // runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Same double-checked creation as in the AR base: once the volatile field is set, calls
        // return it without taking the lock, and the inner null test keeps a race from creating
        // two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so a second context callback or a nested call made
            // during injection returns at once instead of injecting again.
            injected = true;
            ((AuthActivityInjector) generatedComponent()).injectAuthActivity((AuthActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
