/*
 * Lazily creates one ActivityComponentManager per activity and routes both generatedComponent()
 * and the default view-model factory through it, so this activity's fragments and view models all
 * reach the activity component built for it.
 */
package app.ar;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import entries.BaseActivity;

/**
 * Hilt base for the AR activity (Hilt_ArActivity style, like the auth one): its pages are Hilt
 * fragments, which need a Hilt host, and its view models come from the component's factory. The
 * activity has no injected fields.
 */
public abstract class ArActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test inside stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager;
    }
}
