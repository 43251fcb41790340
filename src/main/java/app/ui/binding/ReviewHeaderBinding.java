/*
 * Binds the item_review_header layout, whose root is a CardView rather than the ConstraintLayout
 * used by the sibling item bindings. The layout holds an inner ConstraintLayout, a RatingBar, two
 * count TextViews and three groups named appearance, convenience and quality. Each group is a
 * ProgressBar plus two TextViews. inflate builds the tree, and bind finds all 13 children by id in
 * a fixed order, throwing with the name of the first one missing. The constructor stores the views
 * as given, so only bind checks that they exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ReviewHeaderBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CardView; its class must match the layout's root
   * element or bind throws ClassCastException after all lookups.
   */
  public final CardView rootView;

  /**
   * This is a child found by id under the card, not the root itself, since the lookup searches
   * below rootView.
   */
  public final ConstraintLayout clReviewHeaderMain;

  /**
   * Each of the three ProgressBar fields pairs by name with two TextView fields, but bind finds
   * all of them by separate ids and checks no link or order among them.
   */
  public final ProgressBar pbReviewAllAppearance;

  public final ProgressBar pbReviewAllConvenience;

  public final ProgressBar pbReviewAllQuality;

  /**
   * The RatingBar is only located here; no rating value or step is read or set by this class.
   */
  public final RatingBar rbReviewHeaderRatingStars;

  public final TextView tvReviewAllAppearance;

  public final TextView tvReviewAllAppearanceTitle;

  public final TextView tvReviewAllConvenience;

  public final TextView tvReviewAllConvenienceTitle;

  public final TextView tvReviewAllQuality;

  public final TextView tvReviewAllQualityTitle;

  /**
   * The two count TextViews are found like the rest; this class writes no text into any view.
   */
  public final TextView tvReviewHeaderAmount;

  public final TextView tvReviewHeaderRatingAmount;

  /**
   * No argument is checked, so a binding built here directly, rather than through bind, may hold
   * nulls or views from different trees.
   */
  public ReviewHeaderBinding(CardView rootView,
      ConstraintLayout clReviewHeaderMain, ProgressBar pbReviewAllAppearance,
      ProgressBar pbReviewAllConvenience, ProgressBar pbReviewAllQuality,
      RatingBar rbReviewHeaderRatingStars, TextView tvReviewAllAppearance,
      TextView tvReviewAllAppearanceTitle, TextView tvReviewAllConvenience,
      TextView tvReviewAllConvenienceTitle, TextView tvReviewAllQuality,
      TextView tvReviewAllQualityTitle, TextView tvReviewHeaderAmount,
      TextView tvReviewHeaderRatingAmount) {
    this.rootView = rootView;
    this.clReviewHeaderMain = clReviewHeaderMain;
    this.pbReviewAllAppearance = pbReviewAllAppearance;
    this.pbReviewAllConvenience = pbReviewAllConvenience;
    this.pbReviewAllQuality = pbReviewAllQuality;
    this.rbReviewHeaderRatingStars = rbReviewHeaderRatingStars;
    this.tvReviewAllAppearance = tvReviewAllAppearance;
    this.tvReviewAllAppearanceTitle = tvReviewAllAppearanceTitle;
    this.tvReviewAllConvenience = tvReviewAllConvenience;
    this.tvReviewAllConvenienceTitle = tvReviewAllConvenienceTitle;
    this.tvReviewAllQuality = tvReviewAllQuality;
    this.tvReviewAllQualityTitle = tvReviewAllQualityTitle;
    this.tvReviewHeaderAmount = tvReviewHeaderAmount;
    this.tvReviewHeaderRatingAmount = tvReviewHeaderRatingAmount;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ReviewHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params. When attachToParent is true, addView
    // then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // The order runs through the layout and progress bars, the rating bar, then the text views.
    // For example, if tv_review_all_quality_title and tv_review_header_amount are both absent, ten
    // lookups succeed and the message names tv_review_all_quality_title.
    missingId: {
      id = R.id.cl_review_header_main;
      ConstraintLayout clReviewHeaderMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReviewHeaderMain == null) {
        break missingId;
      }

      id = R.id.pb_review_all_appearance;
      // A view under this id that is not a ProgressBar fails here with ClassCastException instead
      // of the missing-id message; every typed lookup below behaves the same.
      ProgressBar pbReviewAllAppearance = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbReviewAllAppearance == null) {
        break missingId;
      }

      id = R.id.pb_review_all_convenience;
      ProgressBar pbReviewAllConvenience = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbReviewAllConvenience == null) {
        break missingId;
      }

      id = R.id.pb_review_all_quality;
      ProgressBar pbReviewAllQuality = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbReviewAllQuality == null) {
        break missingId;
      }

      id = R.id.rb_review_header_rating_stars;
      RatingBar rbReviewHeaderRatingStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbReviewHeaderRatingStars == null) {
        break missingId;
      }

      id = R.id.tv_review_all_appearance;
      TextView tvReviewAllAppearance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllAppearance == null) {
        break missingId;
      }

      id = R.id.tv_review_all_appearance_title;
      TextView tvReviewAllAppearanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllAppearanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_all_convenience;
      TextView tvReviewAllConvenience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllConvenience == null) {
        break missingId;
      }

      id = R.id.tv_review_all_convenience_title;
      TextView tvReviewAllConvenienceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllConvenienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_all_quality;
      TextView tvReviewAllQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllQuality == null) {
        break missingId;
      }

      id = R.id.tv_review_all_quality_title;
      TextView tvReviewAllQualityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllQualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_header_amount;
      TextView tvReviewHeaderAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewHeaderAmount == null) {
        break missingId;
      }

      id = R.id.tv_review_header_rating_amount;
      TextView tvReviewHeaderRatingAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewHeaderRatingAmount == null) {
        break missingId;
      }

      // The root is cast only after all 13 lookups, so a non-CardView root is reported as
      // ClassCastException here.
      return new ReviewHeaderBinding((CardView) rootView, clReviewHeaderMain, pbReviewAllAppearance,
          pbReviewAllConvenience, pbReviewAllQuality, rbReviewHeaderRatingStars,
          tvReviewAllAppearance, tvReviewAllAppearanceTitle, tvReviewAllConvenience,
          tvReviewAllConvenienceTitle, tvReviewAllQuality, tvReviewAllQualityTitle,
          tvReviewHeaderAmount, tvReviewHeaderRatingAmount);
    }
    // id still holds the value assigned just before the failing break, and getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
