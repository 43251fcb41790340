/*
 * Drives the product screen under Robolectric through a deep link carrying a product id, against
 * the StubServer that the class-wide StandIn rule starts and points the app at. openCard launches
 * the main activity with the link, waits until the current navigation destination is a
 * ProductFragment with a view, and then waits for its price. Each test therefore starts from a
 * card whose data has arrived. The tests then read the card's binding, tap the first picture to
 * reach the gallery dialog, or use an id the server does not know and read the error popup.
 */
package ru.eltalin.obbevex.presentation.main.products.product

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.images_dialog.ImagesDialogFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J23 product card and J24 its image gallery, from the deep link "product"; then an unknown product. */
@RunWith(RobolectricTestRunner::class)
class ProductFragmentTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()

        /** The title of the message popup shown last. */
        fun popup(): String? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            ?.contentView?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()
    }

    private fun openCard(id: String): ProductFragment {
        val main = launchMain("obbevex://product?id=$id")
        waitUntil("the product") { ((main.currentScreen() as? ProductFragment)?.view != null) }
        val card = main.currentScreen() as ProductFragment
        // The view can exist before the server's answer fills it, so the price is waited for
        // separately; asserting as soon as the view appears could read empty text.
        waitUntil("its price") { card.binding.priceText.text.isNotEmpty() }
        return card
    }

    @Test
    fun theDeepLinkShowsTheProductsNameAndPrice() {
        val card = openCard("m1")
        assertEquals("Sofa Oslo", card.binding.nameText.text.toString())
        assertEquals("49 990 ₽", card.binding.priceText.text.toString())
        assertEquals("Купить за 49 990 ₽", card.binding.buyButton.text.toString())
    }

    @Test
    fun aTapOnAPictureOpensTheGallery() {
        val card = openCard("m1")
        val pictures = card.binding.imagesRecycler
        // View holders exist only after the recycler has laid out its rows, so position 0 is
        // polled before it is clicked.
        waitUntil("the pictures") { pictures.findViewHolderForAdapterPosition(0) != null }
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_product_image)!!.performClick()
        waitUntil("the gallery") { (card.parentFragmentManager.findFragmentByTag("IMAGES_DIALOG") as? ImagesDialogFragment)?.dialog != null }
        val gallery = card.parentFragmentManager.findFragmentByTag("IMAGES_DIALOG") as ImagesDialogFragment
        assertEquals(2, gallery.requireDialog().findViewById<RecyclerView>(R.id.rv_review_images)!!.adapter!!.itemCount)
    }

    @Test
    fun anUnknownProductShowsTheServersMessageAndGoesBack() {
        val main = launchMain("obbevex://product?id=nope")
        waitUntil("the error") { popup() != null }
        assertEquals("Product nope not found", popup())
        waitUntil("the way back") { main.currentScreen() !is ProductFragment }
    }
}
