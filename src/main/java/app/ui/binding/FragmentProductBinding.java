/*
 * Gives typed, final references to the views of the product screen layout, so callers reach each
 * view through a field instead of searching the view tree. inflate builds the tree from
 * R.layout.fragment_product and passes its top view to bind. bind looks up 63 ids in a fixed
 * order, wraps four included sub-layouts in their own binding classes, and hands every result to
 * the constructor, which only stores them. If any id is not found, bind stops at that id and
 * throws NullPointerException naming it, so an instance returned by bind holds no null view.
 * Instances share no state, and each call to inflate or bind yields a new object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.futured.donut.DonutProgressView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import su.ias.obbevex.R;

/**
 * Implements ViewBinding so the top view is reachable through getRoot. Instances normally come
 * from inflate or bind, because the public constructor checks nothing itself.
 */
public final class FragmentProductBinding implements ViewBinding {
  
  /**
   * Top view of the layout. bind casts the view it was given to CoordinatorLayout, so a layout
   * whose outermost element is another type makes bind fail with ClassCastException, and only
   * after all 63 lookups have succeeded.
   */
  public final CoordinatorLayout root;
  public final MaterialButton buyButton;
  public final MaterialButton deliveryPreviewAllButton;
  public final MaterialButton lastReviewSeeAllButton;
  public final MaterialButton sendReviewButton;
  public final MaterialButton sendBestReviewButton;
  public final MaterialButton similarAllButton;
  public final ConstraintLayout arLayout;
  public final ConstraintLayout deliveryPreviewLayout;
  public final ConstraintLayout descriptionLayout;
  public final ConstraintLayout lastReviewLayout;
  public final ConstraintLayout mainLayout;
  public final ConstraintLayout reviewsLayout;
  public final ConstraintLayout reviewsFingerLayout;
  public final ConstraintLayout reviewsMainLayout;
  public final ConstraintLayout reviewsStatisticsLayout;
  public final CardView emptyCard;
  public final DonutProgressView reviewsStatisticsDonut;
  public final FrameLayout descriptionGradient;
  public final ImageView arImage;
  public final ImageView deliveryPreviewImage;
  /**
   * Binding over the included review item rather than a single view; the views inside that item
   * are reached through this object's own fields, not through fields of this class.
   */
  public final ItemReviewBinding lastReview;
  public final LinearLayout articleLayout;
  public final NestedScrollView mainScrollView;
  public final ProgressBar appearanceProgress;
  public final ProgressBar convenienceProgress;
  public final ProgressBar qualityProgress;
  public final RatingBar ratingStars;
  public final RecyclerView colorsRecycler;
  public final RecyclerView deliveryRecycler;
  public final RecyclerView imagesRecycler;
  public final RecyclerView propsRecycler;
  public final RecyclerView similarRecycler;
  public final TabLayout imagesTabs;
  public final TabLayout sectionsTabs;
  public final TextView arText;
  public final TextView articleText;
  public final TextView colorsTitle;
  public final TextView deliveryPreviewTitle;
  public final TextView descriptionText;
  public final TextView descriptionRollText;
  public final TextView descriptionTitle;
  public final TextView discountText;
  public final TextView lastReviewTitle;
  public final TextView nameText;
  public final TextView oldPriceText;
  public final TextView priceText;
  public final TextView ratingText;
  public final TextView ratingCountText;
  public final TextView reviewsAmountText;
  public final TextView reviewsRatingAmountText;
  public final TextView appearanceStatText;
  public final TextView appearanceTitle;
  public final TextView convenienceStatText;
  public final TextView convenienceTitle;
  public final TextView donutDescText;
  public final TextView donutPercentText;
  public final TextView qualityStatText;
  public final TextView qualityTitle;
  public final TextView reviewsTitle;
  public final TextView similarTitle;
  /**
   * Binding built by ChastymiWidgetBinding.bind from the view found under v_chastymi_widget.
   */
  public final ChastymiWidgetBinding chastymiWidget;
  /**
   * Binding of type MinimalLinearBinding over the view found under v_io_exception; despite the
   * field name it holds a binding, not an exception object.
   */
  public final MinimalLinearBinding ioException;
  /**
   * Binding built by ProgressLoaderBinding.bind from the included view found under v_loader.
   */
  public final ProgressLoaderBinding loader;
  
