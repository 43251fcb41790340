/*
 * Gives typed access to the views of the fragment_home layout. inflate turns the layout into views
 * and passes the root to bind, which resolves forty ids in a fixed order and builds the binding
 * through the constructor only when all of them are found. Four of those ids name included
 * layouts, which are wrapped in their own binding classes instead of being stored as plain views.
 * The fields are final and set once, and getRoot returns the CoordinatorLayout root. A missing id
 * stops bind at the first gap and raises a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import su.ias.obbevex.R;

/**
 * Holds one final reference per looked-up view, grouped by view class, plus the root; every field
 * is set once by the constructor and marked non-null, so callers can use them without checks once
 * bind has returned.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view handed to bind; bind throws ClassCastException if that
   * root is not a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Five Material buttons: one see-all button per block plus the next and prev pair of the
   * discount-week block.
   */
  @NonNull
  public final MaterialButton arSeeAllButton;

  @NonNull
  public final MaterialButton discountWeekNextButton;

  @NonNull
  public final MaterialButton discountWeekPrevButton;

  @NonNull
  public final MaterialButton discountWeekSeeAllButton;

  @NonNull
  public final MaterialButton interiorSeeAllButton;

  /**
   * Seven ConstraintLayout containers; each is only a reference into the live tree, so changing
   * its visibility or children changes the shown layout directly.
   */
  @NonNull
  public final ConstraintLayout arLayout;

  @NonNull
  public final ConstraintLayout bestsellersLayout;

  @NonNull
  public final ConstraintLayout collectionsLayout;

  @NonNull
  public final ConstraintLayout discountWeekLayout;

  @NonNull
  public final ConstraintLayout grayLayout;

  @NonNull
  public final ConstraintLayout interiorLayout;

  @NonNull
  public final ConstraintLayout whiteLayout;

  /**
   * Three FrameLayouts resolved by id like the rest; the binding never reads any of its fields
   * itself, it only hands them out.
   */
  @NonNull
  public final FrameLayout arAnchor;

  @NonNull
  public final FrameLayout categoriesAnchor;

  @NonNull
  public final FrameLayout searchCloseLayout;

  @NonNull
  public final ImageView bonusCardImage;

  @NonNull
  public final ImageView discountWeekDivider;

  /**
   * Found under id nsv_home; it is a child of the root, not the root itself, because
   * findChildViewById searches only below the view passed to bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nine RecyclerViews; the binding sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView arList;

  @NonNull
  public final RecyclerView bannersList;

  @NonNull
  public final RecyclerView bestsellersList;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final RecyclerView collectionsList;

  @NonNull
  public final RecyclerView discountWeekList;

  @NonNull
  public final RecyclerView storiesList;

  @NonNull
  public final RecyclerView interiorColorsList;

  @NonNull
  public final RecyclerView interiorImagesList;

  /**
   * Bound as found under tl_home_interior; the binding adds no tabs or listeners.
   */
  @NonNull
  public final TabLayout interiorTabs;

  /**
   * Seven TextViews; the binding never sets their text.
   */
  @NonNull
  public final TextView arDescText;

  @NonNull
  public final TextView arTitleText;

  @NonNull
  public final TextView bannersTitleText;

  @NonNull
  public final TextView bestsellersTitleText;

  @NonNull
  public final TextView collectionsTitleText;

  @NonNull
  public final TextView discountWeekTitleText;

  @NonNull
  public final TextView interiorTitleText;

  /**
   * Found by id like any other view; bind neither adds nor looks up a fragment in it, so hosting a
   * fragment there is left to the caller.
   */
  @NonNull
  public final FragmentContainerView searchFragment;

  /**
   * Four nested bindings for included layouts: bind finds each included root as a plain View and
   * passes it to that binding's own bind, so these fields expose the included views rather than a
   * bare View.
   */
  @NonNull
  public final MinimalLinearBinding ioExceptionView;

  @NonNull
  public final ProgressLoaderBinding loaderView;

  @NonNull
  public final EmptyLinearBinding plugView;

  @NonNull
  public final UpdateExceptionBinding updateExceptionView;

  /**
   * Stores each argument as given, with no checks; bind is the path that proves every view exists
   * before calling this, so direct callers must supply non-null views themselves.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton arSeeAllButton, @NonNull MaterialButton discountWeekNextButton,
      @NonNull MaterialButton discountWeekPrevButton,
      @NonNull MaterialButton discountWeekSeeAllButton,
      @NonNull MaterialButton interiorSeeAllButton, @NonNull ConstraintLayout arLayout,
      @NonNull ConstraintLayout bestsellersLayout, @NonNull ConstraintLayout collectionsLayout,
      @NonNull ConstraintLayout discountWeekLayout, @NonNull ConstraintLayout grayLayout,
      @NonNull ConstraintLayout interiorLayout, @NonNull ConstraintLayout whiteLayout,
      @NonNull FrameLayout arAnchor, @NonNull FrameLayout categoriesAnchor,
      @NonNull FrameLayout searchCloseLayout, @NonNull ImageView bonusCardImage,
      @NonNull ImageView discountWeekDivider, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView arList, @NonNull RecyclerView bannersList,
      @NonNull RecyclerView bestsellersList, @NonNull RecyclerView categoriesList,
      @NonNull RecyclerView collectionsList, @NonNull RecyclerView discountWeekList,
      @NonNull RecyclerView storiesList, @NonNull RecyclerView interiorColorsList,
      @NonNull RecyclerView interiorImagesList, @NonNull TabLayout interiorTabs,
      @NonNull TextView arDescText, @NonNull TextView arTitleText,
      @NonNull TextView bannersTitleText, @NonNull TextView bestsellersTitleText,
      @NonNull TextView collectionsTitleText, @NonNull TextView discountWeekTitleText,
      @NonNull TextView interiorTitleText, @NonNull FragmentContainerView searchFragment,
      @NonNull MinimalLinearBinding ioExceptionView, @NonNull ProgressLoaderBinding loaderView,
      @NonNull EmptyLinearBinding plugView, @NonNull UpdateExceptionBinding updateExceptionView) {
    this.rootView = rootView;
    this.arSeeAllButton = arSeeAllButton;
    this.discountWeekNextButton = discountWeekNextButton;
    this.discountWeekPrevButton = discountWeekPrevButton;
    this.discountWeekSeeAllButton = discountWeekSeeAllButton;
    this.interiorSeeAllButton = interiorSeeAllButton;
    this.arLayout = arLayout;
    this.bestsellersLayout = bestsellersLayout;
    this.collectionsLayout = collectionsLayout;
    this.discountWeekLayout = discountWeekLayout;
    this.grayLayout = grayLayout;
    this.interiorLayout = interiorLayout;
    this.whiteLayout = whiteLayout;
    this.arAnchor = arAnchor;
    this.categoriesAnchor = categoriesAnchor;
    this.searchCloseLayout = searchCloseLayout;
    this.bonusCardImage = bonusCardImage;
    this.discountWeekDivider = discountWeekDivider;
    this.scrollView = scrollView;
    this.arList = arList;
    this.bannersList = bannersList;
    this.bestsellersList = bestsellersList;
    this.categoriesList = categoriesList;
    this.collectionsList = collectionsList;
    this.discountWeekList = discountWeekList;
    this.storiesList = storiesList;
    this.interiorColorsList = interiorColorsList;
    this.interiorImagesList = interiorImagesList;
    this.interiorTabs = interiorTabs;
    this.arDescText = arDescText;
    this.arTitleText = arTitleText;
    this.bannersTitleText = bannersTitleText;
    this.bestsellersTitleText = bestsellersTitleText;
    this.collectionsTitleText = collectionsTitleText;
    this.discountWeekTitleText = discountWeekTitleText;
    this.interiorTitleText = interiorTitleText;
    this.searchFragment = searchFragment;
    this.ioExceptionView = ioExceptionView;
    this.loaderView = loaderView;
    this.plugView = plugView;
    this.updateExceptionView = updateExceptionView;
  }

  /**
   * Returns the stored root unchanged on every call, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds fresh views on each call, so a caller that inflates twice gets two independent view
   * trees and two bindings.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs for its CoordinatorLayout cast; a non-null parent still supplies matching layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order listed and returns only when every one resolves; views found
   * earlier are discarded when a later one is missing, since nothing is stored until the
   * constructor runs.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below;
    // the return inside it is the only way to leave bind without an exception.
    missingId: {
      id = R.id.btn_home_ar_see_all;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment instead of being reported as missing.
      MaterialButton arSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (arSeeAllButton == null) {
        break missingId;
      }

      id = R.id.btn_home_discount_week_next;
      MaterialButton discountWeekNextButton = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekNextButton == null) {
        break missingId;
      }

      id = R.id.btn_home_discount_week_prev;
      MaterialButton discountWeekPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekPrevButton == null) {
        break missingId;
      }

      id = R.id.btn_home_discount_week_see_all;
      MaterialButton discountWeekSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekSeeAllButton == null) {
        break missingId;
      }

      id = R.id.btn_home_interior_see_all;
      MaterialButton interiorSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (interiorSeeAllButton == null) {
        break missingId;
      }

      // Order matters only for the error: if both cl_home_ar and cl_home_white were missing, the
      // message would name cl_home_ar, the one checked first.
      id = R.id.cl_home_ar;
      ConstraintLayout arLayout = ViewBindings.findChildViewById(rootView, id);
      if (arLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_bestsellers;
      ConstraintLayout bestsellersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestsellersLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_collections;
      ConstraintLayout collectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionsLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_discount_week;
      ConstraintLayout discountWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_gray;
      ConstraintLayout grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_interior;
      ConstraintLayout interiorLayout = ViewBindings.findChildViewById(rootView, id);
      if (interiorLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_white;
      ConstraintLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      id = R.id.fl_home_ar_anchor;
      FrameLayout arAnchor = ViewBindings.findChildViewById(rootView, id);
      if (arAnchor == null) {
        break missingId;
      }

      id = R.id.fl_home_categories_anchor;
      FrameLayout categoriesAnchor = ViewBindings.findChildViewById(rootView, id);
      if (categoriesAnchor == null) {
        break missingId;
      }

      id = R.id.fl_home_search_close;
      FrameLayout searchCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseLayout == null) {
        break missingId;
      }

      id = R.id.iv_home_bonus_card;
      ImageView bonusCardImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardImage == null) {
        break missingId;
      }

      id = R.id.iv_home_discount_week_divider;
      ImageView discountWeekDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekDivider == null) {
        break missingId;
      }

      id = R.id.nsv_home;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rv_home_ar_list;
      RecyclerView arList = ViewBindings.findChildViewById(rootView, id);
      if (arList == null) {
        break missingId;
      }

      id = R.id.rv_home_banners;
      RecyclerView bannersList = ViewBindings.findChildViewById(rootView, id);
      if (bannersList == null) {
        break missingId;
      }

      id = R.id.rv_home_bestsellers;
      RecyclerView bestsellersList = ViewBindings.findChildViewById(rootView, id);
      if (bestsellersList == null) {
        break missingId;
      }

      id = R.id.rv_home_categories;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.rv_home_collections;
      RecyclerView collectionsList = ViewBindings.findChildViewById(rootView, id);
      if (collectionsList == null) {
        break missingId;
      }

      id = R.id.rv_home_discount_week_list;
      RecyclerView discountWeekList = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekList == null) {
        break missingId;
      }

      id = R.id.rv_home_stories;
      RecyclerView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      // The interior list ids carry no home prefix; they are matched exactly as declared in
      // resources, so renaming them in the layout means renaming them here.
      id = R.id.rv_interior_colors;
      RecyclerView interiorColorsList = ViewBindings.findChildViewById(rootView, id);
      if (interiorColorsList == null) {
        break missingId;
      }

      id = R.id.rv_interior_images;
      RecyclerView interiorImagesList = ViewBindings.findChildViewById(rootView, id);
      if (interiorImagesList == null) {
        break missingId;
      }

      id = R.id.tl_home_interior;
      TabLayout interiorTabs = ViewBindings.findChildViewById(rootView, id);
      if (interiorTabs == null) {
        break missingId;
      }

      id = R.id.tv_home_ar_desc;
      TextView arDescText = ViewBindings.findChildViewById(rootView, id);
      if (arDescText == null) {
        break missingId;
      }

      id = R.id.tv_home_ar_title;
      TextView arTitleText = ViewBindings.findChildViewById(rootView, id);
      if (arTitleText == null) {
        break missingId;
      }

      id = R.id.tv_home_banners_title;
      TextView bannersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannersTitleText == null) {
        break missingId;
      }

      id = R.id.tv_home_bestsellers_title;
      TextView bestsellersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bestsellersTitleText == null) {
        break missingId;
      }

      id = R.id.tv_home_collections_title;
      TextView collectionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (collectionsTitleText == null) {
        break missingId;
      }

      id = R.id.tv_home_discount_week_title;
      TextView discountWeekTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountWeekTitleText == null) {
        break missingId;
      }

      id = R.id.tv_home_interior_title;
      TextView interiorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (interiorTitleText == null) {
        break missingId;
      }

      // Looked up as a FragmentContainerView, so the layout must declare that class or a subclass
      // under v_home_search.
      id = R.id.v_home_search;
      FragmentContainerView searchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchFragment == null) {
        break missingId;
      }

      // Included layouts are first looked up as plain View, so their root class is not checked
      // here; a null means no view with this id exists below the root.
      id = R.id.v_io_exception;
      View ioExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (ioExceptionView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the included layout's own views are resolved
      // before the remaining ids are checked.
      MinimalLinearBinding binding_ioExceptionView = MinimalLinearBinding.bind(ioExceptionView);

      id = R.id.v_loader;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      ProgressLoaderBinding binding_loaderView = ProgressLoaderBinding.bind(loaderView);

      id = R.id.v_plug;
      View plugView = ViewBindings.findChildViewById(rootView, id);
      if (plugView == null) {
        break missingId;
      }
      EmptyLinearBinding binding_plugView = EmptyLinearBinding.bind(plugView);

      id = R.id.v_update_exception;
      View updateExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (updateExceptionView == null) {
        break missingId;
      }
      UpdateExceptionBinding binding_updateExceptionView = UpdateExceptionBinding.bind(updateExceptionView);

      // Arguments follow the constructor's parameter order exactly; two adjacent views of the same
      // class swapped here would compile and bind to the wrong fields.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, arSeeAllButton,
          discountWeekNextButton, discountWeekPrevButton, discountWeekSeeAllButton,
          interiorSeeAllButton, arLayout, bestsellersLayout, collectionsLayout, discountWeekLayout,
          grayLayout, interiorLayout, whiteLayout, arAnchor, categoriesAnchor, searchCloseLayout,
          bonusCardImage, discountWeekDivider, scrollView, arList, bannersList, bestsellersList,
          categoriesList, collectionsList, discountWeekList, storiesList, interiorColorsList,
          interiorImagesList, interiorTabs, arDescText, arTitleText, bannersTitleText,
          bestsellersTitleText, collectionsTitleText, discountWeekTitleText, interiorTitleText,
          searchFragment, binding_ioExceptionView, binding_loaderView, binding_plugView,
          binding_updateExceptionView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // ending in id/tv_home_ar_desc when that text view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, and nothing from the partial lookup is kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
