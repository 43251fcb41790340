/*
 * Wraps the dialog_order_bonuses layout: a ready button, a text input for a count, a slider, a
 * counter row, a divider and four texts for title, subtitle, counter title and available amount.
 * inflate builds the layout and calls bind. bind looks up nine child IDs in a fixed nested chain,
 * each lookup running only after the one before it succeeded. When all nine are found it casts the
 * root to ConstraintLayout and returns the binding; the first missing ID ends the chain with a
 * NullPointerException naming it. The class only holds references and sets no values or listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import su.ias.obbevex.R;

public final class OrderBonusesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton readyButton;

    @NonNull
    public final TextInputEditText countInput;

    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final LinearLayout counterLayout;

    @NonNull
    public final Slider slider;

    @NonNull
    public final TextView availableText;

    @NonNull
    public final TextView counterTitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the views in the same order bind finds them; it keeps references only and checks
     * nothing, so nulls passed directly here are stored as given.
     */
    public OrderBonusesBinding(@NonNull ConstraintLayout root,
                               @NonNull MaterialButton readyButton,
                               @NonNull TextInputEditText countInput,
                               @NonNull ImageView dividerImage,
                               @NonNull LinearLayout counterLayout,
                               @NonNull Slider slider,
                               @NonNull TextView availableText,
                               @NonNull TextView counterTitle,
                               @NonNull TextView subtitleText,
                               @NonNull TextView titleText) {
        this.root = root;
        this.readyButton = readyButton;
        this.countInput = countInput;
        this.dividerImage = dividerImage;
        this.counterLayout = counterLayout;
        this.slider = slider;
        this.availableText = availableText;
        this.counterTitle = counterTitle;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderBonusesBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attachToRoot false so bind works on the new root itself; when
        // attachToParent is true the root is added to parent afterwards, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_order_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderBonusesBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and read only by the throw below, so it names the
        // lookup that failed; with eight views found and tv_order_bonuses_title absent, the
        // message ends with that ID's resource name.
        int id;
        id = R.id.btn_order_bonuses_ready;
        // The nine IDs are checked in alphabetical order of their names, from
        // btn_order_bonuses_ready to tv_order_bonuses_title; when several are absent, only the
        // first in that order is reported.
        MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
        if (readyButton != null) {
            id = R.id.et_order_bonuses_count;
            TextInputEditText countInput = ViewBindings.findChildViewById(rootView, id);
            if (countInput != null) {
                id = R.id.iv_order_bonuses_divider;
                ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
                if (dividerImage != null) {
                    id = R.id.ll_order_bonuses_counter;
                    // The result is assigned to a LinearLayout, so a view with this ID of another
                    // class throws ClassCastException at the assignment rather than counting as
                    // missing.
                    LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
                    if (counterLayout != null) {
                        id = R.id.s_order_bonuses;
                        Slider slider = ViewBindings.findChildViewById(rootView, id);
                        if (slider != null) {
                            id = R.id.tv_order_bonuses_available;
                            TextView availableText = ViewBindings.findChildViewById(rootView, id);
                            if (availableText != null) {
                                id = R.id.tv_order_bonuses_counter_title;
                                TextView counterTitle = ViewBindings.findChildViewById(rootView, id);
                                if (counterTitle != null) {
                                    id = R.id.tv_order_bonuses_subtitle;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.tv_order_bonuses_title;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            // Reached only after all nine child lookups succeed;
                                            // the root cast is the last check, and a root of any
                                            // other type throws ClassCastException.
                                            return new OrderBonusesBinding((ConstraintLayout) rootView
                                                    , readyButton
                                                    , countInput
                                                    , dividerImage
                                                    , counterLayout
                                                    , slider
                                                    , availableText
                                                    , counterTitle
                                                    , subtitleText
                                                    , titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer into the resource's full name; it throws its
        // own exception if id has no resource entry.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
