/*
 * Exercises the data repositories end to end under Robolectric. Each repository is taken from the
 * app's component, so real networking and interceptors talk to the StandIn server. The tests share
 * that server's state through the class rule, so a test that depends on baskets, favourites or
 * orders resets them first.
 */
package app.data

import app.auth.AppServiceProvider
import app.error.ApiException
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationPhoneRequest
import ru.eltalin.obbevex.domain.models.profile.RegisterRequest
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn

/**
 * The repositories the jobs rest on, as the app's component makes them (real Retrofit, OkHttp and
 * interceptors), against the server stand-in; region 1 (Moscow).
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    private val store get() = standIn.server.store
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val users get() = app.userDataRepository

    /** A singleton of the app's component (app.base.HiltComponents.SingletonCImpl), by its provider's name. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> singleton(provider: String): T = app.generatedComponent().let { component ->
        (component.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(component) as Provider<T>).get()
    }

    /**
     * Signs in by e-mail and saves the returned info, so later calls carry the session.
     */
    private fun signInAnna() = runBlocking { users.saveUserInfo(users.authorizeEmail(AuthorizationEmailRequest("anna@example.com", "anna12345", 1L))) }

    @Test
    fun aNewPhoneSignsUpWithTheSmsCodeAndATakenEmailIsRefusedWithTheServersText() = runBlocking {
        // No code: the server sends one; with it, a new phone gets an account and a session.
        val asked = users.authorizePhone(AuthorizationPhoneRequest(null, "+7 926 555 44 33", "phone", 1L))
        // With no code in the request the reply carries no password, and nothing is saved yet.
        assertTrue(asked.password.isNullOrBlank())
        assertFalse(users.hasCredentials())
        // The code is looked up under the normalised number, although the first request sent it
        // with spaces.
        val code = store.issuedCode("+79265554433")!!
        users.saveUserInfo(users.authorizePhone(AuthorizationPhoneRequest(code, "+79265554433", "phone", 1L)))
        assertTrue(users.hasCredentials())
        assertEquals("+79265554433", users.userProfile!!.phone)
        // The saved password is the session token; the server maps it to the new user's id.
        assertEquals(store.users.single { it.phone == "+79265554433" }.id, store.sessions[users.authInfo!!.password])

        // An e-mail already in use makes the server refuse registration, and its text becomes the
        // exception message.
        val taken = assertThrows(ApiException::class.java) {
            runBlocking { users.register(RegisterRequest(null, "anna@example.com", false, "Anna", "secret1", null, 1L, false)) }
        }
        assertEquals("A user with this e-mail already exists", taken.message)
    }

    @Test
    fun searchAndTheProductCardShowTheServersProductsAndAnUnknownOneIsAnError() = runBlocking {
        val products: repository.ProductRepository = singleton("productRepositoryProvider")
        // A search for sofa returns two models, compared as a set so that their order does not
        // matter.
        assertEquals(setOf("Sofa Oslo", "Corner sofa Bergen"), products.getCategoryProducts(1L, "sofa").models!!.map { it.name }.toSet())

        // The card of a colour asked for: that item first and as the default.
        val card = products.getProductDetail(1L, "i302")
        assertEquals("Armchair Nord", card.name)
        assertEquals("i302", card.defaultId)
        // The requested item leads the items map, ahead of the model's other colour.
        assertEquals(listOf("i302", "i301"), card.items!!.keys.toList())
        assertEquals("Beige", card.items!!["i302"]!!.colorName)
        assertEquals(15990f, card.items!!["i302"]!!.price)

        // An unknown item id raises an ApiException carrying the server's text.
        val unknown = assertThrows(ApiException::class.java) { runBlocking { products.getProductDetail(1L, "x999") } }
        assertEquals("Product x999 not found", unknown.message)
    }

    @Test
    fun aGuestsBasketAndFavouritesJoinTheUsersOnTheServerOnSignIn() = runBlocking {
        val basket: repository.BasketRepository = singleton("basketRepositoryProvider")
        val favorites: repositories.FavoritesRepository = singleton("favoritesRepositoryProvider")
        // The account's server basket starts with 3 of i301 and no favourites, so the merge has
        // something to add to.
        store.basketOf("user:1001").apply { clear(); put("i301", 3) }
        store.favoritesOf("user:1001").clear()

        // As a guest both stay on the device.
        basket.saveBasket(1L, mapOf("i301" to 2, "i501" to 1))
        favorites.updateFavorites(1L, listOf("m3"), true)
        assertEquals(listOf("Armchair Nord"), favorites.productsFlow.value.map { it.modelName })
        assertEquals(mapOf("i301" to 3), store.basketOf("user:1001"))

        signInAnna()
        basket.mergeBasket(1L)
        favorites.syncFavorites(1L)
        // Quantities add up on merge: 3 on the server plus 2 from the guest gives 5 of i301, and
        // i501 joins with 1.
        assertEquals(mapOf("i301" to 5, "i501" to 1), store.basketOf("user:1001"))
        assertEquals(mapOf("i301" to 5, "i501" to 1), basket.basketFlow.value)
        // The server stores the favourite by item id (i301), while the app keys it by model (m3).
        assertEquals(listOf("i301"), store.favoritesOf("user:1001").toList())
        assertEquals(listOf("m3"), favorites.favoriteKeysFlow.value)
    }

    @Test
    fun anOrderOfTheBasketIsInTheHistoryAndMissingBuyerDetailsAreListedInTheError() = runBlocking {
        val orders = OrderRepositoryImpl(singleton<AppServiceProvider>("appServiceProvider"))
        signInAnna()
        // Clears earlier orders so the history holds only the order placed here, then puts one
        // i401 in the basket.
        store.orders.clear()
        store.basketOf("user:1001").apply { clear(); put("i401", 1) }

        val refused = assertThrows(ApiException::class.java) {
            runBlocking { orders.createOrder(1L, OrderRequest().apply { payment = "cash" }) }
        }
        // Each missing buyer field adds its own line to the message, each ending in a space and a
        // newline.
        assertEquals("Enter your name \nEnter a valid phone number \n", refused.message)

        val placed = orders.createOrder(1L, OrderRequest().apply {
            name = "Anna"; phone = "+79161234567"; payment = "cash"
            delivery = UserAddress(null, null, "Moscow", "Tverskaya st.", "10", null, "5", null, null, null, null, null, null)
        })
        val id = placed.orderIds!!.single()
        assertEquals(22990f, placed.totalPrice)
        assertEquals(listOf(id), orders.fetchOrdersHistory().map { it.id })
        val detail = orders.fetchOrderStatus(id)
        // The server joins city, street, house and flat into one delivery line.
        assertEquals("Moscow, Tverskaya st., 10, apt. 5", detail.delivery)
        assertEquals(listOf("Armchair Lounge, Brown" to 1L), detail.items!!.map { it.name to it.quantity })
        // Placing the order empties the account's server basket.
        assertTrue(store.basketOf("user:1001").isEmpty())
    }
}
