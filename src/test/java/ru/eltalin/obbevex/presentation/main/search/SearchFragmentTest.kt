package ru.eltalin.obbevex.presentation.main.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.products.ProductsFragment
import ru.eltalin.obbevex.presentation.main.products.product.ProductFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import stubs.server.Png
import su.ias.obbevex.R

/** J27 search by text and picture from the home screen's search field, then its history. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    /** The texts of a view tree, in order. */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The home screen's search field, once it shows. */
    private fun openSearch(): Pair<MainActivity, SearchView> {
        val main = launchMain()
        waitUntil("the search field") { main.findViewById<SearchView>(R.id.search_view) != null }
        return main to main.findViewById<SearchView>(R.id.search_view)!!
    }

    @Test
    fun typingAQueryShowsTheMatchingProductsAndATapOpensOne() {
        val (main, search) = openSearch()
        search.setQuery("sofa", false)
        // The field waits for a pause in typing (300 ms) before it asks the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val results = main.findViewById<RecyclerView>(R.id.rv_search)!!
        waitUntil("the results") { (results.adapter?.itemCount ?: 0) > 1 && results.findViewHolderForAdapterPosition(1) != null }
        val rows = (0 until results.childCount).map { results.getChildAt(it) }
        val names = rows.flatMap { it.texts() }
        assertTrue(names.toString(), "Sofa Oslo" in names && "Corner sofa Bergen" in names)

        rows.first { "Sofa Oslo" in it.texts() }.performClick()
        waitUntil("the product") { (main.currentScreen() as? ProductFragment)?.view != null }
        waitUntil("its name") { (main.currentScreen() as ProductFragment).binding.nameText.text.toString() == "Sofa Oslo" }
    }

    @Test
    fun aPictureFromTheGalleryShowsTheProductsOfTheImageSearch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (main, _) = openSearch()
        main.findViewById<View>(R.id.btn_photo)!!.performClick()
        val home = main.currentScreen().childFragmentManager
        fun choice() = (home.findFragmentByTag("CUSTOM_ALERT_DIALOG") as? DialogFragment)?.dialog
        waitUntil("the choice") { choice() != null }
        choice()!!.findViewById<View>(R.id.btn_alert_negative)!!.performClick()

        // The gallery hands back a picture of the first sofa, as the stand-in serves it.
        val picture = File.createTempFile("picked", ".png").apply { writeBytes(Png.forPath("img/products/m1-grey-1.png")) }
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        waitUntil("the products found") { (main.currentScreen() as? ProductsFragment)?.view?.let { "Sofa Oslo" in it.texts() } == true }
    }

    @Test
    fun aBlankQuerySearchesNothingAndClearingTheHistoryEmptiesIt() {
        val (main, search) = openSearch()
        search.setQuery("chair", true)
        search.setQuery("   ", false)
        val history = main.findViewById<RecyclerView>(R.id.rv_search_history)!!
        waitUntil("the history") { history.adapter?.itemCount == 1 && history.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.cl_search_results)!!.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_search_hints)!!.visibility)
        assertEquals(listOf("chair"), history.findViewHolderForAdapterPosition(0)!!.itemView.texts())

        main.findViewById<View>(R.id.btn_clear_history)!!.performClick()
        waitUntil("the empty history") { history.adapter?.itemCount == 0 }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_search_history)!!.visibility)
    }
}
