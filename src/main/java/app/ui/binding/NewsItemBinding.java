/*
 * Gives typed access to the views of the item_news layout: a ConstraintLayout root, an image card
 * with its image, and three text views. inflate builds the view tree and passes it to bind. bind
 * looks up the five required children in order, building a complete holder or throwing with the
 * name of the first absent one. The fields are final, so each binding keeps the same view
 * references after construction.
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

public final class NewsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The card and the image are separate fields. bind finds both directly from the root by their
     * own ids, not the image through the card.
     */
    @NonNull
    public final CardView cvNewsImage;

    @NonNull
    public final ImageView ivNewsImage;

    @NonNull
    public final TextView tvNewsDate;

    @NonNull
    public final TextView tvNewsText;

    @NonNull
    public final TextView tvNewsTitle;

    /**
     * The three TextViews share a type, so date, text and title must be passed in exactly this
     * order; swapped arguments still compile.
     */
    public NewsItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cvNewsImage,
            @NonNull ImageView ivNewsImage, @NonNull TextView tvNewsDate,
            @NonNull TextView tvNewsText, @NonNull TextView tvNewsTitle) {
        this.root = root;
        this.cvNewsImage = cvNewsImage;
        this.ivNewsImage = ivNewsImage;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsText = tvNewsText;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params during inflation.
        View root = inflater.inflate(R.layout.item_news, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // id is set before each lookup, so after a break it holds the failing id. If only
        // tv_news_date is absent, the message names tv_news_date.
        missingId: {
            id = R.id.cv_news_image;
            CardView cvNewsImage = ViewBindings.findChildViewById(rootView, id);
            if (cvNewsImage == null) {
                break missingId;
            }

            id = R.id.iv_news_image;
            ImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsImage == null) {
                break missingId;
            }

            id = R.id.tv_news_date;
            TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDate == null) {
                break missingId;
            }

            id = R.id.tv_news_text;
            TextView tvNewsText = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsText == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout, or the cast throws ClassCastException.
            return new NewsItemBinding((ConstraintLayout) rootView, cvNewsImage, ivNewsImage,
                    tvNewsDate, tvNewsText, tvNewsTitle);
        }
        // This is reached only after a break. getResourceName yields the full resource name, or
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
