/*
 * Gives typed access to the views of one item_product_list row: a put-in-basket button, an images
 * layout and card, an image RecyclerView and TabLayout, two color cards with their images, a
 * favorite icon, a divider and seven text labels including name, price, old price and rating.
 * inflate builds the row and passes its root to bind. bind resolves eighteen child IDs in one
 * fixed nested chain, fills the constructor in the same order, and throws a NullPointerException
 * naming the first ID it cannot find. The root itself must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import su.ias.obbevex.R;

/**
 * View binding for the item_product_list layout.
 */
public final class ProductListItemBinding implements ViewBinding {

    /**
     * The row's own root, distinct from imagesLayout even though both are ConstraintLayouts: root
     * is the view passed to bind, while imagesLayout is a child found by cl_product_list_images.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Non-null for bindings built through bind, since bind returns only after every lookup
     * succeeded; the constructor itself checks nothing.
     */
    @NonNull
    public final MaterialButton putInBasketButton;

    @NonNull
    public final ConstraintLayout imagesLayout;

    /**
     * Each numbered color slot is kept as two fields, a card and an image, found through separate
     * IDs; bind requires both cards and both images, so a row layout lacking either slot cannot be
     * bound.
     */
    @NonNull
    public final CardView color1Card;

    @NonNull
    public final CardView color2Card;

    @NonNull
    public final CardView imagesCard;

    @NonNull
    public final ImageView color1Image;

    @NonNull
    public final ImageView color2Image;

    /**
     * dividerImage, favoriteImage and the two color images share the ImageView type and differ
     * only by the ID bind used to find them, so mixing up their IDs would bind the wrong view
     * without any error.
     */
    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final ImageView favoriteImage;

    /**
     * imagesRecycler and imagesTabs are separate views with no link made here; any pairing between
     * them has to be set up by the code using this binding.
     */
    @NonNull
    public final RecyclerView imagesRecycler;

    @NonNull
    public final TabLayout imagesTabs;

    @NonNull
    public final TextView arLabel;

    @NonNull
    public final TextView colorMoreLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView oldPriceLabel;

    /**
     * oldPriceLabel and oldPriceDiscountLabel are two distinct views under
     * tv_product_list_old_price and tv_product_list_old_price_discount; nothing here sets or
     * relates their text.
     */
    @NonNull
    public final TextView oldPriceDiscountLabel;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView ratingLabel;

    /**
     * The parameters are positional and follow the lookup order in bind, so adding a view means
     * inserting it at the matching position both here and in the constructor call inside bind.
     */
    public ProductListItemBinding(@NonNull ConstraintLayout root,
                                  @NonNull MaterialButton putInBasketButton,
                                  @NonNull ConstraintLayout imagesLayout,
                                  @NonNull CardView color1Card,
                                  @NonNull CardView color2Card,
                                  @NonNull CardView imagesCard,
                                  @NonNull ImageView color1Image,
                                  @NonNull ImageView color2Image,
                                  @NonNull ImageView dividerImage,
                                  @NonNull ImageView favoriteImage,
                                  @NonNull RecyclerView imagesRecycler,
                                  @NonNull TabLayout imagesTabs,
                                  @NonNull TextView arLabel,
                                  @NonNull TextView colorMoreLabel,
                                  @NonNull TextView nameLabel,
                                  @NonNull TextView oldPriceLabel,
                                  @NonNull TextView oldPriceDiscountLabel,
                                  @NonNull TextView priceLabel,
                                  @NonNull TextView ratingLabel) {
        this.root = root;
        this.putInBasketButton = putInBasketButton;
        this.imagesLayout = imagesLayout;
        this.color1Card = color1Card;
        this.color2Card = color2Card;
        this.imagesCard = imagesCard;
        this.color1Image = color1Image;
        this.color2Image = color2Image;
        this.dividerImage = dividerImage;
        this.favoriteImage = favoriteImage;
        this.imagesRecycler = imagesRecycler;
        this.imagesTabs = imagesTabs;
        this.arLabel = arLabel;
        this.colorMoreLabel = colorMoreLabel;
        this.nameLabel = nameLabel;
        this.oldPriceLabel = oldPriceLabel;
        this.oldPriceDiscountLabel = oldPriceDiscountLabel;
        this.priceLabel = priceLabel;
        this.ratingLabel = ratingLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns root, the view bind received, not the inner imagesLayout.
        return root;
    }