  /**
   * Stores each argument in the field of the same name, with rootView going to root; the 64
   * parameters come in the same order as the fields. No argument is checked, so building an
   * instance directly instead of through bind can leave fields null.
   */
  public FragmentProductBinding(CoordinatorLayout rootView, MaterialButton buyButton,
      MaterialButton deliveryPreviewAllButton, MaterialButton lastReviewSeeAllButton,
      MaterialButton sendReviewButton, MaterialButton sendBestReviewButton,
      MaterialButton similarAllButton, ConstraintLayout arLayout, ConstraintLayout deliveryPreviewLayout,
      ConstraintLayout descriptionLayout, ConstraintLayout lastReviewLayout,
      ConstraintLayout mainLayout, ConstraintLayout reviewsLayout, ConstraintLayout reviewsFingerLayout,
      ConstraintLayout reviewsMainLayout, ConstraintLayout reviewsStatisticsLayout, CardView emptyCard,
      DonutProgressView reviewsStatisticsDonut, FrameLayout descriptionGradient, ImageView arImage,
      ImageView deliveryPreviewImage, ItemReviewBinding lastReview, LinearLayout articleLayout,
      NestedScrollView mainScrollView, ProgressBar appearanceProgress, ProgressBar convenienceProgress,
      ProgressBar qualityProgress, RatingBar ratingStars, RecyclerView colorsRecycler,
      RecyclerView deliveryRecycler, RecyclerView imagesRecycler, RecyclerView propsRecycler,
      RecyclerView similarRecycler, TabLayout imagesTabs, TabLayout sectionsTabs, TextView arText,
      TextView articleText, TextView colorsTitle, TextView deliveryPreviewTitle,
      TextView descriptionText, TextView descriptionRollText, TextView descriptionTitle,
      TextView discountText, TextView lastReviewTitle, TextView nameText, TextView oldPriceText,
      TextView priceText, TextView ratingText, TextView ratingCountText, TextView reviewsAmountText,
      TextView reviewsRatingAmountText, TextView appearanceStatText, TextView appearanceTitle,
      TextView convenienceStatText, TextView convenienceTitle, TextView donutDescText,
      TextView donutPercentText, TextView qualityStatText, TextView qualityTitle,
      TextView reviewsTitle, TextView similarTitle, ChastymiWidgetBinding chastymiWidget,
      MinimalLinearBinding ioException, ProgressLoaderBinding loader) {
    this.root = rootView;
    this.buyButton = buyButton;
    this.deliveryPreviewAllButton = deliveryPreviewAllButton;
    this.lastReviewSeeAllButton = lastReviewSeeAllButton;
    this.sendReviewButton = sendReviewButton;
    this.sendBestReviewButton = sendBestReviewButton;
    this.similarAllButton = similarAllButton;
    this.arLayout = arLayout;
    this.deliveryPreviewLayout = deliveryPreviewLayout;
    this.descriptionLayout = descriptionLayout;
    this.lastReviewLayout = lastReviewLayout;
    this.mainLayout = mainLayout;
    this.reviewsLayout = reviewsLayout;
    this.reviewsFingerLayout = reviewsFingerLayout;
    this.reviewsMainLayout = reviewsMainLayout;
    this.reviewsStatisticsLayout = reviewsStatisticsLayout;
    this.emptyCard = emptyCard;
    this.reviewsStatisticsDonut = reviewsStatisticsDonut;
    this.descriptionGradient = descriptionGradient;
    this.arImage = arImage;
    this.deliveryPreviewImage = deliveryPreviewImage;
    this.lastReview = lastReview;
    this.articleLayout = articleLayout;
    this.mainScrollView = mainScrollView;
    this.appearanceProgress = appearanceProgress;
    this.convenienceProgress = convenienceProgress;
    this.qualityProgress = qualityProgress;
    this.ratingStars = ratingStars;
    this.colorsRecycler = colorsRecycler;
    this.deliveryRecycler = deliveryRecycler;
    this.imagesRecycler = imagesRecycler;
    this.propsRecycler = propsRecycler;
    this.similarRecycler = similarRecycler;
    this.imagesTabs = imagesTabs;
    this.sectionsTabs = sectionsTabs;
    this.arText = arText;
    this.articleText = articleText;
    this.colorsTitle = colorsTitle;
    this.deliveryPreviewTitle = deliveryPreviewTitle;
    this.descriptionText = descriptionText;
    this.descriptionRollText = descriptionRollText;
    this.descriptionTitle = descriptionTitle;
    this.discountText = discountText;
    this.lastReviewTitle = lastReviewTitle;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.ratingCountText = ratingCountText;
    this.reviewsAmountText = reviewsAmountText;
    this.reviewsRatingAmountText = reviewsRatingAmountText;
    this.appearanceStatText = appearanceStatText;
    this.appearanceTitle = appearanceTitle;
    this.convenienceStatText = convenienceStatText;
    this.convenienceTitle = convenienceTitle;
    this.donutDescText = donutDescText;
    this.donutPercentText = donutPercentText;
    this.qualityStatText = qualityStatText;
    this.qualityTitle = qualityTitle;
    this.reviewsTitle = reviewsTitle;
    this.similarTitle = similarTitle;
    this.chastymiWidget = chastymiWidget;
    this.ioException = ioException;
    this.loader = loader;
  }
  
