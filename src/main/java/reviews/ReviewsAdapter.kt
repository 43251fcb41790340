/*
 * Feeds a RecyclerView with product reviews: an optional summary header row, one row per review,
 * and a trailing progress row while another page loads. All rows live in one mutable list where a
 * null entry stands for the progress row, and getItemViewType turns each entry into the ViewType
 * value that both onCreateViewHolder and bindItem switch on to pick and cast the binding. Callers
 * build the list through resetWithHeader, setReviews and setLoading, and binding the last row
 * while not loading asks loadMoreListener for the next page. Vote taps go out through
 * voteListener, and updateVotes writes the returned review back and refreshes only that row with a
 * likes and dislikes payload.
 */
package reviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.decoration.ListSpacingDecoration
import app.format.DateFormatsKt.formatDotDate
import app.format.formatOneDecimal
import app.format.toScore
import app.recyclerview.RecyclerViewHelper
import app.ui.binding.ItemReviewBinding
import app.ui.binding.ReviewHeaderBinding
import app.ui.binding.ReviewPaginationProgressBinding
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.review.Review
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import su.ias.obbevex.R

/**
 * Header rows read from the product and reviewResponse fields, while review rows read only from
 * their own entry in items.
 */
class ReviewsAdapter : RecyclerView.Adapter<ReviewsAdapter.ViewHolder>() {

    /**
     * Receives the photo list and tapped index from a row's nested image adapter; it is read at
     * tap time, so a listener set later also serves rows already bound.
     */
    var imageClickListener: ((List<*>, Int) -> Unit)? = null
    /**
     * Called with true from the like view and false from the dislike view; the review is null when
     * the bound entry carries none.
     */
    var voteListener: ((Review?, Boolean) -> Unit)? = null
    /**
     * Invoked from bindItem each time the last position is bound while loading is false, so a
     * rebind of that row before setLoading(true) calls it again.
     */
    var loadMoreListener: (() -> Unit)? = null

    /**
     * This field and reviewResponse are overwritten by each setReviews call and feed only the
     * header row.
     */
    var product: Product? = null
    var reviewResponse: ReviewResponse? = null
    /**
     * Blocks further page requests while a progress row is shown.
     */
    private var loading = false

