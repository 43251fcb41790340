/*
 * Binds the item_review_image layout, whose ConstraintLayout root holds a CardView and an
 * ImageView. inflate builds the tree and passes the root to bind. bind finds both children by id,
 * throwing with the missing id's name, and then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ReviewImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cvReview;

  public final ImageView ivReviewImage;

  public ReviewImageItemBinding(ConstraintLayout rootView, CardView cvReview,
      ImageView ivReviewImage) {
    this.rootView = rootView;
    this.cvReview = cvReview;
    this.ivReviewImage = ivReviewImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent give layout params. Attaching follows through
    // addView when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewImageItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // cv_review is checked first. If both ids are absent, the message names cv_review, and if only
    // the image is missing, the card lookup has already succeeded.
    missingId: {
      id = R.id.cv_review;
      CardView cvReview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvReview == null) {
        break missingId;
      }

      id = R.id.iv_review_image;
      // The image is found from the root, not from the card, so the layout may place it anywhere
      // below the root.
      ImageView ivReviewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after both
      // children were found.
      return new ReviewImageItemBinding((ConstraintLayout) rootView, cvReview, ivReviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
