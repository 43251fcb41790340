/*
 * Binds the item_discount_week layout to eighteen typed child views under a ConstraintLayout root:
 * four numbered CardViews, four numbered ImageViews, a favorite image, a main image and eight
 * TextViews. inflate builds the tree from R.layout.item_discount_week and passes the root to bind.
 * bind looks up each id in turn, cards first, then images, then text views. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding
 * through the constructor. The constructor only stores its arguments, so the fields are guaranteed
 * non-null only when the binding comes from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ItemDiscountWeekBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The four cards, numbered 1 to 4, are separate required fields, so the layout must contain
     * all four even when fewer are used. bind fails on the first one absent.
     */
    @NonNull
    public final CardView cvDiscountWeekColor1;

    @NonNull
    public final CardView cvDiscountWeekColor2;

    @NonNull
    public final CardView cvDiscountWeekColor3;

    @NonNull
    public final CardView cvDiscountWeekColor4;

    /**
     * These four images are numbered to match the four cards. Each is a separate lookup, so the
     * same all-required rule applies.
     */
    @NonNull
    public final ImageView ivDiscountWeekColor1;

    @NonNull
    public final ImageView ivDiscountWeekColor2;

    @NonNull
    public final ImageView ivDiscountWeekColor3;

    @NonNull
    public final ImageView ivDiscountWeekColor4;

    /**
     * Found after the four numbered images, so if the numbered images and this one are all absent,
     * only iv_discount_week_color_1 is named in the error.
     */
    @NonNull
    public final ImageView ivDiscountWeekFavorite;

    @NonNull
    public final ImageView ivDiscountWeekImage;

    @NonNull
    public final TextView tvDiscountWeekAr;

    @NonNull
    public final TextView tvDiscountWeekColorMore;

    @NonNull
    public final TextView tvDiscountWeekDelivery;

    @NonNull
    public final TextView tvDiscountWeekName;

    /**
     * This field and tvDiscountWeekOldPriceDiscount below are separate required views with
     * distinct ids, so each must exist in the layout.
     */
    @NonNull
    public final TextView tvDiscountWeekOldPrice;

    @NonNull
    public final TextView tvDiscountWeekOldPriceDiscount;

    @NonNull
    public final TextView tvDiscountWeekPrice;

    @NonNull
    public final TextView tvDiscountWeekRating;

    /**
     * The parameter order matches bind's call below. Because all parameters except the root are of
     * three types, swapping two of the same type compiles yet binds the wrong view, so keep the
     * two lists in step.
     */
    public ItemDiscountWeekBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvDiscountWeekColor1, @NonNull CardView cvDiscountWeekColor2,
            @NonNull CardView cvDiscountWeekColor3, @NonNull CardView cvDiscountWeekColor4,
            @NonNull ImageView ivDiscountWeekColor1, @NonNull ImageView ivDiscountWeekColor2,
            @NonNull ImageView ivDiscountWeekColor3, @NonNull ImageView ivDiscountWeekColor4,
            @NonNull ImageView ivDiscountWeekFavorite, @NonNull ImageView ivDiscountWeekImage,
            @NonNull TextView tvDiscountWeekAr, @NonNull TextView tvDiscountWeekColorMore,
            @NonNull TextView tvDiscountWeekDelivery, @NonNull TextView tvDiscountWeekName,
            @NonNull TextView tvDiscountWeekOldPrice,
            @NonNull TextView tvDiscountWeekOldPriceDiscount,
            @NonNull TextView tvDiscountWeekPrice, @NonNull TextView tvDiscountWeekRating) {
        this.rootView = rootView;
        this.cvDiscountWeekColor1 = cvDiscountWeekColor1;
        this.cvDiscountWeekColor2 = cvDiscountWeekColor2;
        this.cvDiscountWeekColor3 = cvDiscountWeekColor3;
        this.cvDiscountWeekColor4 = cvDiscountWeekColor4;
        this.ivDiscountWeekColor1 = ivDiscountWeekColor1;
        this.ivDiscountWeekColor2 = ivDiscountWeekColor2;
        this.ivDiscountWeekColor3 = ivDiscountWeekColor3;
        this.ivDiscountWeekColor4 = ivDiscountWeekColor4;
        this.ivDiscountWeekFavorite = ivDiscountWeekFavorite;
        this.ivDiscountWeekImage = ivDiscountWeekImage;
        this.tvDiscountWeekAr = tvDiscountWeekAr;
        this.tvDiscountWeekColorMore = tvDiscountWeekColorMore;
        this.tvDiscountWeekDelivery = tvDiscountWeekDelivery;
        this.tvDiscountWeekName = tvDiscountWeekName;
        this.tvDiscountWeekOldPrice = tvDiscountWeekOldPrice;
        this.tvDiscountWeekOldPriceDiscount = tvDiscountWeekOldPriceDiscount;
        this.tvDiscountWeekPrice = tvDiscountWeekPrice;
        this.tvDiscountWeekRating = tvDiscountWeekRating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscountWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The view is attached by the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_discount_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscountWeekBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // All eighteen checks run in this order. Each one assigns id before its lookup, so when
        // the block is left id holds the id that failed, and nothing after it is searched.
        missingId: {
            id = R.id.cv_discount_week_color_1;
            // findChildViewById's generic result is cast on assignment, so a view with this id
            // that is not a CardView throws ClassCastException instead of taking the null branch.
            // The same holds for every lookup below.
            CardView cvDiscountWeekColor1 = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscountWeekColor1 == null) {
                break missingId;
            }

            id = R.id.cv_discount_week_color_2;
            CardView cvDiscountWeekColor2 = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscountWeekColor2 == null) {
                break missingId;
            }

            id = R.id.cv_discount_week_color_3;
            CardView cvDiscountWeekColor3 = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscountWeekColor3 == null) {
                break missingId;
            }

            id = R.id.cv_discount_week_color_4;
            CardView cvDiscountWeekColor4 = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscountWeekColor4 == null) {
                break missingId;
            }

            // The image lookups begin only after all four cards are found. A layout without cards
            // therefore reports cv_discount_week_color_1 even if images are also missing.
            id = R.id.iv_discount_week_color_1;
            ImageView ivDiscountWeekColor1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountWeekColor1 == null) {
                break missingId;
            }

            id = R.id.iv_discount_week_color_2;
            ImageView ivDiscountWeekColor2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountWeekColor2 == null) {
                break missingId;
            }

            id = R.id.iv_discount_week_color_3;
            ImageView ivDiscountWeekColor3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountWeekColor3 == null) {
                break missingId;
            }

            id = R.id.iv_discount_week_color_4;
            ImageView ivDiscountWeekColor4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountWeekColor4 == null) {
                break missingId;
            }

            id = R.id.iv_discount_week_favorite;
            ImageView ivDiscountWeekFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountWeekFavorite == null) {
                break missingId;
            }

            // Last ImageView lookup. Everything after it is a TextView, so a wrong-class view from
            // here on fails on a TextView cast.
            id = R.id.iv_discount_week_image;
            ImageView ivDiscountWeekImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountWeekImage == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_ar;
            TextView tvDiscountWeekAr = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekAr == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_color_more;
            TextView tvDiscountWeekColorMore = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekColorMore == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_delivery;
            TextView tvDiscountWeekDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekDelivery == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_name;
            TextView tvDiscountWeekName = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekName == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_old_price;
            TextView tvDiscountWeekOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekOldPrice == null) {
                break missingId;
            }

            // Traced case: if this id is the first one absent, the fifteen lookups before it have
            // succeeded, the block is left with id set here, and tv_discount_week_price and
            // tv_discount_week_rating are never searched.
            id = R.id.tv_discount_week_old_price_discount;
            TextView tvDiscountWeekOldPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekOldPriceDiscount == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_price;
            TextView tvDiscountWeekPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount_week_rating;
            TextView tvDiscountWeekRating = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountWeekRating == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The root cast to ConstraintLayout
            // happens here, so a root of another class fails only at this point.
            return new ItemDiscountWeekBinding((ConstraintLayout) rootView, cvDiscountWeekColor1,
                    cvDiscountWeekColor2, cvDiscountWeekColor3, cvDiscountWeekColor4,
                    ivDiscountWeekColor1, ivDiscountWeekColor2, ivDiscountWeekColor3,
                    ivDiscountWeekColor4, ivDiscountWeekFavorite, ivDiscountWeekImage,
                    tvDiscountWeekAr, tvDiscountWeekColorMore, tvDiscountWeekDelivery,
                    tvDiscountWeekName, tvDiscountWeekOldPrice, tvDiscountWeekOldPriceDiscount,
                    tvDiscountWeekPrice, tvDiscountWeekRating);
        }
        // getResourceName returns the package:type/entry form. For the case traced above, the
        // message ends in :id/tv_discount_week_old_price_discount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
