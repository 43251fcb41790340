/*
 * Passes a review id and a vote direction to the review repository's requestCode; invoke makes the
 * same call in function form.
 */
package reviews

import app.domain.ReviewRepository

class VoteReviewUseCase(
    private val reviewRepository: ReviewRepository,
) {
    /** Votes for (true) or against the review; needs a signed-in user. */
    suspend fun vote(reviewId: String, isPositive: Boolean) {
        reviewRepository.requestCode(reviewId, isPositive)
    }

    suspend operator fun invoke(reviewId: String, isPositive: Boolean) = vote(reviewId, isPositive)
}
