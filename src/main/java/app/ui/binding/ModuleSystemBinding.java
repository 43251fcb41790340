/*
 * Binds the fragment_module_system layout: ten directly typed views plus three child views wrapped
 * in their own binding classes. inflate creates the tree under a CoordinatorLayout root and hands
 * it to bind. bind looks up all thirteen ids in a fixed order, passing the last three views it
 * finds to those classes' bind methods. Any absent id stops the lookups and raises
 * NullPointerException naming that id, so a caller gets either a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import su.ias.obbevex.R;

public final class ModuleSystemBinding implements ViewBinding {
   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout ablModuleSystem;

   @NonNull
   public final MaterialButton btnModuleSystemGrid;

   @NonNull
   public final MaterialButton btnModuleSystemList;

   @NonNull
   public final MaterialButton btnModuleSystemSort;

   @NonNull
   public final ConstraintLayout clModuleSystemMain;

   @NonNull
   public final RecyclerView rvModuleSystemImages;

   @NonNull
   public final RecyclerView rvModuleSystemProducts;

   @NonNull
   public final TabLayout tlModuleSystemImages;

   @NonNull
   public final TextView tvModuleSystemFilter;

   @NonNull
   public final TextView tvModuleSystemName;

   /**
    * These are nested binding objects rather than views; each is built by passing the found child
    * view to that class's bind, and its own fields are reached through it.
    */
   @NonNull
   public final PlaceholderBinding vEmpty;

   @NonNull
   public final MinimalLinearBinding vIoException;

   @NonNull
   public final ProgressLoaderBinding vLoader;

   public ModuleSystemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablModuleSystem, @NonNull MaterialButton btnModuleSystemGrid,
      @NonNull MaterialButton btnModuleSystemList, @NonNull MaterialButton btnModuleSystemSort,
      @NonNull ConstraintLayout clModuleSystemMain, @NonNull RecyclerView rvModuleSystemImages,
      @NonNull RecyclerView rvModuleSystemProducts, @NonNull TabLayout tlModuleSystemImages,
      @NonNull TextView tvModuleSystemFilter, @NonNull TextView tvModuleSystemName,
      @NonNull PlaceholderBinding vEmpty, @NonNull MinimalLinearBinding vIoException,
      @NonNull ProgressLoaderBinding vLoader) {
    this.rootView = rootView;
    this.ablModuleSystem = ablModuleSystem;
    this.btnModuleSystemGrid = btnModuleSystemGrid;
    this.btnModuleSystemList = btnModuleSystemList;
    this.btnModuleSystemSort = btnModuleSystemSort;
    this.clModuleSystemMain = clModuleSystemMain;
    this.rvModuleSystemImages = rvModuleSystemImages;
    this.rvModuleSystemProducts = rvModuleSystemProducts;
    this.tlModuleSystemImages = tlModuleSystemImages;
    this.tvModuleSystemFilter = tvModuleSystemFilter;
    this.tvModuleSystemName = tvModuleSystemName;
    this.vEmpty = vEmpty;
    this.vIoException = vIoException;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_module_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSystemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a break leaves the block, id
    // identifies the view that was not found; lookups run in the order of the fields.
    missingId: {
      id = R.id.abl_module_system;
      AppBarLayout ablModuleSystem = ViewBindings.findChildViewById(rootView, id);
      if (ablModuleSystem == null) {
        break missingId;
      }

      id = R.id.btn_module_system_grid;
      MaterialButton btnModuleSystemGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnModuleSystemGrid == null) {
        break missingId;
      }

      id = R.id.btn_module_system_list;
      MaterialButton btnModuleSystemList = ViewBindings.findChildViewById(rootView, id);
      if (btnModuleSystemList == null) {
        break missingId;
      }

      id = R.id.btn_module_system_sort;
      MaterialButton btnModuleSystemSort = ViewBindings.findChildViewById(rootView, id);
      if (btnModuleSystemSort == null) {
        break missingId;
      }

      id = R.id.cl_module_system_main;
      // The generic lookup casts to ConstraintLayout here, so a view of a different type under
      // this id fails with ClassCastException rather than reaching the null check.
      ConstraintLayout clModuleSystemMain = ViewBindings.findChildViewById(rootView, id);
      if (clModuleSystemMain == null) {
        break missingId;
      }

      id = R.id.rv_module_system_images;
      RecyclerView rvModuleSystemImages = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleSystemImages == null) {
        break missingId;
      }

      id = R.id.rv_module_system_products;
      RecyclerView rvModuleSystemProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleSystemProducts == null) {
        break missingId;
      }

      id = R.id.tl_module_system_images;
      TabLayout tlModuleSystemImages = ViewBindings.findChildViewById(rootView, id);
      if (tlModuleSystemImages == null) {
        break missingId;
      }

      id = R.id.tv_module_system_filter;
      TextView tvModuleSystemFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSystemFilter == null) {
        break missingId;
      }

      id = R.id.tv_module_system_name;
      TextView tvModuleSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSystemName == null) {
        break missingId;
      }

      id = R.id.v_empty;
      // Fetched as a plain View and checked for null first, so an absent id is reported by name
      // before PlaceholderBinding.bind is handed the view.
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      // Anything thrown by this nested bind happens before the remaining two ids are checked.
      PlaceholderBinding binding_vEmpty = PlaceholderBinding.bind(vEmpty);

      id = R.id.v_io_exception;
      View vIoException = ViewBindings.findChildViewById(rootView, id);
      if (vIoException == null) {
        break missingId;
      }
      MinimalLinearBinding binding_vIoException = MinimalLinearBinding.bind(vIoException);

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      ProgressLoaderBinding binding_vLoader = ProgressLoaderBinding.bind(vLoader);

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout, and the nested bindings are stored in place of their views.
      return new ModuleSystemBinding((CoordinatorLayout) rootView, ablModuleSystem,
          btnModuleSystemGrid, btnModuleSystemList, btnModuleSystemSort, clModuleSystemMain,
          rvModuleSystemImages, rvModuleSystemProducts, tlModuleSystemImages, tvModuleSystemFilter,
          tvModuleSystemName, binding_vEmpty, binding_vIoException, binding_vLoader);
    }
    // For example, if rv_module_system_products is absent, id holds R.id.rv_module_system_products
    // and getResourceName turns it into its package:id/rv_module_system_products name for the
    // message; later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