    @NonNull
    public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent lends layout params to the new root without attaching it; the addView that
        // follows runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the root may already be attached when the
        // lookups happen; the lookups search only below root either way.
        return bind(root);
    }

    @NonNull
    public static ProductListItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; the nested ifs mean a failing lookup skips all later ones
        // and falls through to the throw with this ID still set.
        int id;
        // IDs are checked in alphabetical order of their names (btn, cl, cv, iv, rv, tl, then tv
        // ones). When several are absent only the first in that order is reported: a row missing
        // both cv_product_list_color_2 and tv_product_list_rating reports cv_product_list_color_2.
        id = R.id.btn_product_list_put_in_basket;
        MaterialButton putInBasketButton = ViewBindings.findChildViewById(rootView, id);
        if (putInBasketButton != null) {
            id = R.id.cl_product_list_images;
            // The result is assigned to a ConstraintLayout, so a view with this ID of a different
            // class throws ClassCastException at the assignment instead of being treated as
            // missing.
            ConstraintLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (imagesLayout != null) {
                id = R.id.cv_product_list_color_1;
                CardView color1Card = ViewBindings.findChildViewById(rootView, id);
                if (color1Card != null) {
                    id = R.id.cv_product_list_color_2;
                    CardView color2Card = ViewBindings.findChildViewById(rootView, id);
                    if (color2Card != null) {
                        id = R.id.cv_product_list_images;
                        CardView imagesCard = ViewBindings.findChildViewById(rootView, id);
                        if (imagesCard != null) {
                            id = R.id.iv_product_list_color_1;
                            ImageView color1Image = ViewBindings.findChildViewById(rootView, id);
                            if (color1Image != null) {
                                id = R.id.iv_product_list_color_2;
                                ImageView color2Image = ViewBindings.findChildViewById(rootView, id);
                                if (color2Image != null) {
                                    id = R.id.iv_product_list_divider;
                                    ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerImage != null) {
                                        id = R.id.iv_product_list_favorite;
                                        ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
                                        if (favoriteImage != null) {
                                            id = R.id.rv_product_list_images;
                                            RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
                                            if (imagesRecycler != null) {
                                                id = R.id.tl_product_list_images;
                                                TabLayout imagesTabs = ViewBindings.findChildViewById(rootView, id);
                                                if (imagesTabs != null) {
                                                    id = R.id.tv_product_list_ar;
                                                    TextView arLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (arLabel != null) {
                                                        id = R.id.tv_product_list_color_more;
                                                        TextView colorMoreLabel = ViewBindings.findChildViewById(rootView, id);
                                                        if (colorMoreLabel != null) {
                                                            id = R.id.tv_product_list_name;
                                                            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
                                                            if (nameLabel != null) {
                                                                id = R.id.tv_product_list_old_price;
                                                                TextView oldPriceLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (oldPriceLabel != null) {
                                                                    id = R.id.tv_product_list_old_price_discount;
                                                                    TextView oldPriceDiscountLabel = ViewBindings.findChildViewById(rootView, id);
                                                                    if (oldPriceDiscountLabel != null) {
                                                                        id = R.id.tv_product_list_price;
                                                                        TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (priceLabel != null) {
                                                                            id = R.id.tv_product_list_rating;
                                                                            TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ratingLabel != null) {
                                                                                // Runs only when all eighteen lookups returned
                                                                                // views; the root cast is then checked and throws
                                                                                // ClassCastException if the row root is not a
                                                                                // ConstraintLayout.
                                                                                return new ProductListItemBinding((ConstraintLayout) rootView
                                                                                        , putInBasketButton
                                                                                        , imagesLayout
                                                                                        , color1Card
                                                                                        , color2Card
                                                                                        , imagesCard
                                                                                        , color1Image
                                                                                        , color2Image
                                                                                        , dividerImage
                                                                                        , favoriteImage
                                                                                        , imagesRecycler
                                                                                        , imagesTabs
                                                                                        , arLabel
                                                                                        , colorMoreLabel
                                                                                        , nameLabel
                                                                                        , oldPriceLabel
                                                                                        , oldPriceDiscountLabel
                                                                                        , priceLabel
                                                                                        , ratingLabel);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with id set to the first lookup that returned null; with seventeen views found
        // and tv_product_list_rating absent, the message names tv_product_list_rating.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
