/*
 * Abstract fragment base wired to Hilt: attaching builds a component-bound context wrapper on
 * first use and injects the fragment once through the fragment component. The component manager
 * behind generatedComponent is created on first request with double-checked locking. Both
 * getContext and the inflater from onGetLayoutInflater expose the wrapper, keeping view and
 * context lookups tied to this fragment's component.
 */
package app.signin2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile is what lets getComponentManager check it outside the lock and still see a fully
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null comes back only with no host context and the fix flag unset; in every other case the
      // lazily created wrapper is returned.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean checkState;
      // A mismatch is only possible once a wrapper exists; its activity must equal the one now
      // attaching.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         checkState = false;
      } else {
         checkState = true;
      }

      Preconditions.checkState(
         checkState,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapper makes views inflated for this fragment see its
      // component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               // The second null check inside the lock stops two threads that both passed the
               // first check from creating two managers.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is read only here, alongside the one-time creation of the wrapper.
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // Marked before the inject call so later attaches do nothing; the fragment must also be a
         // FragmentEntryPoint, or the cast fails.
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((FragmentEntryPoint) UnsafeCasts.unsafeCast(this));
      }
   }
}
