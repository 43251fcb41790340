package sellario;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fe.b_2;
import fe.c_2;
import fe.d_2;

/**
 * Hilt base for the shops map fragment: builds the component lazily, wraps the context and injects
 * once on first attach.
 */
public abstract class HiltSellaRioFragment extends Fragment implements b_2 {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper hiltContext;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Object c() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager(
  ) {
    // Double-checked locking; the volatile field makes the unsynchronized first read see a fully
    // built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager(
  ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before attach, and until the wrapper has been built with a live context, callers get null
    // rather than a wrapper around a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return de.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = hiltContext;
    // A second attach must come from the same activity; otherwise the check fails with the given
    // message.
    c_2.c(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters from this fragment use the Hilt wrapper so views inflated here can be injected
    // too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContext() {
    // Built once; later attaches keep the first wrapper, which is why onAttach checks the
    // activity.
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ae.a_2.a(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant or second attach never injects twice.
      injected = true;
      ((SellaRioInjector) c()).injectSellaRio(d_2.a(this));
    }
  }
}
