/*
 * Gives typed access to every view of the fragment_review_send layout. This covers two buttons,
 * two checkboxes, nine text inputs each with a matching TextInputLayout, four rating bars, a file
 * list, product image and text views, a scroll view and a nested loader binding. inflate builds
 * the tree and passes its root to bind, which looks up each view in a fixed order and builds the
 * binding once all are found. The first missing ID stops the lookup with a NullPointerException
 * naming it. Fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class GalteTixBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton attachFileButton;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Both checkboxes share the MaterialCheckBox type, so code that reads them must use the field
   * bound to cb_review_recommended or cb_review_terms, not rely on order.
   */
  @NonNull
  public final MaterialCheckBox recommendedCheckBox;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final ConstraintLayout sendStarsLayout;

  @NonNull
  public final CardView productImageCard;

  @NonNull
  public final TextInputEditText ageEditText;

  @NonNull
  public final TextInputEditText buyForEditText;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputEditText consEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputEditText orderEditText;

  @NonNull
  public final TextInputEditText prosEditText;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final ImageView recommendedDivider;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four rating bars are all AppCompatRatingBar and are told apart only by their IDs:
   * rb_general_impression, rb_review_appearance, rb_review_convenience and rb_review_quality.
   */
  @NonNull
  public final AppCompatRatingBar generalImpressionBar;

  @NonNull
  public final AppCompatRatingBar appearanceBar;

  @NonNull
  public final AppCompatRatingBar convenienceBar;

  @NonNull
  public final AppCompatRatingBar qualityBar;

  /**
   * The RecyclerView is found but given no adapter or layout manager here; that setup is left to
   * the code that holds this binding.
   */
  @NonNull
  public final RecyclerView attachFilesList;

  @NonNull
  public final TextInputLayout ageLayout;

  @NonNull
  public final TextInputLayout buyForLayout;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputLayout consLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout orderLayout;

  @NonNull
  public final TextInputLayout prosLayout;

  @NonNull
  public final TextInputLayout regionLayout;

  @NonNull
  public final TextView recommendedText;

  @NonNull
  public final TextView sendDescText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productTitleText;

  @NonNull
  public final TextView termsText;

  /**
   * Holds the nested binding for the included v_loader view, created by LoaderBinding.bind during
   * bind rather than a raw View.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * Many parameters share a type (nine TextInputEditText, nine TextInputLayout, five TextView,
   * four rating bars), so a swap between two of the same type still compiles but silently binds
   * the wrong views; the call in bind must keep this exact order.
   */
  public GalteTixBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton attachFileButton, @NonNull MaterialButton sendButton,
      @NonNull MaterialCheckBox recommendedCheckBox, @NonNull MaterialCheckBox termsCheckBox,
      @NonNull ConstraintLayout sendStarsLayout, @NonNull CardView productImageCard,
      @NonNull TextInputEditText ageEditText, @NonNull TextInputEditText buyForEditText,
      @NonNull TextInputEditText commentEditText, @NonNull TextInputEditText consEditText,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputEditText orderEditText, @NonNull TextInputEditText prosEditText,
      @NonNull TextInputEditText regionEditText, @NonNull ImageView recommendedDivider,
      @NonNull ImageView productImage, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatRatingBar generalImpressionBar, @NonNull AppCompatRatingBar appearanceBar,
      @NonNull AppCompatRatingBar convenienceBar, @NonNull AppCompatRatingBar qualityBar,
      @NonNull RecyclerView attachFilesList, @NonNull TextInputLayout ageLayout,
      @NonNull TextInputLayout buyForLayout, @NonNull TextInputLayout commentLayout,
      @NonNull TextInputLayout consLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout orderLayout,
      @NonNull TextInputLayout prosLayout, @NonNull TextInputLayout regionLayout,
      @NonNull TextView recommendedText, @NonNull TextView sendDescText,
      @NonNull TextView productNameText, @NonNull TextView productTitleText,
      @NonNull TextView termsText, @NonNull LoaderBinding loader) {
    this.rootView = rootView;
    this.attachFileButton = attachFileButton;
    this.sendButton = sendButton;
    this.recommendedCheckBox = recommendedCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.sendStarsLayout = sendStarsLayout;
    this.productImageCard = productImageCard;
    this.ageEditText = ageEditText;
    this.buyForEditText = buyForEditText;
    this.commentEditText = commentEditText;
    this.consEditText = consEditText;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.orderEditText = orderEditText;
    this.prosEditText = prosEditText;
    this.regionEditText = regionEditText;
    this.recommendedDivider = recommendedDivider;
    this.productImage = productImage;
    this.scrollView = scrollView;
    this.generalImpressionBar = generalImpressionBar;
    this.appearanceBar = appearanceBar;
    this.convenienceBar = convenienceBar;
    this.qualityBar = qualityBar;
    this.attachFilesList = attachFilesList;
    this.ageLayout = ageLayout;
    this.buyForLayout = buyForLayout;
    this.commentLayout = commentLayout;
    this.consLayout = consLayout;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.orderLayout = orderLayout;
    this.prosLayout = prosLayout;
    this.regionLayout = regionLayout;
    this.recommendedText = recommendedText;
    this.sendDescText = sendDescText;
    this.productNameText = productNameText;
    this.productTitleText = productTitleText;
    this.termsText = termsText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalteTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, so bind receives
    // the layout's own root; parent must be non-null in that case, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_review_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalteTixBinding bind(@NonNull View rootView) {
    int id;
    // All thirty-eight lookups run inside this block; each one sets id first, so a null result
    // breaks out with id naming that view.
    missingId: {
      // Lookups run in ID name order, and the error reports only the first absent view. If both
      // btn_review_send and et_review_age are missing, only btn_review_send is named.
      id = R.id.btn_review_attach_file;
      // Each explicit cast assumes the view under that ID has the expected class; a view of
      // another type throws ClassCastException, not the missing-view error.
      MaterialButton attachFileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (attachFileButton == null) {
        break missingId;
      }

      id = R.id.btn_review_send;
      MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.cb_review_recommended;
      MaterialCheckBox recommendedCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (recommendedCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_review_terms;
      MaterialCheckBox termsCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // The stars container is found by its own ID even though the rating bars are looked up
      // separately below, so both it and each bar must be present.
      id = R.id.cl_review_send_stars;
      ConstraintLayout sendStarsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendStarsLayout == null) {
        break missingId;
      }

      // The image card and the image view under iv_review_send_product_image are bound as separate
      // required views; removing either from the layout makes bind throw.
      id = R.id.cv_review_send_product_image;
      CardView productImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (productImageCard == null) {
        break missingId;
      }

      // Worked case: if every view up to et_review_cons is found but et_review_cons is absent, id
      // equals R.id.et_review_cons at the break, and the message ends in id/et_review_cons.
      id = R.id.et_review_age;
      TextInputEditText ageEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.et_review_buy_for;
      TextInputEditText buyForEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (buyForEditText == null) {
        break missingId;
      }

      id = R.id.et_review_comment;
      TextInputEditText commentEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.et_review_cons;
      TextInputEditText consEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (consEditText == null) {
        break missingId;
      }

      id = R.id.et_review_email;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.et_review_name;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.et_review_order;
      TextInputEditText orderEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (orderEditText == null) {
        break missingId;
      }

      id = R.id.et_review_pros;
      TextInputEditText prosEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (prosEditText == null) {
        break missingId;
      }

      id = R.id.et_review_region;
      TextInputEditText regionEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.iv_review_recommended_divider;
      ImageView recommendedDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedDivider == null) {
        break missingId;
      }

      id = R.id.iv_review_send_product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The scroll view ID is nsv_product_main, not a review-named ID, so renaming it in the
      // layout would require changing this lookup too.
      id = R.id.nsv_product_main;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The rating bars are cast to AppCompatRatingBar, so a plain RatingBar under these IDs that
      // is not that subclass throws ClassCastException.
      id = R.id.rb_general_impression;
      AppCompatRatingBar generalImpressionBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (generalImpressionBar == null) {
        break missingId;
      }

      id = R.id.rb_review_appearance;
      AppCompatRatingBar appearanceBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (appearanceBar == null) {
        break missingId;
      }

      id = R.id.rb_review_convenience;
      AppCompatRatingBar convenienceBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (convenienceBar == null) {
        break missingId;
      }

      id = R.id.rb_review_quality;
      AppCompatRatingBar qualityBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (qualityBar == null) {
        break missingId;
      }

      // The attached-files list is required like any other view here, so bind fails if the layout
      // leaves it out.
      id = R.id.rv_review_attach_files;
      RecyclerView attachFilesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachFilesList == null) {
        break missingId;
      }

      // Each TextInputLayout is looked up by its own til_ ID, separately from its et_ counterpart.
      // Finding the edit text does not guarantee its layout, so both checks are needed.
      id = R.id.til_review_age;
      TextInputLayout ageLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.til_review_buy_for;
      TextInputLayout buyForLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyForLayout == null) {
        break missingId;
      }

      id = R.id.til_review_comment;
      TextInputLayout commentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.til_review_cons;
      TextInputLayout consLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.til_review_email;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_review_name;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_review_order;
      TextInputLayout orderLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.til_review_pros;
      TextInputLayout prosLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (prosLayout == null) {
        break missingId;
      }

      id = R.id.til_review_region;
      TextInputLayout regionLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      // The five TextViews are all required; losing any of them, such as tv_review_terms, throws
      // before the loader is reached.
      id = R.id.tv_review_recommended;
      TextView recommendedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }

      id = R.id.tv_review_send_desc;
      TextView sendDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendDescText == null) {
        break missingId;
      }

      id = R.id.tv_review_send_product_name;
      TextView productNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_send_product_title;
      TextView productTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.tv_review_terms;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // v_loader is looked up last and wrapped by LoaderBinding.bind, so a fault inside that
      // included layout surfaces only after every other view here has been found.
      id = R.id.v_loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      // The root is cast to CoordinatorLayout only after all children are found, and the arguments
      // follow the constructor's order exactly.
      return new GalteTixBinding((CoordinatorLayout) rootView, attachFileButton, sendButton,
          recommendedCheckBox, termsCheckBox, sendStarsLayout, productImageCard, ageEditText,
          buyForEditText, commentEditText, consEditText, emailEditText, nameEditText, orderEditText,
          prosEditText, regionEditText, recommendedDivider, productImage, scrollView,
          generalImpressionBar, appearanceBar, convenienceBar, qualityBar, attachFilesList,
          ageLayout, buyForLayout, commentLayout, consLayout, emailLayout, nameLayout, orderLayout,
          prosLayout, regionLayout, recommendedText, sendDescText, productNameText, productTitleText,
          termsText, binding_loader);
    }
    // getResourceName yields the package:id/entry form of the ID saved at the break, so the
    // exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
