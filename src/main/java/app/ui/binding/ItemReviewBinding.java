/*
 * Binds the item_review layout to a ConstraintLayout root, a FrameLayout, a RecyclerView and
 * eleven TextViews. inflate builds the tree and passes its root to bind. bind first casts the
 * root, then looks up the thirteen child ids in a fixed order and throws a NullPointerException
 * naming the first missing one. When all are found, it builds the binding through the constructor.
 * The content field is not a looked-up child but the root itself, so content and rootView always
 * refer to the same object in a binding from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ItemReviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set by bind to the same view as rootView. Changes made through content, such as padding or
     * visibility, apply to the whole item.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * One of thirteen required children. A view with this id of another class throws
     * ClassCastException in bind instead of yielding null.
     */
    @NonNull
    public final FrameLayout flReviewColor;

    /**
     * Required like the text views, so the layout must contain it even when a review has nothing
     * to show in it.
     */
    @NonNull
    public final RecyclerView rvReviewImages;

    @NonNull
    public final TextView tvReviewAuthor;

    @NonNull
    public final TextView tvReviewComment;

    @NonNull
    public final TextView tvReviewCommentTitle;

    @NonNull
    public final TextView tvReviewCons;

    @NonNull
    public final TextView tvReviewConsTitle;

    @NonNull
    public final TextView tvReviewDate;

    @NonNull
    public final TextView tvReviewDislike;

    @NonNull
    public final TextView tvReviewLike;

    @NonNull
    public final TextView tvReviewPros;

    @NonNull
    public final TextView tvReviewProsTitle;

    @NonNull
    public final TextView tvReviewRating;

    /**
     * Stores its arguments unchecked. Only bind ensures that content equals rootView and that
     * every view is present.
     */
    public ItemReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull FrameLayout flReviewColor,
            @NonNull RecyclerView rvReviewImages, @NonNull TextView tvReviewAuthor,
            @NonNull TextView tvReviewComment, @NonNull TextView tvReviewCommentTitle,
            @NonNull TextView tvReviewCons, @NonNull TextView tvReviewConsTitle,
            @NonNull TextView tvReviewDate, @NonNull TextView tvReviewDislike,
            @NonNull TextView tvReviewLike, @NonNull TextView tvReviewPros,
            @NonNull TextView tvReviewProsTitle, @NonNull TextView tvReviewRating) {
        this.rootView = rootView;
        this.content = content;
        this.flReviewColor = flReviewColor;
        this.rvReviewImages = rvReviewImages;
        this.tvReviewAuthor = tvReviewAuthor;
        this.tvReviewComment = tvReviewComment;
        this.tvReviewCommentTitle = tvReviewCommentTitle;
        this.tvReviewCons = tvReviewCons;
        this.tvReviewConsTitle = tvReviewConsTitle;
        this.tvReviewDate = tvReviewDate;
        this.tvReviewDislike = tvReviewDislike;
        this.tvReviewLike = tvReviewLike;
        this.tvReviewPros = tvReviewPros;
        this.tvReviewProsTitle = tvReviewProsTitle;
        this.tvReviewRating = tvReviewRating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with parent giving layout params only. When
        // attachToParent is true, parent must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each lookup assigns id before searching, so leaving the block keeps the failing id. For
        // example, if tv_review_date is the first absent id, the eight lookups before it succeed
        // and the five after it never run.
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException at once, and no id is ever reported.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.fl_review_color;
            // findChildViewById searches under rootView. Because content is the root itself, it is
            // never looked up by id, and only these thirteen children are.
            FrameLayout flReviewColor = ViewBindings.findChildViewById(rootView, id);
            if (flReviewColor == null) {
                break missingId;
            }

            id = R.id.rv_review_images;
            RecyclerView rvReviewImages = ViewBindings.findChildViewById(rootView, id);
            if (rvReviewImages == null) {
                break missingId;
            }

            id = R.id.tv_review_author;
            TextView tvReviewAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewAuthor == null) {
                break missingId;
            }

            id = R.id.tv_review_comment;
            TextView tvReviewComment = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewComment == null) {
                break missingId;
            }

            id = R.id.tv_review_comment_title;
            TextView tvReviewCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCommentTitle == null) {
                break missingId;
            }

            id = R.id.tv_review_cons;
            TextView tvReviewCons = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCons == null) {
                break missingId;
            }

            id = R.id.tv_review_cons_title;
            TextView tvReviewConsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewConsTitle == null) {
                break missingId;
            }

            // If this lookup fails, id is R.id.tv_review_date, and the message ends in
            // :id/tv_review_date.
            id = R.id.tv_review_date;
            TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewDate == null) {
                break missingId;
            }

            id = R.id.tv_review_dislike;
            TextView tvReviewDislike = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewDislike == null) {
                break missingId;
            }

            id = R.id.tv_review_like;
            TextView tvReviewLike = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewLike == null) {
                break missingId;
            }

            id = R.id.tv_review_pros;
            TextView tvReviewPros = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewPros == null) {
                break missingId;
            }

            id = R.id.tv_review_pros_title;
            TextView tvReviewProsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewProsTitle == null) {
                break missingId;
            }

            id = R.id.tv_review_rating;
            TextView tvReviewRating = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewRating == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside content. Both casts yield the same
            // object, so the first two constructor arguments are identical.
            return new ItemReviewBinding((ConstraintLayout) rootView, content, flReviewColor,
                    rvReviewImages, tvReviewAuthor, tvReviewComment, tvReviewCommentTitle,
                    tvReviewCons, tvReviewConsTitle, tvReviewDate, tvReviewDislike, tvReviewLike,
                    tvReviewPros, tvReviewProsTitle, tvReviewRating);
        }
        // The name comes from rootView's Resources as package:type/entry. If the getResourceName
        // call throws, that exception replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
