/*
 * Shows a product's reviews one page at a time and records the user's like or dislike votes. It
 * reads ProductArgs from the saved state under "args", keeps its product and item in public
 * fields, then clears them from the arguments. loadReviews asks getReviewsUseCase for the page
 * held in totalCount and moves totalCount on to the next page from the response. Results, network
 * failures and error popups are published through separate LiveData, most as one-shot Event
 * values. voteReview changes the loaded review's counters locally before sending the vote, and
 * hasMorePages reads the page numbers of the last result.
 */
package ru.eltalin.obbevex.presentation.main.products.product.reviews

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import app.error.ApiException
import app.error.UnauthorizedException
import kotlinx.coroutines.launch
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.review.Review
import ru.eltalin.obbevex.domain.models.review.ReviewAttributes
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import su.ias.obbevex.R
import reviews.GetReviewsUseCase
import reviews.VoteReviewUseCase
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/** ViewModel of the all reviews screen */
class ReviewsAllVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val getReviewsUseCase: GetReviewsUseCase,
    private val voteReviewUseCase: VoteReviewUseCase
) : ViewModel() {
    //---- Arguments ----\\

    /** Navigation arguments of the screen */
    class ProductArgs(
            var productItem: ProductItem?,
            var product: Product?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here must match createFromParcel, which reads productItem first and product
         * second; swapping either side would put each value into the wrong field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(productItem, flags)
            out.writeParcelable(product, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductArgs> {
                override fun createFromParcel(parcel: Parcel): ProductArgs {
                    return ProductArgs(
                            parcel.readParcelable(ProductArgs::class.java.classLoader),
                            parcel.readParcelable(ProductArgs::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<ProductArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
//---- LiveData ----\\

    /** Fragments arguments */
    private val args = handle.getOrThrow<ProductArgs>("args")

    /** Product item  */
    val productItem: ProductItem? = args.productItem

    /** Product  */
    val product: Product? = args.product

    /** Review state  */
    private val reviewsState = MutableLiveData<Boolean>()

    /** Reviews state get  */
    val reviewsStateLive: LiveData<Boolean> = reviewsState

    /** Connection error event  */
    private val loadingState = MutableLiveData<Event<Unit>>()

    /** Connection error event get  */
    val loadingStateLive: LiveData<Event<Unit>> = loadingState

    /** Error state message  */
    private val errorState = MutableLiveData<Event<MessagePopup.Args>>()

    /** Error state message get  */
    val errorStateLive: LiveData<Event<MessagePopup.Args>> = errorState

    /** Reviews result  */
    private val reviewsResult = MutableLiveData<Event<ReviewResponse>>()

    /** Reviews result get  */
    val reviewsResultLive: LiveData<Event<ReviewResponse>> = reviewsResult

    /** Review update  */
    private val reviewUpdate = MutableLiveData<Event<Review>>()

    /** Review update get  */
    val reviewUpdateLive: LiveData<Event<Review>> = reviewUpdate

    /** Page of reviews to request next  */
    private var totalCount = 1L

    /** Clear fragments arguments  */
    init {
        // Runs after the productItem and product properties above have already copied these
        // values, because initializers run in declaration order. Afterwards the ProductArgs kept
        // in the handle holds two nulls.
        args.productItem = null
        args.product = null
    }

//---- Functions ----\\

    /** Whether more pages of reviews can be loaded  */
    fun hasMorePages(): Boolean {
        // Both values come from the meta of the last posted result and fall back to 1. For
        // example, currentPage 2 and nextPage 3 gives true, while a result with no meta gives 1 <
        // 1, which is false.
        val currentPage = reviewsResult.value?.content?.meta?.currentPage ?: 1L
        val nextPage = reviewsResult.value?.content?.meta?.nextPage ?: 1L
        return currentPage < nextPage
    }

    /** Load reviews  */
    fun loadReviews(productItemId: String, isProgress: Boolean) {
        // viewModelScope runs on the main thread, so setting reviewsState.value directly is
        // allowed here.
        viewModelScope.launch {
            //---- Loading ----\\
            reviewsState.value = isProgress
            try {
                //---- Loading ----\\
                val response = getReviewsUseCase(productItemId, totalCount)
                // A response with no nextPage sets the counter back to 1, so the next call asks
                // for the first page again.
                totalCount = response.meta?.nextPage ?: 1
                reviewsResult.postEvent(response)

            } catch (e: UnauthorizedException) {
                // Unauthorized and API failures are only logged, with no event posted for the
                // screen.
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                // The three network catches post on loadingState instead of showing a popup.
                // UnknownHostException and ConnectException are both IOExceptions, so they must
                // come before the IOException catch.
                loadingState.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                loadingState.postUnit()
            } catch (e: IOException) {
                e.printStackTrace()
                loadingState.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                reviewsState.value = false
                // Uses the exception's own message when it has one, and the generic error string
                // otherwise.
                val message = e.message ?: application.getString(R.string.error)
                errorState.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
            // Runs after whichever catch handled the failure, so the progress flag is cleared on
            // success and on every caught error.
            reviewsState.value = false
        }
    }

    /** Vote review  */
    fun voteReview(review: Review?, like: Boolean) {
        if (review == null) return
        val reviewId = review.id ?: return
        if (reviewId.isBlank()) return
        // The local counters change before the request starts. A failed request only posts an
        // error popup.
        updateReviewInList(review, like)
        viewModelScope.launch {
            try {
                voteReviewUseCase(reviewId, like)
            } catch (e: Exception) {
                e.printStackTrace()
                val message = e.message ?: application.getString(R.string.error)
                errorState.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
        }
    }

    /** Update the voted review in the loaded list  */
    fun updateReviewInList(review: Review, like: Boolean) {
        // Finds the review by id in the last loaded page and changes its attributes on that same
        // object. It then posts the object so the list can redraw that one row.
        val reviews = reviewsResult.value?.content?.data ?: return
        val updated = reviews.firstOrNull { it.id == review.id } ?: return
        val attrs = updated.attributes

        if (like) applyLike(attrs)
        else applyDislike(attrs)

        reviewUpdate.postEvent(updated)
    }

    /** Apply a like to the review attributes  */
    fun applyLike(attrs: ReviewAttributes?) {
        if (attrs == null) return
        if (attrs.userLikeStatus == true) return
        // A repeated like returns early above. Switching from a dislike moves one count across:
        // likes 5, dislikes 2 with status false becomes likes 6, dislikes 1 with status true. A
        // null count becomes 0.
        attrs.likes = attrs.likes?.plus(1) ?: 0L
        if (attrs.userLikeStatus == false) {
            attrs.dislikes = attrs.dislikes?.minus(1) ?: 0L
        }
        attrs.userLikeStatus = true
    }

    /** Apply a dislike to the review attributes  */
    fun applyDislike(attrs: ReviewAttributes?) {
        if (attrs == null) return
        if (attrs.userLikeStatus == false) return
        // Mirrors applyLike: likes 4, dislikes 1 with status true becomes likes 3, dislikes 2 with
        // status false. A status of null changes only the dislikes.
        attrs.dislikes = attrs.dislikes?.plus(1) ?: 0L
        if (attrs.userLikeStatus == true) {
            attrs.likes = attrs.likes?.minus(1) ?: 0L
        }
        attrs.userLikeStatus = false
    }
}
