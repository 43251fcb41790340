/*
 * Binds the item_order layout: five MaterialCardViews, four ImageViews, a TextView and one
 * included layout wrapped as OrderItemBinding2, all under a LinearLayout root. inflate creates the
 * layout and forwards it to bind. bind checks eleven IDs in alphabetical order and builds the
 * nested binding from the last of them. It then constructs the holder. A missing outer view ends
 * in the NullPointerException below, while a problem inside the include is raised from
 * OrderItemBinding2.bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import su.ias.obbevex.R;


/**
 * The numbered cards and images are separate fields with no array or list. Code that handles them
 * by position has to name each one.
 */
public final class OrderItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final MaterialCardView card2;

    @NonNull
    public final MaterialCardView card3;

    @NonNull
    public final MaterialCardView card4;

    @NonNull
    public final MaterialCardView cardMore;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final TextView moreText;

    /**
     * The include is held as its binding, not as a View. Its inner views are reached through this
     * object.
     */
    @NonNull
    public final OrderItemBinding2 shortInfoBinding;

    /**
     * The constructor stores the arguments as given, with no checks. Only bind makes sure each one
     * came from the layout.
     */
    public OrderItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card1,
            @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
            @NonNull MaterialCardView card4, @NonNull MaterialCardView cardMore,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView image4, @NonNull TextView moreText,
            @NonNull OrderItemBinding2 shortInfoBinding) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.cardMore = cardMore;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.moreText = moreText;
        this.shortInfoBinding = shortInfoBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. The addView below does, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // The order is all cards, then all images, then the more text, then the include. With
        // card3 and image1 both absent, the exception names cv_order_item_3.
        missingId: {
            id = R.id.cv_order_item_1;
            MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.cv_order_item_2;
            MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.cv_order_item_3;
            MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }

            id = R.id.cv_order_item_4;
            MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
            if (card4 == null) {
                break missingId;
            }

            id = R.id.cv_order_item_more;
            MaterialCardView cardMore = ViewBindings.findChildViewById(rootView, id);
            if (cardMore == null) {
                break missingId;
            }

            id = R.id.iv_order_item_1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv_order_item_2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.iv_order_item_3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.iv_order_item_4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.tv_order_item_more;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.v_order_short_info;
            View shortInfoView = ViewBindings.findChildViewById(rootView, id);
            if (shortInfoView == null) {
                break missingId;
            }
            // Views inside the include are checked by OrderItemBinding2.bind, not here. Its
            // failure leaves this method through that call.
            OrderItemBinding2 shortInfoBinding = OrderItemBinding2.bind(shortInfoView);

            // getRoot's return type requires the layout root to be a LinearLayout. Any other root
            // type throws ClassCastException here.
            return new OrderItemBinding((LinearLayout) rootView, card1, card2, card3, card4,
                    cardMore, image1, image2, image3, image4, moreText, shortInfoBinding);
        }
        // Reached only via a break from one of the eleven outer lookups. Failures inside the
        // include never get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
