/*
 * Drives the checkout screen end to end under Robolectric against the StandIn rule's server. Each
 * test resets that server's store to user 1001 with 1200 bonuses, only address a1 and two basket
 * items, then signs in, launches MainActivity and walks from the basket tab into
 * CreateOrderFragment. The helpers find the current screen through the NavHostFragment's child
 * manager, idle the main looper after each click so posted work runs, and wait for dialogs by tag
 * before reading their views. Assertions read both the views and the server's store, so each test
 * checks what the UI shows and what the app sent.
 */
package ru.eltalin.obbevex.presentation.main.create_order

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.format.FloatFormatsKt
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainFragment
import ru.eltalin.obbevex.presentation.main.profile.ProfileFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/**
 * J31 create order, J32 its dialogs, J33 order success, J34 payment: signed in as the stand-in's
 * Anna (1200 bonuses, one saved address) with two armchairs (15 990 and 22 990) in the basket.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    companion object {
        /**
         * The ClassRule starts one server for the whole class and server reads it each time, so
         * every test shares one store; that is why signInWithTwoArmchairs clears it first.
         */
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    private lateinit var main: MainActivity
    /**
     * The store's basket key for user 1001, whereas users are matched on the bare id "1001".
     */
    private val anna = "user:1001"

    @Before
    fun signInWithTwoArmchairs() {
        with(server.store) {
            // The store lives for the whole class, so orders, baskets and transactions would
            // otherwise carry over, and tests such as the cash one rely on orders.single().
            baskets.clear(); orders.clear(); transactions.clear()
            // Bonuses go back to 1200 because bonusesCannotExceedWhatTheUserHas expects that cap.
            // Addresses are cut back to a1 because the address test adds one and expects 1 and
            // then 2.
            users.first { it.id == "1001" }.apply { bonuses = 1200; addresses.retainAll { it.id == "a1" } }
        }
        // One each of i301 and i401 gives the 15990 + 22990 = 38980 total that the tests check.
        server.store.basketOf(anna).putAll(mapOf("i301" to 1, "i401" to 1))
        // Sign-in runs before launchMain so the app starts with the user's session.
        signIn("anna@example.com", "anna12345")
        main = launchMain()
    }

    /**
     * The fragments inside the main nav host; the checkout's dialogs are added to this manager, so
     * dialog(tag) looks them up here.
     */
    private val screens: FragmentManager
        get() = (main.supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).childFragmentManager

    /**
     * The primary navigation fragment is the screen on top; requireView throws if it has no view
     * yet.
     */
    private fun screen(): View = screens.primaryNavigationFragment!!.requireView()

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        // Idling the main looper runs what the click posted, such as navigation or dialog commits,
        // before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    /** A dialog of the checkout, once shown: its view, or its dialog's for an alert-style one. */
    private fun dialog(tag: String): View {
        var shown: DialogFragment? = null
        // Keeps the fragment while polling, and waits until its dialog is actually showing, not
        // merely added.
        waitUntil(tag) { (screens.findFragmentByTag(tag) as DialogFragment?)?.also { shown = it }?.dialog?.isShowing == true }
        // A DialogFragment that inflates a view has one; one that only builds a Dialog has none,
        // so that dialog's window decor view is searched instead.
        return shown!!.view ?: shown!!.dialog!!.window!!.decorView
    }

    private fun rows(root: View, listId: Int): List<View> {
        val list = root.findViewById<RecyclerView>(listId)!!
        // A RecyclerView creates its children only after measure and layout. These bounds of 1080
        // by at most 4000 px leave room for every row of these short lists, so childCount equals
        // the number of rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Formats a sum the way the app does, with formatWithSpaces and the rouble sign, so totals
     * compare as text.
     */
    private fun rub(sum: Float) = "${FloatFormatsKt.formatWithSpaces(sum)} ₽"

    /** From the basket tab to the checkout, which opens with the user's details. */
    private fun openCheckout(): View {
        click(main.findViewById<BottomNavigationView>(R.id.bnv_main)!!, R.id.basket_fragment)
        // Both basket rows must be bound before the apply button is pressed.
        waitUntil("the basket") { rows(screen(), R.id.rv_basket_products).size >= 2 }
        click(screen(), R.id.btn_basket_info_apply)
        // A non-empty total marks that the checkout has loaded its data.
        waitUntil("the checkout") { screens.primaryNavigationFragment is CreateOrderFragment && text(screen(), R.id.tv_basket_info_total).isNotEmpty() }
        // The phone field being filled shows that the user's profile has arrived.
        waitUntil("the user's phone") { text(screen(), R.id.et_create_order_user_phone) == "+7 (916) 123 45 67" }
        return screen()
    }

    private fun pick(root: View, tag: String, listId: Int, row: (View) -> Boolean, checkId: Int, readyId: Int) {
        val sheet = dialog(tag)
        // Checks the radio of the first row the predicate accepts; first throws
        // NoSuchElementException if no row matches.
        rows(sheet, listId).first(row).findViewById<View>(checkId)!!.performClick()
        // The ready button closes the sheet and hands the choice back to the checkout.
        click(sheet, readyId)
    }

    private fun chooseAddressAndPayType(checkout: View, payType: String) {
        click(checkout, R.id.btn_create_order_delivery_address)
        // With only address a1 left, { true } picks it.
        pick(checkout, "DELIVERY_ADDRESSES_DIALOG", R.id.rv_delivery_addresses, { true }, R.id.rb_delivery_address, R.id.btn_delivery_addresses_ready)
        click(checkout, R.id.et_create_order_pay_type)
        // Pay types are matched on the radio's label, so payType must equal the shown text
        // exactly.
        pick(checkout, "PAY_TYPES_DIALOG", R.id.rv_pay_types_list, { text(it, R.id.rb_pay_type) == payType }, R.id.rb_pay_type, R.id.btn_pay_type_ready)
        assertEquals(payType, text(checkout, R.id.et_create_order_pay_type))
    }

    @Test
    fun anOrderPaidInCashIsPlacedWithTheServersNumberAndTheBasketEmptied() {
        // With rateApp true, leaving the success dialog for the catalog asks for a rating, as
        // checked below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("rateApp" to true))
        val checkout = openCheckout()
        // 38980 in all, since no coupon or bonuses are applied yet.
        assertEquals(rub(15990f + 22990f), text(checkout, R.id.tv_basket_info_total))
        chooseAddressAndPayType(checkout, "Cash or card on delivery")
        assertTrue(text(checkout, R.id.tv_create_order_delivery_address).startsWith("Moscow, Tverskaya st., 10"))
        // The same apply button now places the order.
        click(checkout, R.id.btn_basket_info_apply)

        val success = dialog("CREATE_ORDER_SUCCESS_DIALOG")
        // The order is read from the server's store, so its count is polled rather than read once.
        waitUntil("the order") { server.store.orders.size == 1 }
        val order = server.store.orders.single()
        assertEquals("cash", order.payment)
        // The message ends with the id the server gave the order, so the app shows the server's
        // number.
        assertEquals("Anna Petrova, спасибо за заказ! № ${order.id}", text(success, R.id.tv_create_order_success_desc).trim())
        assertTrue(server.store.basketOf(anna).isEmpty())

        // On the way to the catalog the app asks for a rating (Remote Config's "rateApp"); then the catalog tab opens.
        click(success, R.id.btn_create_order_success_negative)
        // CUSTOM_ALERT_DIALOG is a shared alert; its title is what identifies the rating prompt.
        val rate = dialog("CUSTOM_ALERT_DIALOG")
        assertEquals("Вам нравится приложение?", text(rate, R.id.tv_alert_title))
        click(rate, R.id.btn_alert_positive)
        waitUntil("the catalog tab") { screens.primaryNavigationFragment is CategoriesMainFragment }
    }

    @Test
    fun theSuccessDialogsProfileButtonOpensTheProfileTab() {
        // rateApp false keeps the rating prompt out of this path.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("rateApp" to false))
        val checkout = openCheckout()
        chooseAddressAndPayType(checkout, "Cash or card on delivery")
        click(checkout, R.id.btn_basket_info_apply)
        // The positive button leads to the profile tab.
        click(dialog("CREATE_ORDER_SUCCESS_DIALOG"), R.id.btn_create_order_success_positive)
        waitUntil("the profile tab") { screens.primaryNavigationFragment is ProfileFragment }
    }

    @Test
    fun anAddressAddedInTheAddressDialogIsListed() {
        click(openCheckout(), R.id.btn_create_order_delivery_address)
        val list = dialog("DELIVERY_ADDRESSES_DIALOG")
        assertEquals(1, rows(list, R.id.rv_delivery_addresses).size)
        click(list, R.id.tv_delivery_addresses_add)
        // The add form is a child of the address list's fragment, so it is found in that
        // fragment's child manager, not in screens.
        val form = (screens.findFragmentByTag("DELIVERY_ADDRESSES_DIALOG") as DialogFragment).childFragmentManager
            .findFragmentByTag("DELIVERY_ADDRESS_DIALOG")!!.requireView()
        form.findViewById<EditText>(R.id.et_delivery_address_city)!!.setText("Kazan")
        form.findViewById<EditText>(R.id.et_delivery_address_street)!!.setText("Baumana st.")
        form.findViewById<EditText>(R.id.et_delivery_address_building)!!.setText("5")
        click(form, R.id.btn_delivery_address_ready)
        // The new address is listed second, after a1.
        waitUntil("the new address listed") { rows(list, R.id.rv_delivery_addresses).size == 2 }
        assertEquals("Kazan, Baumana st., 5", text(rows(list, R.id.rv_delivery_addresses)[1], R.id.rb_delivery_address))
        // The server stored the new address for user 1001 as well.
        assertEquals(2, server.store.users.first { it.id == "1001" }.addresses.size)
    }

    @Test
    fun aKnownCouponLowersTheTotalAndAnUnknownOneShowsTheError() {
        val checkout = openCheckout()
        // Each code goes through its own sheet, opened from the coupon field and closed by its
        // ready button.
        fun coupon(code: String) {
            click(checkout, R.id.et_create_order_coupon)
            val sheet = dialog("ORDER_COUPON_DIALOG")
            sheet.findViewById<EditText>(R.id.et_order_coupon)!!.setText(code)
            click(sheet, R.id.btn_order_coupon_ready)
        }
        coupon("SALE10")
        // SALE10 takes 10% off each item: 15990 becomes 14391 and 22990 becomes 20691, 35082 in
        // all.
        waitUntil("the coupon's total") { text(checkout, R.id.tv_basket_info_total) == rub(14391f + 20691f) }
        assertEquals("SALE10", text(checkout, R.id.et_create_order_coupon))
        coupon("NOPE")
        // The error appears in a popup window; viewTexts gathers every TextView text in its
        // content to find the message.
        waitUntil("the coupon error") { shadowOf(main.application).latestPopupWindow?.contentView?.let { viewTexts(it) }.orEmpty().contains("Купон не подходит к этому заказу") }
        // A refused coupon leaves the full 38980, not the SALE10 total.
        assertEquals(rub(15990f + 22990f), text(checkout, R.id.tv_basket_info_total))
    }

    @Test
    fun theWebPaymentsResultPageRecordsTheTransaction() {
        val checkout = openCheckout()
        // This pay type leads to a web payment page once the order is placed.
        chooseAddressAndPayType(checkout, "Telnevel instalments")
        click(checkout, R.id.btn_basket_info_apply)
        click(dialog("CREATE_ORDER_SUCCESS_DIALOG"), R.id.btn_create_order_success_positive)
        // The payment screen is recognised by its WebView, not by its fragment class.
        waitUntil("the payment page") { screens.primaryNavigationFragment?.view?.findViewById<WebView>(R.id.wv_web) != null }
        val web = screen().findViewById<WebView>(R.id.wv_web)!!
        val id = server.store.orders.single().id
        // The page loaded is the server's pay page for this order's id.
        assertEquals(server.url + "pay/$id", shadowOf(web).lastLoadedUrl)
        // The user pays on the page, which ends on its result page.
        val result = server.url + "pay/result_telnevel_transaction.php?orderId=$id&id=tn-$id&operation=pay&reference=ref-$id&success=Y"
        // Hands the result URL to the page's WebViewClient as if the page had navigated there; the
        // server then records transaction tn-<id>.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, result)
        waitUntil("the transaction") { server.store.transactions.any { it.transactionId == "tn-$id" } }
        // After the transaction, the server has the order at status P.
        assertEquals("P", server.store.orders.single().status)
        assertEquals("Заказ оплачен", text(dialog("CUSTOM_ALERT_DIALOG"), R.id.tv_alert_title))
    }

    @Test
    fun anOrderWithoutADeliveryAddressIsRefused() {
        val checkout = openCheckout()
        click(checkout, R.id.et_create_order_pay_type)
        // Only the pay type is chosen; the delivery address stays empty.
        pick(checkout, "PAY_TYPES_DIALOG", R.id.rv_pay_types_list, { true }, R.id.rb_pay_type, R.id.btn_pay_type_ready)
        click(checkout, R.id.btn_basket_info_apply)
        // The refusal is a popup, found the same way as the coupon error.
        waitUntil("the refusal") { shadowOf(main.application).latestPopupWindow?.contentView?.let { viewTexts(it) }.orEmpty()
            .contains("Заполните обязательные поля: адрес доставки") }
        // No order reached the server.
        assertTrue(server.store.orders.isEmpty())
    }

    @Test
    fun bonusesCannotExceedWhatTheUserHas() {
        val checkout = openCheckout()
        click(checkout, R.id.et_create_order_bonuses)
        val sheet = dialog("ORDER_BONUSES_DIALOG")
        // 5000 is more than the 1200 the user holds.
        sheet.findViewById<EditText>(R.id.et_order_bonuses_count)!!.setText("5000")
        click(sheet, R.id.btn_order_bonuses_ready)
        // The field shows the user's whole balance, 1200, not the 5000 that was typed.
        waitUntil("the bonuses applied") { text(checkout, R.id.et_create_order_bonuses) == "1200 бонусов" }
        // 38980 - 1200 = 37780.
        assertEquals(rub(15990f + 22990f - 1200f), text(checkout, R.id.tv_basket_info_total))
    }

    /**
     * Depth-first texts of every TextView under view, hidden ones included; other leaf views add
     * nothing.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
