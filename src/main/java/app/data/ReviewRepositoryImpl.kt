package app.data

import android.app.Application
import app.auth.AppServiceProvider
import app.domain.ApiException
import app.domain.ReviewRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.R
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
        val response = appServiceProvider.obbevexApi.getReviews(cardId, page)
        
        val reviewResponse=response.data

        // The server reports failures inside the payload, so a successful HTTP response can still
        // throw here.
        if (reviewResponse.error)  throw ApiException(reviewResponse.message)

        reviewResponse
    }

    override suspend fun requestCode(reviewId: String, isPositive: Boolean): Unit {
        withContext(Dispatchers.IO) {
            val login = settingsRepository.login
            val password = settingsRepository.pass

            // Voting needs stored credentials; the check runs before any network call, so nothing
            // is sent when logged out.
            if (login.isNullOrBlank() || password.isNullOrBlank()) throw Exception(application.getString(R.string.login_required))


            val response = appServiceProvider.obbevexApi.voteReview(reviewId, isPositive).data

            // A code of 201 is handled as a failure here, alongside the error flag, and its
            // message is raised.
            if (response.error || (response.code != null && response.code == 201)) {
                throw ApiException(response.message)
            }
        }
    }

    override suspend fun fetchReviewDetails(cardId: String): ReviewCheckResponse = withContext(Dispatchers.IO){
        val response=appServiceProvider.obbevexApi.checkReviewAvailable(cardId)

        // Returned as-is; unlike the other calls, the error flag is not checked here.
        response.data
    }
    override suspend fun sendReview(body: GalteTixRequest): Unit = withContext(Dispatchers.IO) {
        // Request fields are renamed for the API: body becomes comment, photos becomes images,
        // productId becomes stringsId.
        val response = appServiceProvider.obbevexApi.postReview(
            rating = body.rating,
            pros = body.pros,
            cons = body.cons,
            comment = body.body,
            userName = body.authorName,
            userEmail = body.authorEmail,
            images = body.photos,
            tags = body.tags,
            recommended = body.recommended,
            regionName = body.regionName,
            convenience = body.convenience,
            appearance = body.appearance,
            quality = body.quality,
            age = body.age,
            usage =body.usage,
            stringsId = body.productId,
        )

        val result=response.data

        // Nothing is returned on success; only a failure raises.
        if (result.error) throw ApiException(result.message)
    }
}
