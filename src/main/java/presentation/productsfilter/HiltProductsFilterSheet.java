/*
 * Base bottom-sheet dialog fragment that connects a ProductsSetFilterDialog to Hilt. Attaching
 * verifies that the host activity is unchanged, creates a context wrapper once, and injects
 * members once through a fragment component manager built lazily under componentLock. getContext,
 * onGetLayoutInflater and the default view-model factory all go through that manager. This lets
 * the dialog's views and view models draw dependencies from the fragment component. injectMembers
 * casts this to ProductsSetFilterDialog, so the concrete fragment has to be one.
 */
package presentation.productsfilter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import ru.eltalin.obbevex.presentation.main.products_set.products_set_filter.ProductsSetFilterDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltProductsFilterSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Created by initContext on first use and kept afterwards; onAttach checks its activity against
    * a new one.
    */
   public ContextWrapper baseContext;
   public final Object componentLock;
   /**
    * Volatile so that a thread reading it outside the lock sees a completely constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Taken from the get-context fix flag; when true, getContext still returns the wrapper once
    * super.getContext is null.
    */
   public boolean contextInjected;
   /**
    * Prevents a second injection when both onAttach overloads run for the same attach.
    */
   public boolean injected;

   public HiltProductsFilterSheet() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      return this.generatedComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      Context context = super.getContext();
      Context result;
      // Once detached super.getContext is null, and null is returned unless contextInjected
      // requests the kept wrapper.
      if (context == null && !this.contextInjected) {
         result = null;
      } else {
         this.initContext();
         result = this.baseContext;
      }

      return result;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so this fragment's Hilt view models get their dependencies.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Creates the component manager once, guarded by double-checked locking.
   public final FragmentComponentManager generatedComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public final void initContext() {
      if (this.baseContext == null) {
         // The wrapper and the flag come from the first available context and are not rebuilt
         // later.
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectMembers() {
      if (!this.injected) {
         this.injected = true;
         // The component is built on first call, and this cast requires it to implement
         // ProductsSetFilterInjector.
         ProductsSetFilterInjector injector = (ProductsSetFilterInjector) this.generatedComponent();
         ProductsSetFilterDialog dialog = (ProductsSetFilterDialog) UnsafeCasts.unsafeCast(this);
         injector.inject(dialog);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.baseContext;
      boolean sameActivity;
      // A null wrapper means a first attach; otherwise the wrapper's activity must equal the new
      // one, so reattaching a retained fragment to another activity fails here.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectMembers();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a wrapper so views this fragment inflates can be injected from
      // its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectMembers();
   }
}
