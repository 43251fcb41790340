/*
 * Fetches one page of a product's reviews from the review repository; invoke lets callers call the
 * use case like a function with the same arguments.
 */
package reviews

import app.domain.ReviewRepository
import ru.eltalin.obbevex.domain.models.review.ReviewResponse

class GetReviewsUseCase(
    private val reviewRepository: ReviewRepository,
) {
    /** One page of the product's reviews, with the paging data. */
    suspend fun getReviews(productId: String, page: Long): ReviewResponse = reviewRepository.fetchReview(productId, page)

    suspend operator fun invoke(productId: String, page: Long): ReviewResponse = getReviews(productId, page)
}
