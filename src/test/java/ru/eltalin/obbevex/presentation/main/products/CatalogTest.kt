/*
 * Walks the catalog under Robolectric: from the catalog tab through Living room and Sofas into the
 * product list, then sorting, colour and price filters, a product set, a deep link into a module
 * system, and paging. Every launch stores the Moscow region first and can sign in. awaitScreen
 * polls the nav host until the expected fragment is primary and has a view, and sheet does the
 * same for tagged dialogs in a fragment's child manager. Results are checked on the adapter's
 * product names, which include rows off screen, and on the server's request log, which shows the
 * query parameters the app sent.
 */
package ru.eltalin.obbevex.presentation.main.products

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.RegionPreferencesProvider
import java.time.Duration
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
import ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainFragment
import ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesFragment
import ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemFragment
import ru.eltalin.obbevex.presentation.main.products_set.ProductsSetFragment
import ru.eltalin.obbevex.presentation.main.products_set.ProductsSetVM
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J15–J22 on the stand-in, then the paging, price-range and empty-result rules. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    companion object {
        /**
         * One server serves the whole class, so basket and favourite state from one test stays for
         * the next.
         */
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    /** The main screen as a guest, or Anna (signed in through the app's repository), opens it. */
    private fun launch(link: String? = null, signedIn: Boolean = false): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The region JSON is committed before launch so the app starts with it.
        RegionPreferencesProvider.getRegionPreferences(app).edit()
            .putString("user_region_key", """{"id":1,"name":"Moscow","mindbox_area":"Moscow"}""").commit()
        // Sign-in runs before launchMain so the app starts with the session.
        if (signedIn) signIn("anna@example.com", "anna12345")
        return launchMain(link)
    }

    private inline fun <reified T : Fragment> MainActivity.awaitScreen(): T {
        val host = supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment
        // The as? cast yields null until the expected screen is primary and has a view; the class
        // name labels the wait.
        waitUntil(T::class.java.simpleName) { (host.childFragmentManager.primaryNavigationFragment as? T)?.view != null }
        // Read again after the wait, once the cast holds.
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun View.texts(): List<String> = when {
        // Hidden views and everything under them give no text, so taps and label checks see only
        // what is shown.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Throws at the lookup when the id is missing from the fragment's view.
     */
    private fun Fragment.find(id: Int): View = requireView().findViewById(id)!!
    private fun Fragment.list(id: Int) = find(id) as RecyclerView

    /** The product names of a list, top to bottom (those below the screen too). */
    private fun Fragment.names(listId: Int): List<String> {
        // Reads the adapter, not the children, so rows below the screen count too; items that are
        // not a ProductEntry are skipped.
        val adapter = list(listId).adapter as ProductsAdapter
        return (0 until adapter.itemCount).mapNotNull { (adapter.getItemAt(it) as? ProductsAdapter.ProductEntry)?.product?.name }
    }

    /** Taps the row showing [text] (or, with [id], that view of the row). */
    private fun RecyclerView.tap(text: String, id: Int? = null) {
        // Only attached children are searched; first throws if no shown row has that text.
        val row = (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
        (id?.let { row.findViewById<View>(it)!! } ?: row).performClick()
        // Runs what the click posted before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Fragment.sheet(tag: String): Fragment {
        // Polls the fragment's child manager until the tagged sheet has a view.
        waitUntil(tag) { childFragmentManager.findFragmentByTag(tag)?.view != null }
        return childFragmentManager.findFragmentByTag(tag)!!
    }

    /** Catalog tab, Living room, Sofas, as a user goes. */
    private fun openSofas(main: MainActivity): ProductsFragment {
        main.findViewById<View>(R.id.categories_main_fragment)!!.performClick()
        val catalog = main.awaitScreen<CategoriesMainFragment>()
        // Four top categories, counted as laid-out children.
        waitUntil("the top categories") { catalog.list(R.id.rv_categories_main).childCount == 4 }
        assertEquals(listOf("Living room", "Bedroom", "Kitchen and dining", "Design studio"), catalog.list(R.id.rv_categories_main).texts())
        catalog.list(R.id.rv_categories_main).tap("Living room")
        val sections = main.awaitScreen<CategoriesFragment>()
        // Three sub-categories under Living room.
        waitUntil("the sub-categories") { sections.list(R.id.rv_categories_main).childCount == 3 }
        sections.list(R.id.rv_categories_main).tap("Sofas")
        val sofas = main.awaitScreen<ProductsFragment>()
        // The seed has two sofas.
        waitUntil("the sofas") { sofas.names(R.id.rv_products).size == 2 }
        return sofas
    }

    /** Checks a colour in a filter sheet and applies it once the sheet shows its count. */
    private fun applyColour(sheet: Fragment, colour: String, count: String) {
        sheet.list(R.id.rv_products_filter_colors).tap(colour)
        val apply = sheet.find(R.id.btn_product_filter) as TextView
        // Waits for the apply button to show the count for the new choice before applying it.
        waitUntil("the filtered count") { apply.text.endsWith(count) }
        apply.performClick()
    }

    @Test
    fun catalogTabOpensACategoryAndItsProductsToBasketAndFavourites() {
        val main = launch(signedIn = true)
        val sofas = openSofas(main)
        assertEquals(setOf("Sofa Oslo", "Corner sofa Bergen"), sofas.names(R.id.rv_products).toSet())
        // The action bar carries the category's name.
        assertEquals("Sofas", main.supportActionBar?.title.toString())
        val card = sofas.list(R.id.rv_products).getChildAt(0)
        // Both taps go to the same card, the first one laid out.
        card.findViewById<View>(R.id.iv_product_grid_put_in_basket)!!.performClick()
        card.findViewById<View>(R.id.iv_product_grid_favorite)!!.performClick()
        waitUntil("the basket and favourites") { server.store.baskets.values.any { it.isNotEmpty() } && server.store.favorites.values.any { it.isNotEmpty() } }
        // Which sofa comes first is not fixed, so the item is read back from the basket; it must
        // be i101 or i201 and also be in favourites.
        val item = server.store.baskets.values.single { it.isNotEmpty() }.keys.single()
        assertTrue(item in setOf("i101", "i201") && item in server.store.favorites.values.single { it.isNotEmpty() })
    }

    @Test
    fun sortByPriceReordersTheList() {
        val sofas = openSofas(launch())
        // Each sort is picked through its radio in the sort sheet, and the list must follow it:
        // Bergen before Oslo for the more expensive first, the reverse for cheaper first.
        for ((sort, order) in listOf("More expensive first" to listOf("Corner sofa Bergen", "Sofa Oslo"), "Cheaper first" to listOf("Sofa Oslo", "Corner sofa Bergen"))) {
            sofas.find(R.id.btn_products_sort).performClick()
            sofas.sheet("PRODUCTS_SORT").list(R.id.rv_products_sort).tap(sort, R.id.rb_item)
            waitUntil(sort) { sofas.names(R.id.rv_products) == order }
        }
        // The descending sort reached the server as sort_by=price&sort_order=desc.
        assertTrue(server.log.any { "sort_by=price&sort_order=desc" in it })
    }

    @Test
    fun aColourFilterNarrowsTheListAndCountsItself() {
        val sofas = openSofas(launch())
        val filter = sofas.find(R.id.tv_products_filter) as TextView
        assertEquals("Фильтры", filter.text.toString())
        filter.performClick()
        val sheet = sofas.sheet("PRODUCTS_FILTER")
        // Before any choice, the sheet counts both sofas.
        assertEquals("2 товара", (sheet.find(R.id.tv_products_filter_products_count) as TextView).text.toString())
        applyColour(sheet, "Blue", "1 товар")
        waitUntil("the blue sofa only") { sofas.names(R.id.rv_products) == listOf("Sofa Oslo") }
        // The filter label counts the filters applied.
        assertEquals("Фильтры: 1", filter.text.toString())
    }

    @Test
    fun aSetOpensWithItsProductsAndItsFilterNarrowsIt() {
        val main = launch()
        // What the home screen's "all" of a set does.
        (main.supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).navController
            .navigate(R.id.products_set_fragment, bundleOf("args" to ProductsSetVM.SetArgs("hits")))
        val set = main.awaitScreen<ProductsSetFragment>()
        // The hits set holds four products.
        waitUntil("the set") { set.names(R.id.rv_products_set).size == 4 }
        assertEquals(setOf("Sofa Oslo", "Armchair Nord", "Wardrobe Tall", "Chair Eames"), set.names(R.id.rv_products_set).toSet())
        set.find(R.id.tv_products_set_filter).performClick()
        applyColour(set.sheet("PRODUCTS_SET_FILTER"), "Black", "1 товар")
        waitUntil("the black chair only") { set.names(R.id.rv_products_set) == listOf("Chair Eames") }
        // The last product-list request carries both the set's type and the colour parameter.
        assertTrue(server.log.last { "/productList/" in it }.let { "type=hits" in it && "color[]=8" in it })
    }

    @Test
    fun theModuleSystemDeepLinkOpensItsScreen() {
        // Launching with the module-system deep link for id 220 opens ModuleSystemFragment
        // directly.
        val screen = launch("obbevex://module-system?id=220").awaitScreen<ModuleSystemFragment>()
        waitUntil("the module system") { (screen.find(R.id.tv_module_system_name) as TextView).text == "Wardrobe system Tall" }
        waitUntil("its products") { screen.names(R.id.rv_module_system_products) == listOf("Wardrobe Tall") }
        // The module system shows two images.
        assertEquals(2, screen.list(R.id.rv_module_system_images).adapter!!.itemCount)
    }

    @Test
    fun pagingStopsAtTheLastPage() {
        val sofas = openSofas(launch())
        // ViewModelProvider on the fragment returns the VM the screen already uses.
        val vm = androidx.lifecycle.ViewModelProvider(sofas)[ProductsVM::class.java]
        // The sofas fit on one page, so hasMorePages is false.
        assertEquals(1, vm.productResponse!!.pagination!!.pagesCount)
        assertFalse(vm.hasMorePages())
        sofas.list(R.id.rv_products).scrollToPosition(1)
        // Half a second lets any load-more request go out before the log is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // No request for page 2 of section 110 appears.
        assertFalse(server.log.any { "sectionId=110" in it && "page=2" in it })
    }

    @Test
    fun aPriceRangeNarrowsTheListAndAnEmptyResultShowsTheEmptyState() {
        val sofas = openSofas(launch())
        sofas.find(R.id.tv_products_filter).performClick()
        val sheet = sofas.sheet("PRODUCTS_FILTER")
        fun price(from: String, to: String, count: String) {
            (sheet.find(R.id.et_products_filter_price_from) as TextView).text = from
            (sheet.find(R.id.et_products_filter_price_to) as TextView).apply { text = to; onEditorAction(EditorInfo.IME_ACTION_DONE) }
            // The DONE action on the upper field sends the range; the apply button then shows the
            // new count.
            waitUntil("$count for $from..$to") { (sheet.find(R.id.btn_product_filter) as TextView).text.endsWith(count) }
        }
        // The lower bound goes as price_min, the upper one as price_max.
        price("40000", "60000", "1 товар")
        // The prices go out as floats, 40000.0 and 60000.0.
        assertTrue(server.log.last { "/catalog/" in it }.contains("price_min=40000.0&price_max=60000.0"))
        // A range of 1 to 2 matches nothing.
        price("1", "2", "0 товаров")
        sheet.find(R.id.btn_product_filter).performClick()
        // Applying an empty result shows v_empty and leaves the adapter with no items.
        waitUntil("the empty state") { sofas.find(R.id.v_empty).visibility == View.VISIBLE }
        assertEquals(0, sofas.list(R.id.rv_products).adapter!!.itemCount)
    }

    @Test
    fun aPickedColourStaysInTheFilterWhenThePriceChanges() {
        val sofas = openSofas(launch())
        sofas.find(R.id.tv_products_filter).performClick()
        val sheet = sofas.sheet("PRODUCTS_FILTER")
        sheet.list(R.id.rv_products_filter_colors).tap("Blue")
        // The colour is counted before the price changes.
        waitUntil("the blue count") { (sheet.find(R.id.btn_product_filter) as TextView).text.endsWith("1 товар") }
        (sheet.find(R.id.et_products_filter_price_from) as TextView).text = "40000"
        (sheet.find(R.id.et_products_filter_price_to) as TextView).apply { text = "60000"; onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // Polls the log until a catalog request with the new upper bound arrives.
        waitUntil("the new price sent") { server.log.any { "/catalog/" in it && "price_max=60000.0" in it } }
        // The latest request with the new price still carries a colour parameter.
        assertTrue(server.log.last { "/catalog/" in it && "price_max=60000.0" in it }.contains("color[]="))
    }
}
