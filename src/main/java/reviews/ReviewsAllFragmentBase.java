/*
 * Lets ReviewsAllFragment take part in Hilt injection. On attach it wraps the host context in a
 * component context, then injects the fragment once through ReviewsInjector. The component manager
 * is made lazily under a lock and supplies the component that both injection and
 * generatedComponent use. getContext and onGetLayoutInflater hand out the component context, and
 * the view-model factory is wrapped so that Hilt view models can be created.
 */
package reviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllFragment;

/**
 * Base for ReviewsAllFragment: builds its component context, injects it once and wraps its view
 * model factory.
 */
public abstract class ReviewsAllFragmentBase extends Fragment
        implements GeneratedComponentManager {

    /**
     * Stays null until the first attach, which is how initializeComponentContext knows to build it
     * only once.
     */
    public ContextWrapper componentContext;

    /**
     * Read by getContext; it is set from the host context when the component context is built.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile, so a thread that sees it non-null also sees the fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Set once by injectIfNeeded and never cleared.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so whichever path calls first creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix not disabled, returns null as a detached fragment does.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Past the check, the component context is built if needed and handed out in place of the
        // host context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component context, so they share this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the first check skip the lock once the
        // manager exists.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Public and non-final, so a subclass may return another manager; componentManager calls it at
     * most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) itself calls the Activity overload, so both can run for one
        // attach; the guards in the two helpers keep that to one context and one injection.
        initializeComponentContext();
        injectIfNeeded();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context from an earlier attach must belong to this same activity, because the
        // component context is not rebuilt.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        // Runs once; later attaches keep the first component context and flag.
        if (componentContext == null) {
            // super.getContext is used because this class's getContext returns the wrapper itself.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a second attach never injects again.
        if (!injected) {
            injected = true;
            ((ReviewsInjector) generatedComponent())
                    .inject((ReviewsAllFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
