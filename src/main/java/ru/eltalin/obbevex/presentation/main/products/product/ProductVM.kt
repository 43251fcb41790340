/*
 * Backs a product detail screen: it loads one product by id and the first page of its reviews, and
 * exposes them through LiveData with a shared loading flag and one-shot dialog, message and
 * snackbar events. Each public action starts a coroutine in viewModelScope that calls a use case,
 * writes the result into a private MutableLiveData and turns failures into an error popup. The
 * product, the selected item and the favorite flag are shared state. updateProductItem must run
 * before toggleFavorite, which does nothing until an item is selected. ProductArgs travel in the
 * fragment bundle under the "args" key, and the same key is read back here.
 */
package ru.eltalin.obbevex.presentation.main.products.product

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.IncreaseBasketItemUseCase
import app.error.ApiException
import app.error.UnauthorizedException
import app.analytics.ProductRemovedTracker
import app.livedata.getOrThrow
import app.livedata.LiveDataEventsKt.postEvent
import app.livedata.LiveDataEventsKt.postUnit
import app.favorites2.SetFavoriteUseCase
import kotlinx.coroutines.launch
import app.livedata.Event
import app.navigation2.ScreenType
import popup.MessagePopup
import app.product2.ProductsBySearchUseCase
import app.rating.RatingMapper
import app.rating.RatingMapperImpl
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.SearchRepository
import repository.UserDataRepository
import reviews.GetReviewsUseCase
import reviews.VoteReviewUseCase
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.review.Review
import ru.eltalin.obbevex.domain.models.review.ReviewAttributes
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import su.ias.obbevex.R
import app.product3.ProductActions
import app.product3.ProductFilterMapper
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

