/*
 * Gives typed access to the views of the dialog_order_bonus_message layout: a ready button, a
 * divider image, a count text and a title text under a ConstraintLayout root. inflate creates the
 * layout and delegates to bind. bind finds the four children in that fixed order and builds the
 * binding only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class OrderBonusMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton readyButton;

    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the given views as is; the fields are final, so a binding keeps the same view
     * references for its whole life.
     */
    public OrderBonusMessageBinding(@NonNull ConstraintLayout root,
                                    @NonNull MaterialButton readyButton,
                                    @NonNull ImageView dividerImage,
                                    @NonNull TextView countText,
                                    @NonNull TextView titleText) {
        this.root = root;
        this.readyButton = readyButton;
        this.dividerImage = dividerImage;
        this.countText = countText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderBonusMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is passed only so the inflater can derive layout params from it; attaching
        // happens in the next step, only when attachToParent is true, and then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_order_bonus_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderBonusMessageBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup; if the ready button and divider are found but
        // tv_order_bonus_message_count is not, the throw below names tv_order_bonus_message_count
        // and the title is never looked up.
        int id;
        id = R.id.btn_order_bonus_message_ready;
        MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
        if (readyButton != null) {
            id = R.id.iv_order_bonus_message_divider;
            ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
            if (dividerImage != null) {
                id = R.id.tv_order_bonus_message_count;
                TextView countText = ViewBindings.findChildViewById(rootView, id);
                if (countText != null) {
                    id = R.id.tv_order_bonus_message_title;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new OrderBonusMessageBinding((ConstraintLayout) rootView
                                , readyButton
                                , dividerImage
                                , countText
                                , titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