  @Override
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout on every call; every view held in the other fields was
    // found under this view by bind.
    return root;
  }
  
  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false; with true and a null parent the addView call throws NullPointerException. Because
   * addView runs before bind, a missing view makes this method throw after the tree has already
   * been added to parent.
   */
  public static FragmentProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns parent instead
    // of the layout's own top view, and bind would then search and cast the wrong view. parent is
    // still given so the top element's layout parameters are built for that parent type.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation appends the new tree as parent's last child.
      parent.addView(root);
    }
    // bind receives the layout's own top view, which is what its CoordinatorLayout cast expects.
    return bind(root);
  }
  
  /**
   * Precondition: rootView is the top view of an inflated fragment_product tree. Each id is
   * searched for among the views under rootView with ViewBindings.findChildViewById, one at a time
   * in the order written, so when several views are absent the exception names only the first in
   * that order. For example, if both tv_product_price, the 46th lookup, and v_loader, the 63rd,
   * are absent, the message names tv_product_price and v_loader is never looked up.
   */
  public static FragmentProductBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and the code after the block can read it.
    int id;
    // Each lookup leaves the loop through the label when a required view is absent
    missingId: {
      // Every lookup repeats one pattern: set id, search, break on null. Setting id before the
      // search is what lets the error path report the failing id. The lookups run in alphabetical
      // order of resource entry names, from the btn_ entries through the v_ entries, and the
      // fields and constructor parameters follow the same order.
      id = R.id.btn_product_buy;
      // The cast relies on the layout: a view with this id but of another class causes
      // ClassCastException here, not the missing-view exception.
      MaterialButton buyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      };
      id = R.id.btn_product_delivery_preview_all;
      MaterialButton deliveryPreviewAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPreviewAllButton == null) {
        break missingId;
      };
      id = R.id.btn_product_last_review_see_all;
      MaterialButton lastReviewSeeAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (lastReviewSeeAllButton == null) {
        break missingId;
      };
      id = R.id.btn_product_reviews_send;
      MaterialButton sendReviewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sendReviewButton == null) {
        break missingId;
      };
      id = R.id.btn_product_reviews_send_best;
      MaterialButton sendBestReviewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sendBestReviewButton == null) {
        break missingId;
      };
      id = R.id.btn_product_similar_all;
      MaterialButton similarAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (similarAllButton == null) {
        break missingId;
      };
      // Container layouts are found and checked like leaf views; having a container does not make
      // its children optional, since each child is looked up on its own.
      id = R.id.cl_product_ar;
      ConstraintLayout arLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (arLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_delivery_preview;
      ConstraintLayout deliveryPreviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPreviewLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_description;
      ConstraintLayout descriptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_last_review;
      ConstraintLayout lastReviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastReviewLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_main;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_reviews;
      ConstraintLayout reviewsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_reviews_finger;
      ConstraintLayout reviewsFingerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewsFingerLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_reviews_main;
      ConstraintLayout reviewsMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewsMainLayout == null) {
        break missingId;
      };
      id = R.id.cl_product_reviews_statistics;
      ConstraintLayout reviewsStatisticsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewsStatisticsLayout == null) {
        break missingId;
      };
      id = R.id.cv_product_empty;
      CardView emptyCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      };
      id = R.id.dpv_product_reviews_statistics;
      DonutProgressView reviewsStatisticsDonut = (DonutProgressView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsStatisticsDonut == null) {
        break missingId;
      };
      id = R.id.fl_product_description_gradient;
      FrameLayout descriptionGradient = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionGradient == null) {
        break missingId;
      };
      id = R.id.iv_product_ar;
      ImageView arImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arImage == null) {
        break missingId;
      };
      id = R.id.iv_product_delivery_preview;
      ImageView deliveryPreviewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPreviewImage == null) {
        break missingId;
      };
      // The included review layout is fetched as a plain View because it is not stored directly;
      // it is passed to ItemReviewBinding.bind, which resolves the views inside it.
      id = R.id.layout_product_last_review;
      View lastReviewView = ViewBindings.findChildViewById(rootView, id);
      if (lastReviewView == null) {
        break missingId;
      };
      // The nested bind runs at once, between lookups 21 and 22, so if it throws, lookups 22 to 63
      // never run and the exception leaves this method without reaching its own error path.
      ItemReviewBinding lastReview = ItemReviewBinding.bind(lastReviewView);
      id = R.id.ll_product_article;
      LinearLayout articleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      };
      id = R.id.nsv_product_main;
      NestedScrollView mainScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      };
      // The three statistics progress bars are looked up back to back, in the same order as their
      // fields and constructor parameters.
      id = R.id.pb_product_reviews_statistics_appearance;
      ProgressBar appearanceProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (appearanceProgress == null) {
        break missingId;
      };
      id = R.id.pb_product_reviews_statistics_convenience;
      ProgressBar convenienceProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (convenienceProgress == null) {
        break missingId;
      };
      id = R.id.pb_product_reviews_statistics_quality;
      ProgressBar qualityProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (qualityProgress == null) {
        break missingId;
      };
      id = R.id.rb_product_reviews_rating_stars;
      RatingBar ratingStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      };
      // Five RecyclerView lookups follow; bind only finds them and attaches no adapter, leaving
      // that to the code that uses the binding.
      id = R.id.rv_product_colors;
      RecyclerView colorsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (colorsRecycler == null) {
        break missingId;
      };
      id = R.id.rv_product_delivery;
      RecyclerView deliveryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecycler == null) {
        break missingId;
      };
      id = R.id.rv_product_images;
      RecyclerView imagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      };
      id = R.id.rv_product_props;
      RecyclerView propsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (propsRecycler == null) {
        break missingId;
      };
      id = R.id.rv_product_similar;
      RecyclerView similarRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (similarRecycler == null) {
        break missingId;
      };
      // Both TabLayout lookups only fetch the views; no tabs or listeners are added here.
      id = R.id.tl_product_images;
      TabLayout imagesTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagesTabs == null) {
        break missingId;
      };
      id = R.id.tl_product_sections;
      TabLayout sectionsTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionsTabs == null) {
        break missingId;
      };
      // The TextView lookups start here and make up 26 of the 63 lookups, so most missing-view
      // failures in a changed layout will name a tv_product_ entry.
      id = R.id.tv_product_ar;
      TextView arText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arText == null) {
        break missingId;
      };
      id = R.id.tv_product_article;
      TextView articleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      };
      id = R.id.tv_product_colors_title;
      TextView colorsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorsTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_delivery_preview_title;
      TextView deliveryPreviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPreviewTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      };
      id = R.id.tv_product_description_roll;
      TextView descriptionRollText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionRollText == null) {
        break missingId;
      };
      id = R.id.tv_product_description_title;
      TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_discount;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      };
      id = R.id.tv_product_last_review_title;
      TextView lastReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastReviewTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      };
      id = R.id.tv_product_old_price;
      TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      };
      id = R.id.tv_product_price;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      };
      id = R.id.tv_product_rating;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      };
      id = R.id.tv_product_rating_count;
      TextView ratingCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_amount;
      TextView reviewsAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsAmountText == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_rating_amount;
      TextView reviewsRatingAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingAmountText == null) {
        break missingId;
      };
      // Each statistic has two text views, a value and a title, looked up value first; both are
      // required.
      id = R.id.tv_product_reviews_statistics_appearance;
      TextView appearanceStatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appearanceStatText == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_statistics_appearance_title;
      TextView appearanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appearanceTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_statistics_convenience;
      TextView convenienceStatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convenienceStatText == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_statistics_convenience_title;
      TextView convenienceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convenienceTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_statistics_donut_desc;
      TextView donutDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (donutDescText == null) {
        break missingId;
      };
      // The percent text is a separate TextView from the DonutProgressView found earlier; bind
      // sets no text on either.
      id = R.id.tv_product_reviews_statistics_donut_percent;
      TextView donutPercentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (donutPercentText == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_statistics_quality;
      TextView qualityStatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualityStatText == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_statistics_quality_title;
      TextView qualityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualityTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_reviews_title;
      TextView reviewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      };
      id = R.id.tv_product_similar_title;
      TextView similarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (similarTitle == null) {
        break missingId;
      };
      // The last three lookups fetch included layouts as plain Views and wrap each in its own
      // binding right after its null check, in the order v_chastymi_widget, v_io_exception,
      // v_loader.
      id = R.id.v_chastymi_widget;
      View chastymiView = ViewBindings.findChildViewById(rootView, id);
      if (chastymiView == null) {
        break missingId;
      };
      // If this nested bind throws, v_io_exception and v_loader are never looked up.
      ChastymiWidgetBinding chastymiWidget = ChastymiWidgetBinding.bind(chastymiView);
      id = R.id.v_io_exception;
      View ioExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (ioExceptionView == null) {
        break missingId;
      };
      // The view under v_io_exception is wrapped as a MinimalLinearBinding and later stored in the
      // field ioException.
      MinimalLinearBinding ioException = MinimalLinearBinding.bind(ioExceptionView);
      id = R.id.v_loader;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      };
      // Last lookup; reaching the next statement means all 63 ids were found and all four nested
      // bindings were built.
      ProgressLoaderBinding loader = ProgressLoaderBinding.bind(loaderView);
      // rootView is cast only here, after every lookup, so a root of the wrong type is detected
      // only when the layout is otherwise complete. The 64 arguments follow the lookup order, with
      // the root first.
      return new FragmentProductBinding((CoordinatorLayout) rootView, buyButton,
          deliveryPreviewAllButton, lastReviewSeeAllButton, sendReviewButton, sendBestReviewButton,
          similarAllButton, arLayout, deliveryPreviewLayout, descriptionLayout, lastReviewLayout,
          mainLayout, reviewsLayout, reviewsFingerLayout, reviewsMainLayout, reviewsStatisticsLayout,
          emptyCard, reviewsStatisticsDonut, descriptionGradient, arImage, deliveryPreviewImage,
          lastReview, articleLayout, mainScrollView, appearanceProgress, convenienceProgress,
          qualityProgress, ratingStars, colorsRecycler, deliveryRecycler, imagesRecycler, propsRecycler,
          similarRecycler, imagesTabs, sectionsTabs, arText, articleText, colorsTitle,
          deliveryPreviewTitle, descriptionText, descriptionRollText, descriptionTitle, discountText,
          lastReviewTitle, nameText, oldPriceText, priceText, ratingText, ratingCountText,
          reviewsAmountText, reviewsRatingAmountText, appearanceStatText, appearanceTitle,
          convenienceStatText, convenienceTitle, donutDescText, donutPercentText, qualityStatText,
          qualityTitle, reviewsTitle, similarTitle, chastymiWidget, ioException, loader);
    }
    // Control gets here only through a break, so id still holds the resource id of the first view
    // that was not found, and the later lookups never ran. getResourceName returns the full
    // "package:type/entry" form. For example, if the buy button is absent, the message ends in
    // "su.ias.obbevex:id/btn_product_buy".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through inflate unchanged to the code that
    // inflated the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
