/*
 * Wraps the review API calls, each run on Dispatchers.IO. Error flags in responses become an
 * ApiException that carries the server message. fetchReviewDetails returns its data unchecked.
 * requestCode needs a stored login and password before it sends a vote.
 */
package app.data

import android.app.Application
import app.auth.AppServiceProvider
import app.error.ApiException
import app.domain.ReviewRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import su.ias.obbevex.R
import ru.eltalin.obbevex.domain.models.review.ReviewAvailableResponse
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import ru.eltalin.obbevex.domain.models.review_send.GalteTixRequest

class ReviewRepositoryImpl(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val settingsRepository: DeviceSettings
) : ReviewRepository {

    override suspend fun fetchReview(
        cardId: String,
        page: Long
    ): ReviewResponse = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.getReviews(cardId, page)
        
        val reviewResponse=response.data

        // The page is returned only when the error flag is false.
        if (reviewResponse.error)  throw ApiException(reviewResponse.message)

        reviewResponse
    }

    override suspend fun requestCode(reviewId: String, isPositive: Boolean): Unit {
        withContext(Dispatchers.IO) {
            val login = settingsRepository.getLogin()
            val password = settingsRepository.getPass()

            // Both credentials must be non-blank, and the check runs before any vote is sent. This
            // throws a plain Exception with a localized message, not an ApiException.
            if (login.isNullOrBlank() || password.isNullOrBlank()) throw Exception(application.getString(R.string.login_required))


            val response = appServiceProvider.api.reviewVote(reviewId, isPositive).data

            // A vote fails if the error flag is set or the code equals 201. For example,
            // error=false with code 201 still throws, while a null code alone passes.
            if (response.error || (response.code != null && response.code == 201)) {
                throw ApiException(response.message)
            }
        }
    }

    override suspend fun fetchReviewDetails(cardId: String): ReviewAvailableResponse = withContext(Dispatchers.IO){
        val response=appServiceProvider.api.checkReviewAvailable(cardId)

        // Returned as received, with no error check.
        response.data
    }
    override suspend fun sendReview(body: GalteTixRequest): Unit = withContext(Dispatchers.IO) {
        // Request fields go to the API's form fields of the same names; missing texts and lists are
        // sent empty.
        val response = appServiceProvider.api.sendReview(
            rating = body.rating,
            pros = body.pros.orEmpty(),
            cons = body.cons.orEmpty(),
            body = body.body.orEmpty(),
            authorName = body.authorName.orEmpty(),
            authorEmail = body.authorEmail.orEmpty(),
            photos = body.photos.orEmpty(),
            tags = body.tags.orEmpty(),
            recommended = body.recommended,
            regionName = body.regionName.orEmpty(),
            convenience = body.convenience,
            appearance = body.appearance,
            quality = body.quality,
            age = body.age.orEmpty(),
            usage =body.usage.orEmpty(),
            productId = body.productId.orEmpty(),
        )

        val result=response.data

        // Only the error flag decides failure, and the rest of the response is discarded.
        if (result.error) throw ApiException(result.message)
    }
}
