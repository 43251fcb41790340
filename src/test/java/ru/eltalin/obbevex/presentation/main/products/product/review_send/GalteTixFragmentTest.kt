/*
 * Opens the review form from a product card under Robolectric, then checks what the form sends and
 * what it refuses. Results are read from the StandIn server's review store and from the message
 * popup. openForm signs in, opens MainActivity on a product deep link and waits until the card can
 * react. It then clicks whichever review button is visible and waits for the form to prefill the
 * author's name. Each test fills the form's own views and polls until the server or the popup
 * answers.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.products.product.ProductFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J26 write a review, from the product card; then the fields a review needs. */
@RunWith(RobolectricTestRunner::class)
class GalteTixFragmentTest {

    companion object {
        /**
         * A class rule, so one server serves both tests.
         */
        @get:ClassRule @JvmStatic val standIn = StandIn()

        /** The title of the message popup shown last. */
        fun popup(): String? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            ?.contentView?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()
    }

    /** The review form of [productId], opened from its card by a signed-in user. */
    private fun openForm(productId: String): Pair<MainActivity, View> {
        signIn("anna@example.com", "anna12345")
        // The deep link opens the card of productId directly.
        val main = launchMain("obbevex://product?id=$productId")
        // The review buttons get their listener once the reviews are bound (their count shows), and
        // the check opens the form only once the card has chosen its item (its price shows).
        waitUntil("the card") {
            (main.currentScreen() as? ProductFragment)?.takeIf { it.view != null }?.binding
                ?.let { it.reviewsAmountText.text.isNotEmpty() && it.priceText.text.isNotEmpty() } == true
        }
        val card = main.currentScreen().requireView()
        // The card shows one of the two send buttons. Whichever is visible gets the click, and
        // first throws if neither is.
        listOf(R.id.btn_product_reviews_send, R.id.btn_product_reviews_send_best)
            .map { card.findViewById<View>(it)!! }.first { it.visibility == View.VISIBLE }.performClick()
        waitUntil("the form") { main.currentScreen() is GalteTixFragment }
        val form = main.currentScreen().requireView()
        // The form counts as ready once the author name has been prefilled for the signed-in user.
        waitUntil("the author") { form.findViewById<EditText>(R.id.et_review_name)!!.text.isNotEmpty() }
        return main to form
    }

    @Test
    fun aReviewWithRatingTextAndAgeIsSentAndTheServerHoldsIt() {
        val (main, form) = openForm("m2")
        form.findViewById<RatingBar>(R.id.rb_general_impression)!!.rating = 5f
        form.findViewById<EditText>(R.id.et_review_comment)!!.setText("Roomy and comfortable")
        // Tapping the age field opens a dialog tagged REVIEW_AGES_DIALOG in the screen's parent
        // fragment manager.
        form.findViewById<View>(R.id.et_review_age)!!.performClick()
        val sheets = main.currentScreen().parentFragmentManager
        fun ages() = (sheets.findFragmentByTag("REVIEW_AGES_DIALOG") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.rv_review_ages)
        // Position 1 must be bound before it can be clicked. Going by the check below, it holds
        // 25-34.
        waitUntil("the ages") { ages()?.findViewHolderForAdapterPosition(1) != null }
        ages()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rb_item)!!.performClick()
        waitUntil("the age") { form.findViewById<EditText>(R.id.et_review_age)!!.text.toString() == "25-34" }
        form.findViewById<CheckBox>(R.id.cb_review_terms)!!.isChecked = true
        form.findViewById<View>(R.id.btn_review_send)!!.performClick()

        waitUntil("the review") { standIn.server.store.reviews.any { it.productId == "m2" } }
        val review = standIn.server.store.reviews.first { it.productId == "m2" }.attributes
        // The stored review keeps the rating as a Long, and the age sits in authorDetails under
        // the name age.
        assertEquals(5L, review.rating)
        assertEquals("Roomy and comfortable", review.body)
        assertEquals("Petrova Anna Sergeevna", review.authorName)
        assertEquals("25-34", review.authorDetails!!.first { it.name == "age" }.value)
        waitUntil("the thanks") { popup() == "Спасибо! Отзыв отправлен на проверку" }
    }

    @Test
    fun withoutARatingTheFormCannotBeSentAndTheServersRefusalIsShown() {
        val (_, form) = openForm("m4")
        val send = form.findViewById<View>(R.id.btn_review_send)!!
        form.findViewById<EditText>(R.id.et_review_comment)!!.setText("Nice")
        form.findViewById<CheckBox>(R.id.cb_review_terms)!!.isChecked = true
        // A comment and accepted terms do not enable sending while the rating is still zero.
        assertFalse(send.isEnabled)

        form.findViewById<RatingBar>(R.id.rb_general_impression)!!.rating = 4f
        form.findViewById<EditText>(R.id.et_review_email)!!.setText("anna@")
        // With a rating set, the button is enabled even though the e-mail is incomplete. The
        // e-mail is refused only after sending, and that refusal is what the popup shows.
        assertTrue(send.isEnabled)
        send.performClick()
        waitUntil("the refusal") { popup() == "Enter a valid e-mail" }
        // After the refusal, the store holds no review for m4.
        assertTrue(standIn.server.store.reviews.none { it.productId == "m4" })
    }
}
