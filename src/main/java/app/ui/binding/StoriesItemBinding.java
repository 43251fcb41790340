/*
 * Binds one item_stories layout, a ConstraintLayout root, into typed fields for its views. These
 * are two buttons, a nested ConstraintLayout, three FrameLayouts, an ImageView, two RecyclerViews
 * and two TextViews. inflate creates the item and passes it to bind, which looks up eleven
 * children in a fixed order. bind either constructs the binding with every field set or throws
 * naming the first missing id. There are no included sub-bindings, so every field is a direct view
 * lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class StoriesItemBinding implements ViewBinding {
  /**
   * The same object getRoot returns, distinct from the toolbar field even though both are
   * ConstraintLayouts. It is the cast root passed to bind, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton detailedButton;

  /**
   * A ConstraintLayout found under cl_stories_toolbar. A missing one makes bind throw before any
   * of the FrameLayouts are searched for.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The three FrameLayout fields come from fl_stories_page, fl_stories_page_next and
   * fl_stories_page_prev, checked in that order.
   */
  @NonNull
  public final FrameLayout pageLayout;

  @NonNull
  public final FrameLayout nextPageLayout;

  @NonNull
  public final FrameLayout prevPageLayout;

  @NonNull
  public final ImageView previewImage;

  /**
   * The two RecyclerView fields are separate lookups, rv_stories_indicator first and then
   * rv_stories_pages.
   */
  @NonNull
  public final RecyclerView indicatorList;

  @NonNull
  public final RecyclerView pagesList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the twelve references without checks. Completeness holds only for instances returned by
   * bind.
   */
  public StoriesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton detailedButton,
      @NonNull ConstraintLayout toolbar, @NonNull FrameLayout pageLayout,
      @NonNull FrameLayout nextPageLayout, @NonNull FrameLayout prevPageLayout,
      @NonNull ImageView previewImage, @NonNull RecyclerView indicatorList,
      @NonNull RecyclerView pagesList, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.detailedButton = detailedButton;
    this.toolbar = toolbar;
    this.pageLayout = pageLayout;
    this.nextPageLayout = nextPageLayout;
    this.prevPageLayout = prevPageLayout;
    this.previewImage = previewImage;
    this.indicatorList = indicatorList;
    this.pagesList = pagesList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params. The item joins parent only
    // through addView when attachToParent is true, then bind validates it.
    View root = inflater.inflate(R.layout.item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw, with id still holding the id
    // of the view not found.
    missingId: {
      id = R.id.btn_stories_close;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_stories_detailed;
      MaterialButton detailedButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedButton == null) {
        break missingId;
      }

      id = R.id.cl_stories_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fl_stories_page;
      FrameLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.fl_stories_page_next;
      FrameLayout nextPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPageLayout == null) {
        break missingId;
      }

      id = R.id.fl_stories_page_prev;
      FrameLayout prevPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (prevPageLayout == null) {
        break missingId;
      }

      // The preview image sits between the FrameLayouts and the RecyclerViews in check order. That
      // order fixes which id is reported when several views are missing.
      id = R.id.iv_stories_preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rv_stories_indicator;
      RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorList == null) {
        break missingId;
      }

      id = R.id.rv_stories_pages;
      RecyclerView pagesList = ViewBindings.findChildViewById(rootView, id);
      if (pagesList == null) {
        break missingId;
      }

      id = R.id.tv_stories_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_stories_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The cast makes a root that is not a
      // ConstraintLayout fail here with ClassCastException. The argument order must match the
      // constructor exactly.
      return new StoriesItemBinding((ConstraintLayout) rootView, closeButton, detailedButton,
          toolbar, pageLayout, nextPageLayout, prevPageLayout, previewImage, indicatorList,
          pagesList, subtitleText, titleText);
    }
    // Example: if only tv_stories_title is absent, the first ten lookups pass and id equals
    // R.id.tv_stories_title. Its package:type/entry name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
