/*
 * Exercises the basket and favourites tabs of MainActivity under Robolectric against the StandIn
 * server, which the whole class shares. Most tests sign in as the user:1001 account, switch tabs
 * with tab, force list layout with rows, and poll with waitUntil until the views and the server's
 * store agree. The app keeps sending basket requests after each change. settle therefore waits for
 * the server log to go quiet, both before clear empties the store and between steps inside a test.
 * Totals are checked through the app's own formatWithSpaces, so the assertions follow its number
 * formatting.
 */
package ru.eltalin.obbevex.presentation.main.basket

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.badge.BottomNavigationBadges
import app.format.FloatFormatsKt
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J28 basket, J29 add to basket (with the tab badge), J30 favourites, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BasketTest {

    companion object {
        /**
         * A class rule on a static getter, so one server runs for all tests in the class.
         */
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    /**
     * The store's key for the account that signIn uses. The baskets and favourites below are
     * looked up by it.
     */
    private val anna = "user:1001"

    @Before
    fun clear() {
        // The last case's app may still be sending its basket; the server is cleared after it.
        settle()
        // Only baskets and favourites are emptied. The store's other data stays the same from test
        // to test.
        with(server.store) { baskets.clear(); favorites.clear() }
    }

    /** Until the app has sent nothing for half a second (the tab reloads the basket after each change), as a user pauses. */
    private fun settle() {
        // seen starts at -1, so the first pass always records the log size and starts the quiet
        // period afresh.
        var seen = -1
        var quietSince = System.currentTimeMillis()
        // Each pass idles the main looper by 10 ms of shadow time and sleeps 10 ms of real time,
        // so network replies can arrive and their callbacks run. Any new log entry resets
        // quietSince, so the loop returns only after 500 ms of wall time with no new request.
        while (System.currentTimeMillis() - quietSince < 500) {
            if (server.log.size != seen) { seen = server.log.size; quietSince = System.currentTimeMillis() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun MainActivity.tab(id: Int): View {
        // Clicks the tab's item in the bottom navigation, then drains the main looper so the
        // navigation completes. It returns the view of the fragment that the NavHostFragment now
        // holds as primary; the !! fails the test if there is none.
        findViewById<BottomNavigationView>(R.id.bnv_main)!!.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** The list's rows that have a view with this id, laid out. */
    private fun View.rows(listId: Int, rowViewId: Int): List<View> {
        val list = findViewById<RecyclerView>(listId)!!
        // Measuring and laying out the list directly makes it bind its rows now, at 1080 px wide
        // and up to 6000 px tall. Rows below that height are not created, so they are not
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 6000)
        // Children without a view of rowViewId are dropped, so only rows of the wanted kind
        // remain.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(rowViewId) != null }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Anna's basket tab with one of each armchair (Nord and Lounge), shown. */
    private fun armchairsInTheBasket(): View {
        // Both items are in the store before sign-in, so the basket's first load already shows two
        // rows.
        server.store.basketOf(anna).putAll(mapOf("i301" to 1, "i401" to 1))
        signIn("anna@example.com", "anna12345")
        val basket = launchMain().tab(R.id.basket_fragment)
        waitUntil("the basket") { basket.rows(R.id.rv_basket_products, R.id.tv_basket_product_title).size == 2 }
        return basket
    }

    /** The basket's row of the product whose title starts with [name]. */
    private fun View.product(name: String): View =
        rows(R.id.rv_basket_products, R.id.tv_basket_product_title).first { it.text(R.id.tv_basket_product_title).startsWith(name) }

    /**
     * Uses the app's own formatter plus the rouble sign. For example, 15990f + 22990f = 38980f
     * becomes the formatter's text for 38980 followed by " ₽".
     */
    private fun rub(sum: Float) = "${FloatFormatsKt.formatWithSpaces(sum)} ₽"

    @Test
    fun productsAddedFromFavouritesAreInTheBasketWithTheBadgeAndTheServersTotal() {
        // Both items start as server favourites, so the favourites tab shows two rows, each with a
        // basket button.
        server.store.favoritesOf(anna).addAll(listOf("i301", "i401"))
        signIn("anna@example.com", "anna12345")
        val main = launchMain()
        val favorites = main.tab(R.id.favorites_fragment)
        waitUntil("the favourites") { favorites.rows(R.id.rv_favorites, R.id.btn_favorite_basket).size == 2 }
        favorites.rows(R.id.rv_favorites, R.id.btn_favorite_basket)[0].findViewById<View>(R.id.btn_favorite_basket)!!.performClick()
        // The second click happens only after the server holds the first item.
        waitUntil("the first product in the basket") { server.store.basketOf(anna).size == 1 }
        favorites.rows(R.id.rv_favorites, R.id.btn_favorite_basket)[1].findViewById<View>(R.id.btn_favorite_basket)!!.performClick()
        waitUntil("both products in the basket") { server.store.basketOf(anna).keys == setOf("i301", "i401") }

        val basket = main.tab(R.id.basket_fragment)
        waitUntil("the basket") { basket.rows(R.id.rv_basket_products, R.id.tv_basket_product_title).size == 2 }
        val titles = basket.rows(R.id.rv_basket_products, R.id.tv_basket_product_title).map { it.text(R.id.tv_basket_product_title) }
        assertTrue(titles.toString(), titles.any { it.startsWith("Armchair Nord") } && titles.any { it.startsWith("Armchair Lounge") })
        // One of each item, so the total is the sum of the two prices.
        assertEquals(rub(15990f + 22990f), basket.text(R.id.tv_basket_info_total))
        val tabs = main.findViewById<BottomNavigationView>(R.id.bnv_main)!!
        // After two single adds the badge shows 2.
        waitUntil("the badge") { BottomNavigationBadges.getBadgeView(tabs, R.id.basket_fragment)?.text == "2" }
    }

    @Test
    fun aQuantityChangeAndARemovalReachTheServersBasket() {
        val basket = armchairsInTheBasket()
        // This is a lambda rather than a stored row, because the list rebinds after each change
        // and a recycled row view may then show another product.
        val nord = { basket.product("Armchair Nord") }
        nord().findViewById<View>(R.id.btn_basket_product_increase)!!.performClick()
        waitUntil("two of Nord") { server.store.basketOf(anna)["i301"] == 2 }
        assertEquals("2", nord().text(R.id.tv_basket_product_quantity))
        assertEquals(rub(2 * 15990f + 22990f), basket.text(R.id.tv_basket_info_total))
        // Lets the reload after the increase finish before the next change.
        settle()

        basket.product("Armchair Lounge").findViewById<View>(R.id.btn_basket_product_remove)!!.performClick()
        // The remaining basket holds only the item that was increased, still with a quantity of
        // two.
        waitUntil("Lounge removed") { server.store.basketOf(anna) == mapOf("i301" to 2) }
        assertEquals(1, basket.rows(R.id.rv_basket_products, R.id.tv_basket_product_title).size)
    }

    @Test
    fun aFavouriteMarkedInTheBasketIsInTheFavouritesTabUntilItIsTakenOut() {
        // A single item, so the basket shows exactly one row with a favourite icon.
        server.store.basketOf(anna)["i501"] = 1
        signIn("anna@example.com", "anna12345")
        val main = launchMain()
        val basket = main.tab(R.id.basket_fragment)
        waitUntil("the basket") { basket.rows(R.id.rv_basket_products, R.id.iv_basket_product_favorite).size == 1 }
        basket.rows(R.id.rv_basket_products, R.id.iv_basket_product_favorite)[0].findViewById<View>(R.id.iv_basket_product_favorite)!!.performClick()
        waitUntil("the favourite on the server") { server.store.favoritesOf(anna).contains("i501") }

        val favorites = main.tab(R.id.favorites_fragment)
        waitUntil("the favourite listed") { favorites.rows(R.id.rv_favorites, R.id.tv_favorite_name).size == 1 }
        assertEquals("Bed Dream 160x200", favorites.rows(R.id.rv_favorites, R.id.tv_favorite_name)[0].text(R.id.tv_favorite_name))
        favorites.rows(R.id.rv_favorites, R.id.btn_favorite_delete)[0].findViewById<View>(R.id.btn_favorite_delete)!!.performClick()
        // The empty-state view is checked along with the store, which proves the tab has refreshed
        // and not only the server.
        waitUntil("the favourite gone") { server.store.favoritesOf(anna).isEmpty() && favorites.findViewById<View>(R.id.v_empty)!!.visibility == View.VISIBLE }
        assertEquals(0, favorites.rows(R.id.rv_favorites, R.id.tv_favorite_name).size)
    }

    @Test
    fun anEmptyBasketShowsItsEmptyStateWithoutTotalsAndItsButtonOpensTheCatalog() {
        signIn("anna@example.com", "anna12345")
        val main = launchMain()
        val basket = main.tab(R.id.basket_fragment)
        // Nothing is put into the basket, and clear has already emptied the store, so the empty
        // state is shown.
        waitUntil("the empty basket") { basket.findViewById<View>(R.id.v_empty)!!.visibility == View.VISIBLE }
        // With the basket empty, both the totals block and the list are GONE, not just left empty.
        assertEquals(View.GONE, basket.findViewById<View>(R.id.v_basket_info)!!.visibility)
        assertEquals(View.GONE, basket.findViewById<View>(R.id.rv_basket_products)!!.visibility)
        basket.findViewById<View>(R.id.btn_empty_basket_to_catalog)!!.performClick()
        waitUntil("the catalog tab") { main.currentScreen() is CategoriesMainFragment }
    }

    @Test
    fun checkoutAsksASignedOutUserToSignIn() {
        // A guest's favourites are kept on the device; the guest puts one into the basket.
        (RuntimeEnvironment.getApplication() as App).getSharedPreferences("favorites_preferences", 0)
            .edit().putString("favorites_key", "[\"m3\"]").commit()
        // No signIn call here, so the app runs as a guest.
        val main = launchMain()
        val favorites = main.tab(R.id.favorites_fragment)
        waitUntil("the guest's favourite") { favorites.rows(R.id.rv_favorites, R.id.btn_favorite_basket).size == 1 }
        favorites.rows(R.id.rv_favorites, R.id.btn_favorite_basket)[0].findViewById<View>(R.id.btn_favorite_basket)!!.performClick()
        // Drains the main looper so the guest's add is done before the basket tab opens.
        shadowOf(Looper.getMainLooper()).idle()
        val basket = main.tab(R.id.basket_fragment)
        waitUntil("the guest's basket") { basket.rows(R.id.rv_basket_products, R.id.tv_basket_product_title).size == 1 }
        // For a guest, the basket's apply button starts AuthActivity instead of placing an order.
        basket.findViewById<View>(R.id.btn_basket_info_apply)!!.performClick()
        var started: Intent? = null
        waitUntil("the sign-in screen") { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(AuthActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun theConnectionErrorGoesOnceTheBasketShowsAgain() {
        val basket = armchairsInTheBasket()
        // Settling first stops a reload left over from setup from running while the server is
        // offline.
        settle()
        val error = basket.findViewById<View>(R.id.v_io_exception)!!
        // Only the removal is attempted while offline. The finally block brings the server back
        // even if the wait fails, so later tests still have a working server.
        server.offline = true
        try {
            basket.product("Armchair Lounge").findViewById<View>(R.id.btn_basket_product_remove)!!.performClick()
            waitUntil("the connection error") { error.visibility == View.VISIBLE }
        } finally {
            server.offline = false
        }

        basket.product("Armchair Nord").findViewById<View>(R.id.btn_basket_product_increase)!!.performClick()
        // The wait needs both the server's basket and a hidden error, so the error is shown to
        // clear only after a request succeeds.
        waitUntil("the basket without the error") { server.store.basketOf(anna) == mapOf("i301" to 2) && error.visibility == View.GONE }
        assertEquals("2", basket.product("Armchair Nord").text(R.id.tv_basket_product_quantity))
    }
}
