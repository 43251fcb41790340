/*
 * Base bottom-sheet dialog fragment that connects an OrderBonusMessageDialog to Hilt. On attach it
 * checks that the host activity has not changed, builds a context wrapper once, and injects
 * members once through a fragment component manager that is created lazily under componentLock.
 * getContext and onGetLayoutInflater hand out contexts wrapped by that manager, and the view-model
 * factory is wrapped as well. Views and view models created by the dialog therefore resolve their
 * dependencies from the fragment component. injectMembers casts this to OrderBonusMessageDialog,
 * so the concrete fragment must be one.
 */
package presentation.orderbonus;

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

import ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Built by initContext on first use and then kept, so onAttach can compare its activity with a
    * later one.
    */
   public ContextWrapper baseContext;
   public final Object componentLock;
   /**
    * Volatile so that a thread skipping the lock sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Copied from the get-context fix flag; when true, getContext keeps returning the wrapper even
    * after super.getContext has become null.
    */
   public boolean contextInjected;
   /**
    * Both onAttach overloads can run for one attach, and this flag makes injection happen only
    * once.
    */
   public boolean injected;

   public HiltBottomSheet() {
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
      // After detach super.getContext is null, so null is returned unless contextInjected asks for
      // the kept wrapper.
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
      // Wraps the default factory so Hilt view models of this fragment receive their dependencies.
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
         // The wrapper and the flag are taken from the first available context and never rebuilt.
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectMembers() {
      if (!this.injected) {
         this.injected = true;
         // The component is created on first call, and this cast requires it to implement the
         // injector interface.
         OrderBonusMessageInjector injector = (OrderBonusMessageInjector) this.generatedComponent();
         OrderBonusMessageDialog dialog = (OrderBonusMessageDialog) UnsafeCasts.unsafeCast(this);
         injector.inject(dialog);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.baseContext;
      boolean sameActivity;
      // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
      // the new one, so a retained fragment reattached elsewhere fails this check.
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
      // Clones the inflater around a wrapper so views inflated by this fragment can be injected
      // from its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectMembers();
   }
}