    /**
     * Index equals adapter position: header first when present, then reviews in arrival order,
     * then null entries that stand for progress rows.
     */
    private val items: MutableList<ReviewsAdapterItem?> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        ViewType.TYPE_HEADER.value -> ViewHolder(ReviewHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        ViewType.TYPE_ITEM.value -> ViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> ViewHolder(ReviewPaginationProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * bindPayload writes the vote counts, then the base implementation forwards to the
     * two-argument onBindViewHolder, so a full bindItem also runs from the entry that updateVotes
     * has already replaced.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayload(holder, position, payloads)
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // A null entry has no view type of its own and is shown as the progress row.
        return items[position]?.reviewsViewType?.value ?: ViewType.TYPE_LOADING.value
    }

    /**
     * Same effect as assigning imageClickListener directly.
     */
    fun setImageClickListenerForItems(imageClickListener: (List<*>, Int) -> Unit) {
        this.imageClickListener = imageClickListener
    }

    fun setVoteListenerForItems(voteListener: (Review?, Boolean) -> Unit) {
        this.voteListener = voteListener
    }

    private fun onHelpfulClick(item: ReviewsAdapterItem?, view: View) {
        voteListener?.invoke(item?.review, true)
    }

    private fun onNotHelpfulClick(item: ReviewsAdapterItem?, view: View) {
        voteListener?.invoke(item?.review, false)
    }

    /**
     * Appends rather than replaces, so each page adds to the rows already held; after
     * resetWithHeader (1 entry) and a page of 20 reviews the list holds 21 entries. The header is
     * added here only when the list already has entries, so an empty list gets none. A null
     * progress entry still present would end up before the new rows, so setLoading(false) belongs
     * before this call.
     */
    fun setReviews(product: Product, reviewResponse: ReviewResponse) {
        if (items.size > 0 && items[0]?.reviewsViewType != ViewType.TYPE_HEADER) {
            items.add(0, ReviewsAdapterItem(ViewType.TYPE_HEADER))
        }
        this.product = product
        this.reviewResponse = reviewResponse
        // A response with null data appends nothing but still refreshes the whole list.
        items.addAll(reviewResponse.data?.map { ReviewsAdapterItem(ViewType.TYPE_ITEM, it) } ?: listOf())
        notifyDataSetChanged()
    }

    /**
     * Sends no notification; the notifyDataSetChanged in the next setReviews makes the change
     * visible.
     */
    fun resetWithHeader() {
        items.clear()
        items.add(0, ReviewsAdapterItem(ViewType.TYPE_HEADER))
    }

    /**
     * Nothing happens when no entry matches. A null updatedReview compares with a null id, which
     * the header entry has because its review is null.
     */
    fun updateVotes(updatedReview: Review?) {
        // Matched by id, and the stored item at that index is replaced with the updated review.
        val itemToRefresh = items.find { it?.review?.id == updatedReview?.id }
        if (itemToRefresh != null) {
            // find and indexOf both return the first match, and any earlier equal entry would have
            // satisfied find's test too, so this index is that of the found entry.
            val itemIndex = items.indexOf(itemToRefresh)
            items[itemIndex] = itemToRefresh.copy(review = updatedReview)
            // The payload carries likes and dislikes from the updated review, which bindPayload
            // reads back in that order.
            notifyItemChanged(itemIndex, listOf(updatedReview?.attributes?.likes, updatedReview?.attributes?.dislikes))
        }
    }

    /**
     * Showing progress appends a null entry at the end; hiding it drops those entries and redraws
     * everything.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        if (items.isNotEmpty()) {
            try {
                if (loading) {
                    items.add(null)
                    // itemCount has already grown by one here, so the new row's index is one less.
                    notifyItemInserted(itemCount - 1)
                } else {
                    // Removes every null entry, not just the last one.
                    items.removeAll(listOf(null))
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                // An exception is only printed, so the list may keep a change that the view was
                // not told about.
                e.printStackTrace()
            }

        } else {
            // No progress row goes into an empty list, and loading stays false.
            this.loading = false
        }
    }

    /**
     * Casting the binding is sound because the view type that chose the layout in
     * onCreateViewHolder is read again here.
     */
    private fun bindItem(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        val viewType = getItemViewType(position)
        when (viewType) {
            ViewType.TYPE_HEADER.value -> {
                val binding = holder.binding as ReviewHeaderBinding
                // A missing product gives 0, which selects LOW_RATING for the header colour.
                val rating = product?.ratingShoppilot ?: 0f
                RatingLevel.fromRating(rating).let { ratingLevel ->
                    binding.clReviewHeaderMain.setBackgroundColor(context.getColor(ratingLevel.colorRes))
                    binding.tvReviewHeaderRatingAmount.text = rating.formatOneDecimal()
                    // A missing total gives 0, which pluralReviewWord maps to the third word form.
                    binding.tvReviewHeaderAmount.text = context.buildCountLabel(this.reviewResponse?.meta?.totalCount ?: 0L)
                    binding.rbReviewHeaderRatingStars.rating = rating

                    // Quality, appearance and convenience each default to 0 and get their own
                    // RatingLevel, so each bar can take a different colour from the header.
                    val ratingDetails = product?.ratingDetails
                    (ratingDetails?.quality ?: 0f).let { quality ->
                        RatingLevel.fromRating(quality).let { ratingLevel ->
                            binding.tvReviewAllQuality.text = String.format(context.getString(R.string.rating_out_of), quality.formatOneDecimal())
                            binding.pbReviewAllQuality.progress = quality.toScore()
                            binding.pbReviewAllQuality.progressDrawable = context.getDrawable(ratingLevel.progressRes)
                        }
                    }
                    (ratingDetails?.appearance ?: 0f).let { appearance ->
                        RatingLevel.fromRating(appearance).let { ratingLevel ->
                            binding.tvReviewAllAppearance.text = String.format(context.getString(R.string.rating_out_of), appearance.formatOneDecimal())
                            binding.pbReviewAllAppearance.progress = appearance.toScore()
                            binding.pbReviewAllAppearance.progressDrawable = context.getDrawable(ratingLevel.progressRes)
                        }
                    }
                    (ratingDetails?.convenience ?: 0f).let { convenience ->
                        RatingLevel.fromRating(convenience).let { ratingLevel ->
                            binding.tvReviewAllConvenience.text = String.format(context.getString(R.string.rating_out_of), convenience.formatOneDecimal())
                            binding.pbReviewAllConvenience.progress = convenience.toScore()
                            binding.pbReviewAllConvenience.progressDrawable = context.getDrawable(ratingLevel.progressRes)
                        }
                    }

                }
            }
            ViewType.TYPE_ITEM.value -> {
                val binding = holder.binding as ItemReviewBinding
                // With no attributes the rating becomes 0 and the text views show "-".
                val attrs = item?.review?.attributes
                val rating = attrs?.rating ?: 0L
                // The whole-number rating is turned into a float for fromRating: 3 gives
                // NORMAL_RATING and 4 gives HIGH_RATING.
                rating.toFloat().let { ratingFloat ->
                    RatingLevel.fromRating(ratingFloat).let { ratingLevel ->
                        binding.flReviewColor.setBackgroundColor(context.getColor(ratingLevel.colorRes))
                        binding.tvReviewAuthor.text = attrs?.authorName
                        binding.tvReviewRating.text = ratingFloat.formatOneDecimal()
                        binding.tvReviewRating.compoundDrawableTintList = context.getColorStateList(ratingLevel.colorRes)
                        binding.tvReviewRating.background = context.getDrawable(ratingLevel.backgroundRes)
                        binding.tvReviewPros.text = attrs?.pros ?: "-"
                        binding.tvReviewCons.text = attrs?.cons ?: "-"
                        binding.tvReviewComment.text = attrs?.body ?: "-"
                        // Null or empty photos hide the image strip; otherwise a new horizontal
                        // image adapter is built on every bind.
                        if (attrs?.photos.isNullOrEmpty()) {
                            binding.rvReviewImages.visibility = View.GONE
                        } else {
                            binding.rvReviewImages.visibility = View.VISIBLE
                            val photos = attrs?.photos
                            val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            val adapter = ReviewImagesAdapter()
                            val marginLeft = context.resources.displayMetrics.density * 8
                            val marginVertical = context.resources.displayMetrics.density * 16
                            RecyclerViewHelper.setup(binding.rvReviewImages)
                            // setup drops the decoration of an earlier bind, so a reused holder
                            // keeps one. Margins are in pixels: 8 and 16 times the density,
                            // e.g. 16 and 32 at density 2.
                            binding.rvReviewImages.addItemDecoration(ListSpacingDecoration(ListSpacingDecoration.Orientation.HORIZONTAL,
                                    marginLeft.toInt(), 0, marginVertical.toInt(), marginVertical.toInt(), 0))
                            binding.rvReviewImages.layoutManager = horizontalLayoutManager
                            binding.rvReviewImages.adapter = adapter
                            adapter.setImages(photos)
                            adapter.setOnImageClickListener { reviewPhotos, index ->
                                imageClickListener?.invoke(reviewPhotos, index)
                            }
                        }
                        // A null createdAt leaves the date text empty.
                        binding.tvReviewDate.text = attrs?.createdAt?.let { formatDotDate(it) }
                        binding.tvReviewLike.text = (attrs?.likes ?: 0).toString()
                        binding.tvReviewDislike.text = (attrs?.dislikes ?: 0).toString()

                        // Both listeners capture this bind's entry, so a vote reports the review
                        // as it was when this row was last bound.
                        binding.tvReviewLike.setOnClickListener { onHelpfulClick(item, it) }
                        binding.tvReviewDislike.setOnClickListener { onNotHelpfulClick(item, it) }
                    }
                }
            }
            ViewType.TYPE_LOADING.value -> {
                val binding = holder.binding as ReviewPaginationProgressBinding
                binding.progressText.text = context.getString(R.string.fragment_reviews_all_pagination_load)
            }
        }
        // With 21 entries, binding position 20 while not loading requests the next page. A
        // progress row appended by setLoading(true) is bound only after loading is already true,
        // so binding it requests nothing.
        if (position == itemCount - 1 && !loading) {
            loadMoreListener?.invoke()
        }

    }

    /**
     * Handles only review rows and expects the list built by updateVotes at payloads[0]. Elements
     * that are not Int are dropped, and a missing position falls back to 0.
     */
    private fun bindPayload(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ViewType.TYPE_ITEM.value -> {
                val binding = holder.binding as ItemReviewBinding
                if (payloads.isNotEmpty() && payloads[0] is List<*>) {
                    val payLoadsInts = (payloads[0] as List<*>).filterIsInstance<Int>()
                    val likes = payLoadsInts.getOrNull(0) ?: 0
                    val dislikes = payLoadsInts.getOrNull(1) ?: 0
                    binding.tvReviewDislike.text = "$dislikes"
                    binding.tvReviewLike.text = "$likes"
                }
            }
        }
    }

