/*
 * Hands a review request to the review repository's sendReview; any exception it throws reaches
 * the caller.
 */
package review

import app.domain.ReviewRepository
import ru.eltalin.obbevex.domain.models.review_send.GalteTixRequest

class SendReviewUseCase(
    private val reviewRepository: ReviewRepository,
) {
    suspend fun send(request: GalteTixRequest) {
        reviewRepository.sendReview(request)
    }
}
