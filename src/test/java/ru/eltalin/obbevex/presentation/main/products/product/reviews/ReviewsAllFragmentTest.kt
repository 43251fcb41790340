package ru.eltalin.obbevex.presentation.main.products.product.reviews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.eltalin.obbevex.presentation.main.products.product.ProductFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J25 all reviews, from the product card's "see all" (on a screen tall enough for the summary and the three reviews at once). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReviewsAllFragmentTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    @Test
    fun allReviewsListsTheServersReviewsAndAVoteChangesItsCount() {
        signIn("anna@example.com", "anna12345")
        val main = launchMain("obbevex://product?id=m1")
        // "See all" gets its listener once the last review is bound (its author shows), and opens the
        // list only once the card has chosen its item (its price shows).
        waitUntil("the last review") {
            (main.currentScreen() as? ProductFragment)?.takeIf { it.view != null }?.binding
                ?.let { it.lastReview.tvReviewAuthor.text.isNotEmpty() && it.priceText.text.isNotEmpty() } == true
        }
        main.currentScreen().requireView().findViewById<View>(R.id.btn_product_last_review_see_all)!!.performClick()
        waitUntil("all reviews") { main.currentScreen() is ReviewsAllFragment }
        val list = main.currentScreen().requireView().findViewById<RecyclerView>(R.id.rv_reviews_all)!!
        waitUntil("the reviews") { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(3) != null }

        // The rating summary, then the newest review first.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(listOf("Olga", "Igor", "Maria"), (1..3).map { row(it).findViewById<TextView>(R.id.tv_review_author)!!.text.toString() })

        row(2).findViewById<View>(R.id.tv_review_like)!!.performClick()
        waitUntil("the vote") { standIn.server.store.reviews.first { it.id == "r2" }.attributes.likes == 2L }
        waitUntil("the new count") { row(2).findViewById<TextView>(R.id.tv_review_like)!!.text.toString() == "2" }
    }
}