    /**
     * Joins the count, a space and the matching word form, e.g. 21 followed by the first form.
     */
    private fun Context.buildCountLabel(count: Long): String {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("$count")
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(pluralReviewWord(count))
        return SpannedString(spannableStringBuilder).toString()
    }

    // Picks the word form from the string array that matches the count
    private fun Context.pluralReviewWord(count: Long): String {
        // The last two digits decide first: 11 and 112 take the third form. Otherwise the last
        // digit does: 21 takes the first, 23 the second, and 25 or 30 the third. The array needs
        // at least three entries.
        val n1 = count % 100
        val n2 = count % 10
        return resources.getStringArray(R.array.array_product_rating_count).let {
            when {
                n1 in 5..19 -> it[2]
                n2 == 1L -> it[0]
                n2 in 2..4 -> it[1]
                // Kotlin's remainder keeps the sign of the count, so negative counts miss every
                // range above and take the first form.
                n2 in 5..9 || n2 == 0L -> it[2]
                else -> it[0]
            }
        }
    }

    /**
     * Holds a generic binding that bindItem and bindPayload cast according to the row's view type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Being a data class provides the copy used by updateVotes and the value equality used by
     * indexOf.
     */
    data class ReviewsAdapterItem(val reviewsViewType: ViewType, val review: Review? = null)

