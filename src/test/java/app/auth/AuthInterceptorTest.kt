/*
 * Checks what happens when the server stops accepting a session. The test signs in, makes one
 * successful call, then wipes the server's sessions. The next call must fail as unauthorised and
 * log the user out, and the call after that must go out as a guest. It runs under Robolectric,
 * using the app's own API client against the StandIn server rule.
 */
package app.auth

import app.data.LogoutState
import app.data.OrderRepositoryImpl
import app.error.ApiException
import app.error.UnauthorizedException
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
import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn

/** The unauthorised answers, through the app's API client (app.base.HiltComponents) and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val users get() = app.userDataRepository

    /**
     * Reads the private appServiceProvider field of the app's component by reflection, so the
     * repository uses the same service client as the app.
     */
    @Suppress("UNCHECKED_CAST")
    private fun orders() = app.generatedComponent().let { component ->
        OrderRepositoryImpl((component.javaClass.getDeclaredField("appServiceProvider").apply { isAccessible = true }.get(component) as Provider<AppServiceProvider>).get())
    }

    @Test
    fun aSessionTheServerRefusesLogsTheUserOutAndTheCallFailsUnauthorised() = runBlocking {
        users.saveUserInfo(users.authorizeEmail(AuthorizationEmailRequest("anna@example.com", "anna12345", 1L)))
        val orders = orders()
        orders.fetchOrdersHistory()

        // Clearing the server's sessions turns the saved token into one the server refuses.
        standIn.server.store.sessions.clear()
        assertThrows(UnauthorizedException::class.java) { runBlocking { orders.fetchOrdersHistory() } }
        assertFalse(users.hasCredentials())
        assertEquals(LogoutState.REQUESTED, users.logoutState.value)

        // Signed out, the next call goes as a guest's: the server's refusal is an ApiException with its text.
        val guest = assertThrows(ApiException::class.java) { runBlocking { orders.fetchOrdersHistory() } }
        assertEquals("Sign in to continue", guest.message)
        // The guest call created no new session on the server.
        assertTrue(standIn.server.store.sessions.isEmpty())
    }
}
