package homeupdate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.e_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;
import fe.b_2;
import fe.c_2;
import fe.d_2;

import ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateDialog;

public abstract class HomeUpdateBaseFragment extends e_2 implements b_2 {

    public volatile f_2 cachedComponentManager;
    public final Object componentLock = new Object();

    public ContextWrapper baseContext;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Object c() {
        return componentManager().c();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host and no flag was set in initContext(); otherwise
        // the wrapped context is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContext();
            return baseContext;
        }
    }

    public final void initContext() {
        if (baseContext == null) {
            // Wrapped once and cached, so later calls return the same wrapper even if the host
            // context changes.
            baseContext = f_2.b(super.getContext(), this);
            disableGetContext = ae.a_2.a(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return de.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must bring the same activity that the cached wrapper was built from.
        c_2.c(
                baseContext == null || f_2.e(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning puts the inflater on the wrapped context so that views inflated in the dialog
        // see it.
        return result.cloneInContext(f_2.d(result, this));
    }

    public void inject() {
        // The guard keeps repeated onAttach calls from injecting twice.
        if (!injected) {
            injected = true;
            // The component must implement HomeUpdateInjector, and this instance must be a
            // HomeUpdateDialog, or the casts throw.
            HomeUpdateInjector injector = (HomeUpdateInjector) this.c();
            HomeUpdateDialog injectedFragment = (HomeUpdateDialog) d_2.a(this);
            injector.injectViewModel(injectedFragment);
        }
    }

    public final f_2 componentManager() {
        // Double-checked locking creates only one manager even when threads race.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
