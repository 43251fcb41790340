/*
 * Holds typed references to the views of the products filter dialog layout. The views are a
 * CoordinatorLayout root plus its buttons, containers, text inputs, range sliders, lists,
 * dividers, titles and loader. An instance comes from inflate, which creates the layout and then
 * delegates, or from bind, which searches an already inflated root for each child by resource ID.
 * bind checks the views one at a time in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that ID. Otherwise it hands every view it found to the
 * constructor, which only stores them in public final fields that never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class ProductsFilterDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, also returned by getRoot. bind casts whatever view it is given to this
   * type, so the layout's root element must be a CoordinatorLayout or construction fails with a
   * ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Like every other view field here, this one is never null in a constructed binding, because
   * bind throws before construction if its ID cannot be found under the root.
   */
  @NonNull
  public final MaterialButton btnProductFilter;

  @NonNull
  public final MaterialButton btnProductsFilterClear;

  /**
   * One of four ConstraintLayout containers found by ID. Nothing here sets their visibility or
   * contents; whatever code uses the binding does that.
   */
  @NonNull
  public final ConstraintLayout clProductsFilterDepth;

  @NonNull
  public final ConstraintLayout clProductsFilterHeight;

  @NonNull
  public final ConstraintLayout clProductsFilterLength;

  @NonNull
  public final ConstraintLayout clProductsFilterPrice;

  /**
   * Edit text found under its own ID. The binding attaches no text watcher or listener, so any
   * search or filtering on its input must be wired up by the caller.
   */
  @NonNull
  public final TextInputEditText etProductsFilterBrandsSearch;

  /**
   * The nine TextInputEditText fields and the eight TextInputLayout fields further down use
   * separate IDs, so each field points at a separate view. Changing one does not change its
   * wrapper's field.
   */
  @NonNull
  public final TextInputEditText etProductsFilterDepthFrom;

  @NonNull
  public final TextInputEditText etProductsFilterDepthTo;

  @NonNull
  public final TextInputEditText etProductsFilterHeightFrom;

  @NonNull
  public final TextInputEditText etProductsFilterHeightTo;

  @NonNull
  public final TextInputEditText etProductsFilterLengthFrom;

  @NonNull
  public final TextInputEditText etProductsFilterLengthTo;

  @NonNull
  public final TextInputEditText etProductsFilterPriceFrom;

  @NonNull
  public final TextInputEditText etProductsFilterPriceTo;

  /**
   * Seven ImageView references found by ID. The binding sets no drawable or visibility on any of
   * them.
   */
  @NonNull
  public final ImageView ivProductFilterBrandsDivider;

  @NonNull
  public final ImageView ivProductFilterColorDivider;

  @NonNull
  public final ImageView ivProductFilterDepthDivider;

  @NonNull
  public final ImageView ivProductFilterHeightDivider;

  @NonNull
  public final ImageView ivProductFilterLengthDivider;

  @NonNull
  public final ImageView ivProductFilterPriceDivider;

  @NonNull
  public final ImageView ivProductsFilterDivider;

  /**
   * The binding keeps this LinearLayout and the ProgressBar below as independent fields. Any show
   * or hide logic between them and the buttons lives outside this class.
   */
  @NonNull
  public final LinearLayout llProductFilterButtonLoader;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * RangeSlider references. The binding sets no bounds, step or selected values, so these come
   * from the layout attributes or from the caller after binding.
   */
  @NonNull
  public final RangeSlider rsProductsFilterDepth;

  @NonNull
  public final RangeSlider rsProductsFilterHeight;

  @NonNull
  public final RangeSlider rsProductsFilterLength;

  @NonNull
  public final RangeSlider rsProductsFilterPrice;

  /**
   * RecyclerView references with no adapter or layout manager set here. A caller must attach both
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView rvProductsFilterBars;

  @NonNull
  public final RecyclerView rvProductsFilterBrands;

  @NonNull
  public final RecyclerView rvProductsFilterColors;

  @NonNull
  public final RecyclerView rvProductsFilterExtraProps;

  /**
   * TextInputLayout wrappers, kept separately from the edit texts so a caller can set error or
   * helper state on the wrapper without going through the inner field.
   */
  @NonNull
  public final TextInputLayout tilProductsFilterDepthFrom;

  @NonNull
  public final TextInputLayout tilProductsFilterDepthTo;

  @NonNull
  public final TextInputLayout tilProductsFilterHeightFrom;

  @NonNull
  public final TextInputLayout tilProductsFilterHeightTo;

  @NonNull
  public final TextInputLayout tilProductsFilterLengthFrom;

  @NonNull
  public final TextInputLayout tilProductsFilterLengthTo;

  @NonNull
  public final TextInputLayout tilProductsFilterPriceFrom;

  @NonNull
  public final TextInputLayout tilProductsFilterPriceTo;

  /**
   * TextView references, found by ID like the rest. Their text comes from the layout or is set
   * later by the caller.
   */
  @NonNull
  public final TextView tvProductsFilterBrandsTitle;

  @NonNull
  public final TextView tvProductsFilterColorTitle;

  @NonNull
  public final TextView tvProductsFilterDepthTitle;

  @NonNull
  public final TextView tvProductsFilterHeightTitle;

  @NonNull
  public final TextView tvProductsFilterLengthTitle;

  @NonNull
  public final TextView tvProductsFilterPriceTitle;

  @NonNull
  public final TextView tvProductsFilterProductsCount;

  @NonNull
  public final TextView tvProductsFilterTitle;

  public ProductsFilterDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnProductFilter, @NonNull MaterialButton btnProductsFilterClear,
      @NonNull ConstraintLayout clProductsFilterDepth,
      @NonNull ConstraintLayout clProductsFilterHeight,
      @NonNull ConstraintLayout clProductsFilterLength,
      @NonNull ConstraintLayout clProductsFilterPrice,
      @NonNull TextInputEditText etProductsFilterBrandsSearch,
      @NonNull TextInputEditText etProductsFilterDepthFrom,
      @NonNull TextInputEditText etProductsFilterDepthTo,
      @NonNull TextInputEditText etProductsFilterHeightFrom,
      @NonNull TextInputEditText etProductsFilterHeightTo,
      @NonNull TextInputEditText etProductsFilterLengthFrom,
      @NonNull TextInputEditText etProductsFilterLengthTo,
      @NonNull TextInputEditText etProductsFilterPriceFrom,
      @NonNull TextInputEditText etProductsFilterPriceTo,
      @NonNull ImageView ivProductFilterBrandsDivider,
      @NonNull ImageView ivProductFilterColorDivider, @NonNull ImageView ivProductFilterDepthDivider,
      @NonNull ImageView ivProductFilterHeightDivider,
      @NonNull ImageView ivProductFilterLengthDivider,
      @NonNull ImageView ivProductFilterPriceDivider, @NonNull ImageView ivProductsFilterDivider,
      @NonNull LinearLayout llProductFilterButtonLoader, @NonNull ProgressBar pbLoader,
      @NonNull RangeSlider rsProductsFilterDepth, @NonNull RangeSlider rsProductsFilterHeight,
      @NonNull RangeSlider rsProductsFilterLength, @NonNull RangeSlider rsProductsFilterPrice,
      @NonNull RecyclerView rvProductsFilterBars, @NonNull RecyclerView rvProductsFilterBrands,
      @NonNull RecyclerView rvProductsFilterColors,
      @NonNull RecyclerView rvProductsFilterExtraProps,
      @NonNull TextInputLayout tilProductsFilterDepthFrom,
      @NonNull TextInputLayout tilProductsFilterDepthTo,
      @NonNull TextInputLayout tilProductsFilterHeightFrom,
      @NonNull TextInputLayout tilProductsFilterHeightTo,
      @NonNull TextInputLayout tilProductsFilterLengthFrom,
      @NonNull TextInputLayout tilProductsFilterLengthTo,
      @NonNull TextInputLayout tilProductsFilterPriceFrom,
      @NonNull TextInputLayout tilProductsFilterPriceTo,
      @NonNull TextView tvProductsFilterBrandsTitle, @NonNull TextView tvProductsFilterColorTitle,
      @NonNull TextView tvProductsFilterDepthTitle, @NonNull TextView tvProductsFilterHeightTitle,
      @NonNull TextView tvProductsFilterLengthTitle, @NonNull TextView tvProductsFilterPriceTitle,
      @NonNull TextView tvProductsFilterProductsCount, @NonNull TextView tvProductsFilterTitle) {
    this.rootView = rootView;
    this.btnProductFilter = btnProductFilter;
    this.btnProductsFilterClear = btnProductsFilterClear;
    this.clProductsFilterDepth = clProductsFilterDepth;
    this.clProductsFilterHeight = clProductsFilterHeight;
    this.clProductsFilterLength = clProductsFilterLength;
    this.clProductsFilterPrice = clProductsFilterPrice;
    this.etProductsFilterBrandsSearch = etProductsFilterBrandsSearch;
    this.etProductsFilterDepthFrom = etProductsFilterDepthFrom;
    this.etProductsFilterDepthTo = etProductsFilterDepthTo;
    this.etProductsFilterHeightFrom = etProductsFilterHeightFrom;
    this.etProductsFilterHeightTo = etProductsFilterHeightTo;
    this.etProductsFilterLengthFrom = etProductsFilterLengthFrom;
    this.etProductsFilterLengthTo = etProductsFilterLengthTo;
    this.etProductsFilterPriceFrom = etProductsFilterPriceFrom;
    this.etProductsFilterPriceTo = etProductsFilterPriceTo;
    this.ivProductFilterBrandsDivider = ivProductFilterBrandsDivider;
    this.ivProductFilterColorDivider = ivProductFilterColorDivider;
    this.ivProductFilterDepthDivider = ivProductFilterDepthDivider;
    this.ivProductFilterHeightDivider = ivProductFilterHeightDivider;
    this.ivProductFilterLengthDivider = ivProductFilterLengthDivider;
    this.ivProductFilterPriceDivider = ivProductFilterPriceDivider;
    this.ivProductsFilterDivider = ivProductsFilterDivider;
    this.llProductFilterButtonLoader = llProductFilterButtonLoader;
    this.pbLoader = pbLoader;
    this.rsProductsFilterDepth = rsProductsFilterDepth;
    this.rsProductsFilterHeight = rsProductsFilterHeight;
    this.rsProductsFilterLength = rsProductsFilterLength;
    this.rsProductsFilterPrice = rsProductsFilterPrice;
    this.rvProductsFilterBars = rvProductsFilterBars;
    this.rvProductsFilterBrands = rvProductsFilterBrands;
    this.rvProductsFilterColors = rvProductsFilterColors;
    this.rvProductsFilterExtraProps = rvProductsFilterExtraProps;
    this.tilProductsFilterDepthFrom = tilProductsFilterDepthFrom;
    this.tilProductsFilterDepthTo = tilProductsFilterDepthTo;
    this.tilProductsFilterHeightFrom = tilProductsFilterHeightFrom;
    this.tilProductsFilterHeightTo = tilProductsFilterHeightTo;
    this.tilProductsFilterLengthFrom = tilProductsFilterLengthFrom;
    this.tilProductsFilterLengthTo = tilProductsFilterLengthTo;
    this.tilProductsFilterPriceFrom = tilProductsFilterPriceFrom;
    this.tilProductsFilterPriceTo = tilProductsFilterPriceTo;
    this.tvProductsFilterBrandsTitle = tvProductsFilterBrandsTitle;
    this.tvProductsFilterColorTitle = tvProductsFilterColorTitle;
    this.tvProductsFilterDepthTitle = tvProductsFilterDepthTitle;
    this.tvProductsFilterHeightTitle = tvProductsFilterHeightTitle;
    this.tvProductsFilterLengthTitle = tvProductsFilterLengthTitle;
    this.tvProductsFilterPriceTitle = tvProductsFilterPriceTitle;
    this.tvProductsFilterProductsCount = tvProductsFilterProductsCount;
    this.tvProductsFilterTitle = tvProductsFilterTitle;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root object that was passed to the
   * constructor, typed as CoordinatorLayout rather than plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the dialog layout and then binds it. parent may be null only when attachToParent is
   * false; with a null parent and attachToParent true, the addView call dereferences null and
   * throws.
   */
  @NonNull
  public static ProductsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. Passing parent still
    // lets LayoutInflater build layout params for the root from that parent, while keeping the
    // inflated root itself as the return value.
    View root = inflater.inflate(R.layout.dialog_products_filter, parent, false);
    // Attaching happens before bind, so the root is already in parent's hierarchy when its
    // children are looked up. bind searches from root downward, so attaching does not change which
    // views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure in bind surfaces from here as well. With attachToParent true, the
    // root has by then already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree, for example a root that was inflated elsewhere.
   * rootView must hold every required ID as a descendant, and must itself be a CoordinatorLayout.
   */
  @NonNull
  public static ProductsFilterDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below needs.
    int id;
    // Labeled block used as a single exit for failure. Each null check breaks out to the throw
    // after the block, and only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btn_product_filter;
      // findChildViewById looks for a view with this ID under rootView and returns null if there
      // is none. Its result is generic, so it is cast to the declared type on assignment. A view
      // that exists but has the wrong class therefore fails with a ClassCastException, not the
      // missing-ID message.
      MaterialButton btnProductFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnProductFilter == null) {
        break missingId;
      }

      id = R.id.btn_products_filter_clear;
      MaterialButton btnProductsFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (btnProductsFilterClear == null) {
        break missingId;
      }

      // Lookups run in field order. When several IDs are absent at once, only the first one in
      // this order is reported, because the break skips all later checks.
      id = R.id.cl_products_filter_depth;
      ConstraintLayout clProductsFilterDepth = ViewBindings.findChildViewById(rootView, id);
      if (clProductsFilterDepth == null) {
        break missingId;
      }

      id = R.id.cl_products_filter_height;
      ConstraintLayout clProductsFilterHeight = ViewBindings.findChildViewById(rootView, id);
      if (clProductsFilterHeight == null) {
        break missingId;
      }

      id = R.id.cl_products_filter_length;
      ConstraintLayout clProductsFilterLength = ViewBindings.findChildViewById(rootView, id);
      if (clProductsFilterLength == null) {
        break missingId;
      }

      id = R.id.cl_products_filter_price;
      ConstraintLayout clProductsFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (clProductsFilterPrice == null) {
        break missingId;
      }

      id = R.id.et_products_filter_brands_search;
      TextInputEditText etProductsFilterBrandsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterBrandsSearch == null) {
        break missingId;
      }

      // Each step assigns id before searching, so id always equals the ID of the most recent
      // lookup. That is exactly the one to report if the search returns null.
      id = R.id.et_products_filter_depth_from;
      TextInputEditText etProductsFilterDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterDepthFrom == null) {
        break missingId;
      }

      id = R.id.et_products_filter_depth_to;
      TextInputEditText etProductsFilterDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterDepthTo == null) {
        break missingId;
      }

      id = R.id.et_products_filter_height_from;
      TextInputEditText etProductsFilterHeightFrom = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterHeightFrom == null) {
        break missingId;
      }

      id = R.id.et_products_filter_height_to;
      TextInputEditText etProductsFilterHeightTo = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterHeightTo == null) {
        break missingId;
      }

      id = R.id.et_products_filter_length_from;
      TextInputEditText etProductsFilterLengthFrom = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterLengthFrom == null) {
        break missingId;
      }

      id = R.id.et_products_filter_length_to;
      TextInputEditText etProductsFilterLengthTo = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterLengthTo == null) {
        break missingId;
      }

      id = R.id.et_products_filter_price_from;
      TextInputEditText etProductsFilterPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterPriceFrom == null) {
        break missingId;
      }

      id = R.id.et_products_filter_price_to;
      TextInputEditText etProductsFilterPriceTo = ViewBindings.findChildViewById(rootView, id);
      if (etProductsFilterPriceTo == null) {
        break missingId;
      }

      // Divider views are required like every other view here. Removing any of them from the
      // layout makes bind throw even if the caller never touches the field.
      id = R.id.iv_product_filter_brands_divider;
      ImageView ivProductFilterBrandsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductFilterBrandsDivider == null) {
        break missingId;
      }

      id = R.id.iv_product_filter_color_divider;
      ImageView ivProductFilterColorDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductFilterColorDivider == null) {
        break missingId;
      }

      id = R.id.iv_product_filter_depth_divider;
      ImageView ivProductFilterDepthDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductFilterDepthDivider == null) {
        break missingId;
      }

      id = R.id.iv_product_filter_height_divider;
      ImageView ivProductFilterHeightDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductFilterHeightDivider == null) {
        break missingId;
      }

      id = R.id.iv_product_filter_length_divider;
      ImageView ivProductFilterLengthDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductFilterLengthDivider == null) {
        break missingId;
      }

      id = R.id.iv_product_filter_price_divider;
      ImageView ivProductFilterPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductFilterPriceDivider == null) {
        break missingId;
      }

      id = R.id.iv_products_filter_divider;
      ImageView ivProductsFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivProductsFilterDivider == null) {
        break missingId;
      }

      // Worked case: if the layout lacks the loader ID on the next lookup, every earlier check
      // passes, the break leaves id set to that ID, and the thrown message ends with its resource
      // name.
      id = R.id.ll_product_filter_button_loader;
      LinearLayout llProductFilterButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (llProductFilterButtonLoader == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      // Range sliders are looked up by ID like any other view. Their configured values play no
      // part in whether binding succeeds.
      id = R.id.rs_products_filter_depth;
      RangeSlider rsProductsFilterDepth = ViewBindings.findChildViewById(rootView, id);
      if (rsProductsFilterDepth == null) {
        break missingId;
      }

      id = R.id.rs_products_filter_height;
      RangeSlider rsProductsFilterHeight = ViewBindings.findChildViewById(rootView, id);
      if (rsProductsFilterHeight == null) {
        break missingId;
      }

      id = R.id.rs_products_filter_length;
      RangeSlider rsProductsFilterLength = ViewBindings.findChildViewById(rootView, id);
      if (rsProductsFilterLength == null) {
        break missingId;
      }

      id = R.id.rs_products_filter_price;
      RangeSlider rsProductsFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (rsProductsFilterPrice == null) {
        break missingId;
      }

      // The same layout may reuse a RecyclerView ID inside an item layout, but those items are not
      // children yet at bind time. Only views already present under the root can be found.
      id = R.id.rv_products_filter_bars;
      RecyclerView rvProductsFilterBars = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsFilterBars == null) {
        break missingId;
      }

      id = R.id.rv_products_filter_brands;
      RecyclerView rvProductsFilterBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsFilterBrands == null) {
        break missingId;
      }

      id = R.id.rv_products_filter_colors;
      RecyclerView rvProductsFilterColors = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsFilterColors == null) {
        break missingId;
      }

      id = R.id.rv_products_filter_extra_props;
      RecyclerView rvProductsFilterExtraProps = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsFilterExtraProps == null) {
        break missingId;
      }

      // TextInputLayout wrappers are found by their own IDs, independently of the edit texts
      // checked earlier, and each must exist on its own.
      id = R.id.til_products_filter_depth_from;
      TextInputLayout tilProductsFilterDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterDepthFrom == null) {
        break missingId;
      }

      id = R.id.til_products_filter_depth_to;
      TextInputLayout tilProductsFilterDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterDepthTo == null) {
        break missingId;
      }

      id = R.id.til_products_filter_height_from;
      TextInputLayout tilProductsFilterHeightFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterHeightFrom == null) {
        break missingId;
      }

      id = R.id.til_products_filter_height_to;
      TextInputLayout tilProductsFilterHeightTo = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterHeightTo == null) {
        break missingId;
      }

      id = R.id.til_products_filter_length_from;
      TextInputLayout tilProductsFilterLengthFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterLengthFrom == null) {
        break missingId;
      }

      id = R.id.til_products_filter_length_to;
      TextInputLayout tilProductsFilterLengthTo = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterLengthTo == null) {
        break missingId;
      }

      id = R.id.til_products_filter_price_from;
      TextInputLayout tilProductsFilterPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterPriceFrom == null) {
        break missingId;
      }

      id = R.id.til_products_filter_price_to;
      TextInputLayout tilProductsFilterPriceTo = ViewBindings.findChildViewById(rootView, id);
      if (tilProductsFilterPriceTo == null) {
        break missingId;
      }

      // Title text views are checked after the wrappers. A missing title is reported only when
      // every view checked before it was present.
      id = R.id.tv_products_filter_brands_title;
      TextView tvProductsFilterBrandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterBrandsTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_color_title;
      TextView tvProductsFilterColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_depth_title;
      TextView tvProductsFilterDepthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterDepthTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_height_title;
      TextView tvProductsFilterHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_length_title;
      TextView tvProductsFilterLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterLengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_price_title;
      TextView tvProductsFilterPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_filter_products_count;
      TextView tvProductsFilterProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterProductsCount == null) {
        break missingId;
      }

      // Last lookup. If both this ID and the first button's ID were absent, the reported ID would
      // still be the button's, because the first failure ends the search.
      id = R.id.tv_products_filter_title;
      TextView tvProductsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsFilterTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // children were found, so a root of the wrong type fails only at this point. The arguments
      // follow the constructor's parameter order.
      return new ProductsFilterDialogBinding((CoordinatorLayout) rootView, btnProductFilter,
          btnProductsFilterClear, clProductsFilterDepth, clProductsFilterHeight,
          clProductsFilterLength, clProductsFilterPrice, etProductsFilterBrandsSearch,
          etProductsFilterDepthFrom, etProductsFilterDepthTo, etProductsFilterHeightFrom,
          etProductsFilterHeightTo, etProductsFilterLengthFrom, etProductsFilterLengthTo,
          etProductsFilterPriceFrom, etProductsFilterPriceTo, ivProductFilterBrandsDivider,
          ivProductFilterColorDivider, ivProductFilterDepthDivider, ivProductFilterHeightDivider,
          ivProductFilterLengthDivider, ivProductFilterPriceDivider, ivProductsFilterDivider,
          llProductFilterButtonLoader, pbLoader, rsProductsFilterDepth, rsProductsFilterHeight,
          rsProductsFilterLength, rsProductsFilterPrice, rvProductsFilterBars,
          rvProductsFilterBrands, rvProductsFilterColors, rvProductsFilterExtraProps,
          tilProductsFilterDepthFrom, tilProductsFilterDepthTo, tilProductsFilterHeightFrom,
          tilProductsFilterHeightTo, tilProductsFilterLengthFrom, tilProductsFilterLengthTo,
          tilProductsFilterPriceFrom, tilProductsFilterPriceTo, tvProductsFilterBrandsTitle,
          tvProductsFilterColorTitle, tvProductsFilterDepthTitle, tvProductsFilterHeightTitle,
          tvProductsFilterLengthTitle, tvProductsFilterPriceTitle, tvProductsFilterProductsCount,
          tvProductsFilterTitle);
    }
    // Reached only through a break, so id names the first view that was not found. getResourceName
    // turns the numeric ID into a readable package:id/entry name, for example ending in
    // id/pb_loader when the loader lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with every field set or throws. No caller ever receives a
    // partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
