/*
 * Binds the dialog_feedback_channels layout, a ConstraintLayout root with a MaterialButton, an
 * ImageView and a RecyclerView, into typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * so any instance it returns holds all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class FeedbackChannelsBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the root it receives to ConstraintLayout, so a
   * root of any other type fails with ClassCastException, and only after all three child lookups
   * have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton readyButton;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final RecyclerView channelsList;

  public FeedbackChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton readyButton, @NonNull ImageView dividerImage,
      @NonNull RecyclerView channelsList) {
    this.rootView = rootView;
    this.readyButton = readyButton;
    this.dividerImage = dividerImage;
    this.channelsList = channelsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so parent, when given, only supplies layout
    // params. The tree is added by hand below only if the caller asked, and in both cases it goes
    // through bind.
    View root = inflater.inflate(R.layout.dialog_feedback_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackChannelsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and landing on
    // the shared throw. At that point id still holds the id of the view that was not found.
    missingId: {
      id = R.id.btn_feedback_channels_ready;
      MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.iv_feedback_channels_divider;
      ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.rv_feedback_channels;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      return new FeedbackChannelsBinding((ConstraintLayout) rootView, readyButton, dividerImage,
          channelsList);
    }
    // For example, if rv_feedback_channels is absent, the first two lookups pass and id stays
    // R.id.rv_feedback_channels. getResourceName turns it into its package:type/entry name, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