    /**
     * value is the integer RecyclerView receives from getItemViewType and passes back to
     * onCreateViewHolder.
     */
    enum class ViewType(val value: Int) {
        TYPE_HEADER(0),
        TYPE_ITEM(1),
        TYPE_LOADING(2)
    }

    enum class RatingLevel(@ColorRes val colorRes: Int,
                           @DrawableRes val backgroundRes: Int,
                           @DrawableRes val progressRes: Int) {
        HIGH_RATING(R.color.colorGreen, R.drawable.rectangle_corners_4_stroke_green, R.drawable.progress_bar_green),
        LOW_RATING(R.color.colorGray2, R.drawable.rectangle_corners_4_stroke_gray, R.drawable.progress_bar_gray),
        NORMAL_RATING(R.color.colorYellow, R.drawable.rectangle_corners_4_stroke_yellow, R.drawable.progress_bar_yellow);

        companion object {
            /**
             * With a worked example, 2.0 gives LOW_RATING, 3.5 gives NORMAL_RATING and 4.5 gives
             * HIGH_RATING; any value outside both closed ranges falls to HIGH_RATING.
             */
            fun fromRating(rating : Float) : RatingLevel {
                return if(rating in 0f..2.99f) {
                    LOW_RATING
                } else if(rating in 3f..3.99f) {
                    NORMAL_RATING
                } else {
                    HIGH_RATING
                }
            }
        }
    }

}
