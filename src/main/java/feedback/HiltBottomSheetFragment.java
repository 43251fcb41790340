/*
 * Base class that wires a bottom sheet dialog fragment into Hilt dependency injection. On either
 * onAttach overload it wraps the host context once and then injects itself once through the
 * generated component, which getComponentManager creates lazily. getContext and
 * onGetLayoutInflater hand out Hilt-aware context wrappers so lookups and inflated views reach the
 * fragment component. getDefaultViewModelProviderFactory wraps the default factory for Hilt view
 * models. The injected flag lets both onAttach paths run without injecting twice.
 */
package feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackBottomSheet;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hiltContextChecked;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager;
     * componentLock guards creation so that at most one is made.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs and never reset, so every later attach skips injection.
     */
    public boolean injected = false;
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement FeedbackChannelsInjector, or this cast throws
            // ClassCastException.
            FeedbackChannelsInjector injector = (FeedbackChannelsInjector)
                    generatedComponent();
            injector.injectFeedbackChannels((FeedbackBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    public final void initHiltContext() {
        // Only the first call builds the wrapper, so the wrapper keeps the first base context it
        // saw.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's flag disabling the getContext fix is set; getContext reads it
            // to decide whether to return null.
            hiltContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }
    @Override
    public Context getContext() {
        // Before attach the base context is null, and this returns null unless the fix is
        // disabled; otherwise it makes sure the wrapper exists and returns it in place of the base
        // context.
        if (super.getContext() == null && !hiltContextChecked) {
            return null;
        } else {
            initHiltContext();
            return contextWrapper;
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, so they can reach its Hilt
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // meaning the fragment was attached again to another host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initHiltContext();
        inject();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build view models with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
