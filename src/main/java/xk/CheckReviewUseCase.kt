/*
 * Asks the review repository whether a product can be reviewed and returns its response as is.
 */
package xk

import app.domain.ReviewRepository
import ru.eltalin.obbevex.domain.models.review.ReviewAvailableResponse

class CheckReviewUseCase(
    private val reviewRepository: ReviewRepository,
) {
    /** Whether the user may review the product. */
    suspend fun execute(productId: String): ReviewAvailableResponse = reviewRepository.fetchReviewDetails(productId)
}
