/*
 * Checks orders reached from the profile. The test adds four orders for user:1001 to the server's
 * store and sees the profile preview three of them while the orders screen lists all four. It then
 * opens the earliest one and checks its number and items. placeOrder builds a complete store order
 * whose items and totals follow the names passed in: each name becomes an item priced 1000 with
 * ids p0, p1 and so on, and the totals are 1000 times the count.
 */
package ru.eltalin.obbevex.presentation.main.profile.orders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltalin.obbevex.domain.models.order.OrderStatusItem
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import ru.eltalin.obbevex.presentation.main.profile.ProfileTest.Companion.profileOf
import ru.eltalin.obbevex.presentation.main.profile.ProfileTest.Companion.tap
import ru.eltalin.obbevex.presentation.main.profile.ProfileTest.Companion.textOf
import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderFragment
import stubs.server.StubStore
import su.ias.obbevex.R

/** J43 orders, J44 order detail. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    /** An order Anna placed earlier, as the stand-in keeps it. */
    private fun placeOrder(id: String, vararg names: String) = standIn.server.store.orders.add(
        StubStore.Order(id, "user:1001", "1001", 1L, LocalDateTime.now(),
            names.mapIndexed { i, name -> OrderStatusItem("p$i", name, 1000f, 1L, null, null) },
            1000f * names.size, 0f, 0f, 1000f * names.size, "cash", "Cash", "Moscow, Tverskaya st., 10", null,
            "Anna", "+79161234567", null, false, 10f, 0.5f, null, 0L, 0L)
    )

    @Test
    fun anOrderMadeEarlierShowsInOrdersAndItsDetailListsItsItems() {
        // Order 501 is added first, with two items and a total of 2000. Orders 502 to 504 follow
        // with one item and 1000 each, so 501 is the oldest of the four.
        placeOrder("501", "Sofa Oslo", "Chair Bergen")
        listOf("502", "503", "504").forEach { placeOrder(it, "Lamp") }
        val main = profileOf()

        // The profile previews the last three orders; the orders screen lists them all.
        val preview = main.findViewById<RecyclerView>(R.id.rv_profile_orders)!!
        // The ?. lets the poll run before the adapter is attached, and the wait ends only at
        // exactly three rows.
        waitUntil("the last orders") { preview.adapter?.itemCount == 3 }
        main.tap(R.id.tv_profile_orders_all)
        val orders = main.currentScreen().requireView().findViewById<RecyclerView>(R.id.rv_orders)!!
        waitUntil("the orders") { orders.adapter?.itemCount == 4 }
        // The last row holds order 501, the first one added, so the list puts newer orders above
        // older ones.
        val first = orders.rows().last()
        assertEquals("№ 501", first.findViewById<TextView>(R.id.tv_order_number)!!.text.toString())

        first.performClick()
        idle()
        // The tap must replace the current screen with the order detail before its fields are
        // read.
        assertTrue(main.currentScreen() is OrderFragment)
        // The detail header puts a word before the number, unlike the list row checked above.
        waitUntil("the order") { main.textOf(R.id.tv_order_number) == "Заказ № 501" }
        val items = main.currentScreen().requireView().findViewById<RecyclerView>(R.id.rv_order_products)!!.rows()
        // The items appear in the order the names were passed to placeOrder.
        assertEquals(listOf("Sofa Oslo", "Chair Bergen"), items.map { it.findViewById<TextView>(R.id.tv_order_product_name)!!.text.toString() })
    }
}
