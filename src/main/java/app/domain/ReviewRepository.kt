/*
 * All four calls suspend. Reviews and availability are looked up by card id, and reviews come back
 * one page at a time. Voting and sending return nothing.
 */
package app.domain

import ru.eltalin.obbevex.domain.models.review.ReviewAvailableResponse
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import ru.eltalin.obbevex.domain.models.review_send.GalteTixRequest

/** A product's reviews, votes on them, and sending a review. Implemented by app.data.ReviewRepositoryImpl. */
interface ReviewRepository {
    /**
     * The page argument selects which slice of the card's reviews comes back.
     */
    suspend fun fetchReview(cardId: String, page: Long): ReviewResponse

    /** Votes for (true) or against a review. */
    suspend fun requestCode(reviewId: String, isPositive: Boolean)

    /** Whether the user may review the product. */
    suspend fun fetchReviewDetails(cardId: String): ReviewAvailableResponse
    suspend fun sendReview(body: GalteTixRequest)
}