class ProductVM(
    handle: SavedStateHandle,
    private val application: Application,
    basketRepository: BasketRepository,
    favoritesRepository: FavoritesRepository,
    private val mainUtilRepository: ProductActions,
    private val productUtilRepository: ProductFilterMapper,
    private val ratingUtilRepository: RatingMapper,
    private val userDataRepository: UserDataRepository,
    private val searchRepository: SearchRepository,
    private val getProductDetailUseCase: ProductsBySearchUseCase,
    private val getReviewsUseCase: GetReviewsUseCase,
    private val increaseBasketItemUseCase: IncreaseBasketItemUseCase,
    private val setFavoriteUseCase: SetFavoriteUseCase,
    private val viewProductEventUseCase: ProductRemovedTracker,
    private val voteReviewUseCase: VoteReviewUseCase,
) : ViewModel() {

    /**
     * Reads the same "args" key that newInstance writes into the fragment's bundle, so the two
     * strings must stay equal.
     */
    val args = handle.getOrThrow<ProductArgs>("args")

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    private val dialogData = MutableLiveData<Event<Unit>>()
    val dialogLiveData: LiveData<Event<Unit>> = dialogData

    private val messageData = MutableLiveData<Event<MessagePopup.Args>>()
    val messageLiveData: LiveData<Event<MessagePopup.Args>> = messageData

    private val snackData = MutableLiveData<Event<Unit>>()
    val snackLiveData: LiveData<Event<Unit>> = snackData

    private val productData = MutableLiveData<Product>()
    val productLiveData: LiveData<Product> = productData

    private val addedData = MutableLiveData<ProductItem>()
    val addedLiveData: LiveData<ProductItem> = addedData

    private val favoriteData = MutableLiveData<Boolean>()
    val favoriteLiveData: LiveData<Boolean> = favoriteData

    private val reviewsData = MutableLiveData<ReviewResponse?>()
    val reviewsLiveData: LiveData<ReviewResponse?> = reviewsData

    /**
     * asLiveData collects the flow only while observed, so its value is null until something
     * observes it.
     */
    val favoritesLiveData = favoritesRepository.observeFavorites().asLiveData()
    val basketLiveData = basketRepository.observeBasket().asLiveData()

    val isAuthorized: Boolean
        get() = userDataRepository.isLoggedIn()

    fun updateFavoriteState(productModel: Product?) {
        // Yields false when the favorites list has no value yet or the product is null; otherwise
        // it reports whether the product's id is in the list.
        favoriteData.value = favoritesLiveData.value?.contains(productModel?.id) ?: false
    }

    fun copyToClipboard(text: String?) {
        // Null or blank text returns without touching the clipboard and shows no popup.
        if (text.isNullOrBlank()) return
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)

        postEvent(
            messageData, MessagePopup.Args(
                MessagePopup.Action.SUCCESS,
                application.getString(R.string.copied_to_clipboard),
                null
            )
        )
    }

    fun loadProduct(productId: String) {
        // Only a load that has already finished blocks a new one, for example when the view is
        // recreated. A call made while the first request is still running starts a second request.
        if (productData.value != null) return

        viewModelScope.launch {
            loadingData.value = true

            try {
                // If the use case returns something that is not a Product, the cast throws and the
                // general Exception branch shows the error.
                val product = getProductDetailUseCase.load(productId) as Product

                // A non-blank title from the screen arguments replaces the product's defaultId. A
                // null or blank title keeps the loaded value.
                if (!args.title.isNullOrBlank()) {
                    product.defaultId = args.title
                }
                searchRepository.recordSearch(productId)
                viewProductEventUseCase.trackProductRemoved(product)
                productData.value = product
                // A successful load clears the loading flag and returns here.
                loadingData.value = false
                return@launch
            } catch (e: UnauthorizedException) {
                // Only this branch and the unknown-host branch fall through to the reset of the
                // loading flag below. The other branches return early. The error branches leave
                // showError to clear the flag, and the connect and IO branches clear it themselves.
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
                showError(e.message)
                return@launch
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                postUnit(dialogData)
            } catch (e: ConnectException) {
                e.printStackTrace()
                postUnit(dialogData)
                loadingData.value = false
                return@launch
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(dialogData)
                loadingData.value = false
                return@launch
            } catch (e: Exception) {
                e.printStackTrace()
                showError(e.message)
                return@launch
            }

            loadingData.value = false
        }
    }

    /**
     * Delegates to getRegionName on the filter mapper and formats nothing itself.
     */
    fun formatReviewCount(productsCount: Long): String =
        productUtilRepository.getRegionName(productsCount)

    fun getRatingStars(rating: Float): RatingMapperImpl.RatingLevel =
        ratingUtilRepository.mapRating(rating)

    // ======= Reviews =======
    fun loadReviews(productId: String) {
        viewModelScope.launch {
            loadingData.value = true
            try {
                // Запрашиваем первую страницу
                val response = getReviewsUseCase.getReviews(productId, page = 1)


                reviewsData.value = response
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                loadingData.value = false
                // Any other failure clears the reviews to null, which observers receive as an
                // empty state.
                reviewsData.value = null
            }
            loadingData.value = false
        }
    }

    // ======= Misc helpers =======
    fun onProductClicked(productItem: ProductItem) {
        mainUtilRepository.onProductClicked(productItem)
    }

    /** Hands the product on to the main screen, which opens its model in the AR screen. */
    fun openArModel(productItem: ProductItem) {
        onProductClicked(productItem)
    }

    fun showError(message: String?) {
        postEvent(
            messageData, MessagePopup.Args(
                MessagePopup.Action.ERROR,
                message ?: application.getString(R.string.error),
                null
            )
        )
        // Every error path that goes through here also clears the loading flag and fires a
        // snackbar event, besides the popup.
        loadingData.value = false
        postUnit(snackData)
    }

    fun voteReview(review: Review?, isPositive: Boolean) {
        if (review == null) return
        val reviewId = review.id
        // A review without a usable id is ignored entirely, and the local counts are not touched.
        if (reviewId.isNullOrBlank()) return

        // The local counts change before the request is sent. A failed request only shows a popup
        // and leaves them changed.
        updateReviewVote(review, isPositive)
        viewModelScope.launch {
            try {
                voteReviewUseCase.vote(reviewId, isPositive)
            } catch (e: Exception) {
                e.printStackTrace()
                postEvent(
                    messageData, MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        }
    }

    private fun updateReviewVote(review: Review, isPositive: Boolean) {
        val current = reviewsData.value
        // Mutates the matching reviews' attributes in place, then assigns the same response object
        // again so observers are notified.
        current?.data?.stream()
            ?.filter { r -> r.id == review.id }
            ?.forEach { r -> if (isPositive) toggleDislike(r.attributes) else toggleLike(r.attributes) }

        reviewsData.value = current!!
    }

    /**
     * If the status is already false, nothing changes. Otherwise dislikes goes up by one, and a
     * null count becomes 0 instead. If the status was true, likes goes down by one, so likes 5,
     * dislikes 2 becomes 4 and 3. The status ends as false.
     */
    private fun toggleLike(attributes: ReviewAttributes?) {
        if (attributes?.userLikeStatus == false) return
        attributes?.let { it.dislikes = it.dislikes?.plus(1) ?: 0L }
        if (attributes?.userLikeStatus == true) attributes?.let { it.likes = it.likes?.minus(1) ?: 0L }
        attributes?.let { it.userLikeStatus = false }
    }

    /**
     * Mirror of toggleLike. It stops if the status is already true, otherwise adds one to likes
     * and takes one from dislikes when the status was false, then sets the status to true.
     */
    private fun toggleDislike(attributes: ReviewAttributes?) {
        if (attributes?.userLikeStatus == true) return
        attributes?.let { it.likes = it.likes?.plus(1) ?: 0L }
        if (attributes?.userLikeStatus == false) attributes?.let { it.dislikes = it.dislikes?.minus(1) ?: 0L }
        attributes?.let { it.userLikeStatus = true }
    }

    fun updateProductItem(productItem: ProductItem) {
        // Points the loaded product's defaultId at the chosen item. Before the product has loaded,
        // only addedData is set.
        productData.value?.defaultId = productItem.id
        addedData.value = productItem
    }

    fun showLoading() {
        mainUtilRepository.setLoading(true)
    }

    fun addToBasket(productItem: ProductItem?) {
        if (productItem == null) return
        viewModelScope.launch {
            try {
                // The item is sent as a one-element list. A failure shows its message, or the
                // generic error string when it has none.
                increaseBasketItemUseCase.sendProducts(listOf(productItem))
            } catch (e: Exception) {
                e.printStackTrace()
                postEvent(
                    messageData, MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        }
    }

    fun changeBasketItem(productItem: ProductItem, newValue: Boolean, refreshState: Boolean) {
        viewModelScope.launch {
            try {
                // Passes the item and the requested favorite flag to the favorite use case. When
                // refreshState is true, favoriteData is recomputed from the favorites list after
                // the call succeeds.
                setFavoriteUseCase.addProductNames(listOf(productItem), newValue)
                if (refreshState) updateFavoriteState(productData.value)
            } catch (e: Exception) {
                e.printStackTrace()
                postEvent(
                    messageData, MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        }
    }

    fun toggleFavorite() {
        val productItem = addedData.value
        // Negates the current flag. An unknown flag counts as false, so the first toggle asks for
        // true.
        changeBasketItem(productItem ?: return, favoriteLiveData.value?.not() ?: true, true)
    }

    class ProductArgs(
        val productId: String,
        val title: String?,
        val extra: ScreenType? = null
    ) : Parcelable {

        /**
         * Fields must be read in the same order writeToParcel writes them: id, title, then extra.
         * productId is written from a non-null String, so the !! holds for parcels this class
         * produced.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readParcelable(ProductArgs::class.java.classLoader)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
            dest.writeString(title)
            dest.writeParcelable(extra, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Android looks up a static CREATOR field on Parcelable classes, and naming the companion
         * CREATOR provides it.
         */
        companion object CREATOR : Parcelable.Creator<ProductArgs> {
            override fun createFromParcel(parcel: Parcel): ProductArgs = ProductArgs(parcel)
            override fun newArray(size: Int): Array<ProductArgs?> = arrayOfNulls(size)
        }
    }

    companion object {
        fun newInstance(args: ProductArgs): Fragment {
            val fragment = ProductFragment()
            // Stores the arguments under "args", the key the ViewModel reads through
            // SavedStateHandle.
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }
    }
}
