/*
 * Binds the fragment_feedback layout, rooted in a CoordinatorLayout, to typed fields for a
 * feedback form. The fields cover two buttons, six text inputs each paired with a TextInputLayout,
 * an attachments RecyclerView, a description TextView, and three included sub-layouts wrapped in
 * their own bindings. inflate creates the tree and hands it to bind, which does all lookup and
 * checking. bind searches for nineteen children in a fixed order and either constructs the binding
 * or throws with the name of the first id it could not find. The constructor only stores what it
 * is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class FeedbackFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to CoordinatorLayout only after all nineteen
   * lookups succeed, so a root of another type fails there with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton attachFileButton;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Each of the six TextInputEditText fields has a matching TextInputLayout field below. The edit
   * text is found under an et_ id and the layout under a separate til_ id, and both must be
   * present.
   */
  @NonNull
  public final TextInputEditText channelInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText regionInput;

  @NonNull
  public final RecyclerView attachFilesList;

  /**
   * The layout half of the channel pair. A missing til_feedback_channel is reported even when
   * et_feedback_channel was found, because the edit texts are all checked first.
   */
  @NonNull
  public final TextInputLayout channelLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout regionLayout;

  @NonNull
  public final TextView descText;

  /**
   * Built by passing the v_feedback_phones child to PhonesBinding.bind, so callers reach that
   * section's views through this nested binding rather than through a plain View.
   */
  @NonNull
  public final PhonesBinding phones;

  /**
   * Built from the v_io_exception child by MinimalLinearBinding.bind. The field name follows the
   * id, not the binding type.
   */
  @NonNull
  public final MinimalLinearBinding ioException;

  /**
   * Built from the v_loader child by LoaderBinding.bind. The sign-in and sign-up bindings in this
   * package use the same id and binding type.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * Assigns the arguments without any checks, so a direct caller can store nulls despite the
   * annotations. Only instances coming from bind are guaranteed complete.
   */
  public FeedbackFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton attachFileButton, @NonNull MaterialButton sendButton,
      @NonNull TextInputEditText channelInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText messageInput, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText regionInput,
      @NonNull RecyclerView attachFilesList, @NonNull TextInputLayout channelLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout messageLayout,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout regionLayout, @NonNull TextView descText,
      @NonNull PhonesBinding phones, @NonNull MinimalLinearBinding ioException,
      @NonNull LoaderBinding loader) {
    this.rootView = rootView;
    this.attachFileButton = attachFileButton;
    this.sendButton = sendButton;
    this.channelInput = channelInput;
    this.emailInput = emailInput;
    this.messageInput = messageInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.regionInput = regionInput;
    this.attachFilesList = attachFilesList;
    this.channelLayout = channelLayout;
    this.emailLayout = emailLayout;
    this.messageLayout = messageLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.regionLayout = regionLayout;
    this.descText = descText;
    this.phones = phones;
    this.ioException = ioException;
    this.loader = loader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below is the only place the root
    // joins parent. Either way bind then validates the tree and may throw.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared throw after the block, with id left on the failing id.
    // The order of the checks therefore decides which id gets reported when several are missing.
    missingId: {
      id = R.id.btn_feedback_attach_file;
      MaterialButton attachFileButton = ViewBindings.findChildViewById(rootView, id);
      if (attachFileButton == null) {
        break missingId;
      }

      id = R.id.btn_feedback_send;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_feedback_channel;
      TextInputEditText channelInput = ViewBindings.findChildViewById(rootView, id);
      if (channelInput == null) {
        break missingId;
      }

      id = R.id.et_feedback_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_feedback_message;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.et_feedback_name;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_feedback_phone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_feedback_region;
      TextInputEditText regionInput = ViewBindings.findChildViewById(rootView, id);
      if (regionInput == null) {
        break missingId;
      }

      // The attachments list is looked up after all six edit texts, so a layout lacking both
      // et_feedback_region and rv_feedback_attach_files reports only et_feedback_region.
      id = R.id.rv_feedback_attach_files;
      RecyclerView attachFilesList = ViewBindings.findChildViewById(rootView, id);
      if (attachFilesList == null) {
        break missingId;
      }

      id = R.id.til_feedback_channel;
      TextInputLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.til_feedback_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_feedback_message;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.til_feedback_name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_feedback_phone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til_feedback_region;
      TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      // Last plain view. The three checks after it find an include root and then hand it to a
      // nested binding.
      id = R.id.tv_feedback_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The assignment to id sits inside the call here so that a missing include is still named in
      // the error. The child View is null-checked before its nested bind runs.
      View vFeedbackPhones = ViewBindings.findChildViewById(rootView, id = R.id.v_feedback_phones);
      if (vFeedbackPhones == null) {
        break missingId;
      }
      // Not wrapped in any catch, so an exception thrown by the nested bind propagates out of this
      // method unchanged and no FeedbackFragmentBinding is built.
      PhonesBinding phones = PhonesBinding.bind(vFeedbackPhones);

      View vIoException = ViewBindings.findChildViewById(rootView, id = R.id.v_io_exception);
      if (vIoException == null) {
        break missingId;
      }
      MinimalLinearBinding ioException = MinimalLinearBinding.bind(vIoException);

      View vLoader = ViewBindings.findChildViewById(rootView, id = R.id.v_loader);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding loader = LoaderBinding.bind(vLoader);

      // Reached only when all nineteen lookups and the three nested binds succeed. The arguments
      // must follow the constructor's parameter order exactly, because most of them share a type
      // and a swap would still compile.
      return new FeedbackFragmentBinding((CoordinatorLayout) rootView, attachFileButton, sendButton,
          channelInput, emailInput, messageInput, nameInput, phoneInput, regionInput,
          attachFilesList, channelLayout, emailLayout, messageLayout, nameLayout, phoneLayout,
          regionLayout, descText, phones, ioException, loader);
    }
    // Example: if v_loader is missing, id holds R.id.v_loader from the assignment folded into the
    // call, and the message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
