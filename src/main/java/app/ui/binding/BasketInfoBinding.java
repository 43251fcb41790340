/*
 * Holds typed references to a basket summary: an apply button, title and value texts for price,
 * discount and total, and a privacy-policy text. There is no inflate here, so bind takes a view
 * whose layout is already inflated. It looks up eight child IDs one by one in a fixed nested order
 * and builds the object only if all eight exist. The first absent ID aborts the chain with a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails at the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class BasketInfoBinding implements ViewBinding {

    /**
     * The view passed to bind, kept as the binding's root after its cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView discountTitle;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final TextView privacyPolicyText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView totalTitle;

    /**
     * Stores references only and does no lookups or null checks, so the non-null promise of the
     * fields holds for objects built by bind.
     */
    public BasketInfoBinding(@NonNull ConstraintLayout root,
                             @NonNull MaterialButton applyButton,
                             @NonNull TextView discountText,
                             @NonNull TextView discountTitle,
                             @NonNull TextView priceText,
                             @NonNull TextView priceTitle,
                             @NonNull TextView privacyPolicyText,
                             @NonNull TextView totalText,
                             @NonNull TextView totalTitle) {
        this.root = root;
        this.applyButton = applyButton;
        this.discountText = discountText;
        this.discountTitle = discountTitle;
        this.priceText = priceText;
        this.priceTitle = priceTitle;
        this.privacyPolicyText = privacyPolicyText;
        this.totalText = totalText;
        this.totalTitle = totalTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BasketInfoBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, on failure, it still holds the ID that came back
        // null; the throw below reads it.
        int id;
        // IDs are looked up in alphabetical order of their names, and that order decides which one
        // is reported: with both btn_basket_info_apply and tv_basket_info_total absent, only
        // btn_basket_info_apply appears in the message, because the chain stops at the first miss.
        id = R.id.btn_basket_info_apply;
        MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
        if (applyButton != null) {
            id = R.id.tv_basket_info_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText != null) {
                id = R.id.tv_basket_info_discount_title;
                TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
                if (discountTitle != null) {
                    id = R.id.tv_basket_info_price;
                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {
                        id = R.id.tv_basket_info_price_title;
                        TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
                        if (priceTitle != null) {
                            id = R.id.tv_basket_info_privacy_policy;
                            TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
                            if (privacyPolicyText != null) {
                                id = R.id.tv_basket_info_total;
                                TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                if (totalText != null) {
                                    id = R.id.tv_basket_info_total_title;
                                    TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (totalTitle != null) {
                                        // Reached only when all eight lookups returned views; the
                                        // root cast happens last, after every child has been
                                        // found, and throws ClassCastException for any other root
                                        // type.
                                        return new BasketInfoBinding((ConstraintLayout) rootView
                                                , applyButton
                                                , discountText
                                                , discountTitle
                                                , priceText
                                                , priceTitle
                                                , privacyPolicyText
                                                , totalText
                                                , totalTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves id to its full resource name through the root's Resources, so the message shows
        // a readable name rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
