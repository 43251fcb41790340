/*
 * Lets the App application receive dependency injection. A component manager holds a supplier that
 * builds the application component, and generatedComponent() hands that component out. inject()
 * casts the component to AppInjector to fill App's fields. onCreate calls inject() before the
 * framework's own startup, so no caller has to order these calls.
 */
package app.base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.App;

/**
 * Base that owns the application component and injects App once, in onCreate.
 */
public abstract class Hilt_App extends androidx.multidex.MultiDexApplication implements GeneratedComponentManager {
    /**
     * Set to true before the first injection and never cleared, so an instance is injected at most
     * once.
     */
    public boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    // The application component is built lazily on first access.
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The context module wraps this application instance, so the component's application
            // context is this App.
            return HiltComponents.builder().applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build();
        }
    });

    /**
     * The injected flag keeps repeated calls from injecting the same instance twice.
     */
    public void inject() {
        // The flag is raised before injecting, so a call to inject() made during injection also
        // returns without injecting.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate() so injected fields are set before any startup
        // code uses them.
        inject();
        super.onCreate();
    }
}
