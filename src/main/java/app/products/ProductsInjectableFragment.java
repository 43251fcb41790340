/*
 * Base fragment that gets its dependencies from a Hilt component. On attach it wraps the host
 * context once, then injects the fragment a single time through the component, which is created
 * lazily under a lock. getContext and the layout inflater hand out the wrapped context, so lookups
 * made through them reach the same component.
 */
package app.products;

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

import ru.eltalin.obbevex.presentation.main.products.ProductsFragment;

public abstract class ProductsInjectableFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile so the double-checked creation in getComponentManager never exposes a half-built
    * manager to another thread.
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
      // Returns null only when there is no host context and the context fix flag is off; otherwise
      // the wrapper is built if needed and returned.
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
      // Fails only when a wrapper already exists and belongs to another activity; a first attach,
      // or a reattach to the same activity, passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         checkState = false;
      } else {
         checkState = true;
      }

      // Throws IllegalStateException on failure, because the wrapper built earlier would still
      // point at the old activity.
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
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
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
      // Built once from the first host context; later calls keep it.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before injecting so a repeated onAttach skips injection; the cast
         // requires the concrete subclass to be a ProductsFragment.
         this.injected = true;
         ((ProductsFragmentInjector)this.generatedComponent()).inject((ProductsFragment) UnsafeCasts.unsafeCast(this));
      }
   }
}
