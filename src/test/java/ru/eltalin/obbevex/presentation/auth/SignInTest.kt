/*
 * Exercises AuthActivity flows against the class-rule server: phone with SMS code, e-mail with
 * password, sign-up, password recovery, field validation, a wrong code with the resend countdown,
 * and a 401 that signs the user out. Each test builds a fresh host through start(), fills fields
 * by setting their text, then taps and idles the main looper. It then checks two things: the popup
 * message, gathered from every TextView in the latest PopupWindow, and the state left in the app's
 * userDataRepository and the server store.
 */
package ru.eltalin.obbevex.presentation.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.noArCoreInstallService
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J3–J8: the auth host, sign in by e-mail, phone and SMS code, sign up, password recovery. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    /**
     * A getter, so each use reaches the repository of the current test's application.
     */
    private val users get() = (RuntimeEnvironment.getApplication() as App).userDataRepository

    private lateinit var auth: AuthActivity

    /** The auth host as the profile's sign-in button starts it. */
    private fun start(intent: Intent = Intent()) {
        noArCoreInstallService()
        auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
    }

    /**
     * Fails with the view's resource name instead of a bare null, so a missing view is easy to
     * identify.
     */
    private fun view(id: Int): View = auth.findViewById<View>(id) ?: error("no view ${auth.resources.getResourceName(id)}")

    private fun tap(id: Int) {
        view(id).performClick()
        // Idling runs the click's posted work, such as fragment transactions and navigation,
        // before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Setting the text fires any attached TextWatchers; the masked phone number asserted after
     * typing depends on this.
     */
    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
    }

    /**
     * Collects the text of every TextView in depth-first order; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Only the latest popup is read, so an earlier message no longer counts once another popup has
     * replaced it.
     */
    private fun popup(): List<String> =
        shadowOf((RuntimeEnvironment.getApplication() as App)).latestPopupWindow?.contentView?.texts().orEmpty()

    private fun awaitPopup(text: String) = waitUntil("the message \"$text\"") { text in popup() }

    @Test
    fun phoneAndTheSmsCodeSignIn() {
        start()
        tap(R.id.btn_sign_in_email_phone)
        type(R.id.et_sign_in_phone_phone, "9161234567")
        // Ten typed digits become the masked +7 form.
        assertEquals("+7 (916) 123 45 67", (view(R.id.et_sign_in_phone_phone) as TextView).text.toString())
        tap(R.id.btn_sign_in_phone_enter)
        waitUntil("the code screen") { auth.findViewById<View>(R.id.et_send_code_code) != null }
        assertEquals("Код отправлен на номер +7 (916) 123 45 67", (view(R.id.tv_send_code_sub_title) as TextView).text.toString())

        // The code is looked up under the normalised number +79161234567, the form in which the
        // store records it; issuedCode gives null when no code was issued.
        type(R.id.et_send_code_code, server.store.issuedCode("+79161234567")!!)
        tap(R.id.btn_send_code_btn)
        awaitPopup("С возвращением, Anna!")
        assertTrue(users.hasCredentials())
        // The saved authInfo password holds the session token, and the store maps that token to
        // user id 1001.
        assertEquals("1001", server.store.sessions[users.authInfo!!.password])
        // The host finishes after a delay following the greeting; two seconds of looper time
        // covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(auth.isFinishing)
    }

    @Test
    fun emailAndPasswordSignIn() {
        start()
        type(R.id.et_sign_in_email_email, "boris@example.com")
        type(R.id.et_sign_in_email_password, "boris12345")
        tap(R.id.btn_sign_in_email_enter)
        awaitPopup("С возвращением, Boris!")
        assertEquals("1002", server.store.sessions[users.authInfo!!.password])
        assertEquals("Boris", users.userProfile?.firstName)
    }

    @Test
    fun signUpWithANewEmail() {
        start()
        tap(R.id.tv_sign_in_email_offer_to_reg)
        type(R.id.et_sign_up_fio, "Vera")
        type(R.id.et_sign_up_email, "vera@example.com")
        type(R.id.et_sign_up_password, "vera12345")
        tap(R.id.btn_sign_up)
        // Sign-up ends by signing in, and the activity finishing marks that the flow is complete.
        waitUntil("the sign-in after sign-up") { auth.isFinishing }
        val vera = server.store.userByEmail("vera@example.com")!!
        assertEquals(vera.id, server.store.sessions[users.authInfo!!.password])
        assertEquals("Vera", users.userProfile?.firstName)
    }

    @Test
    fun recoveryOfAKnownEmailShowsTheConfirmation() {
        start()
        tap(R.id.tv_sign_in_email_forgot_password)
        type(R.id.et_password_recovery_email, "anna@example.com")
        tap(R.id.btn_password_recovery_send)
        awaitPopup("Пароль отправлен на ваш e-mail")
        // Exactly one recovery request, for the typed address.
        assertEquals(listOf("anna@example.com"), server.store.passwordRestoreRequests)
        waitUntil("the sign-in screen again") { auth.findViewById<View>(R.id.et_password_recovery_email) == null }
    }

    @Test
    fun emptyOrMalformedFieldsShowTheRequiredMessageAndSendNothing() {
        start()
        // A malformed address gets the same required-fields message as an empty one.
        type(R.id.et_sign_in_email_email, "anna@")
        tap(R.id.btn_sign_in_email_enter)
        awaitPopup("Заполните обязательные поля")

        tap(R.id.btn_sign_in_email_phone)
        type(R.id.et_sign_in_phone_phone, "916123")
        tap(R.id.btn_sign_in_phone_enter)
        awaitPopup("Заполните обязательные поля")
        // No code exists for the short number, which shows that nothing was sent to the server.
        assertNull(server.store.issuedCode("+7916123"))
        assertFalse(users.hasCredentials())
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndResendWaitsForTheCountdown() {
        start()
        tap(R.id.btn_sign_in_email_phone)
        type(R.id.et_sign_in_phone_phone, "+7 903 111 22 33")
        tap(R.id.btn_sign_in_phone_enter)
        waitUntil("the code screen") { auth.findViewById<View>(R.id.et_send_code_code) != null }
        val resend = view(R.id.tv_send_code_timer_resend) as TextView
        // The countdown starts at 35 seconds, and the resend link is not clickable while it runs.
        assertEquals("Отправить код повторно через 00:35", resend.text.toString())
        assertFalse(resend.isClickable)

        val first = server.store.issuedCode("+79031112233")!!
        // Picks a code that cannot equal the issued one: 1001 when the real code is 1000,
        // otherwise 1000.
        type(R.id.et_send_code_code, if (first == "1000") "1001" else "1000")
        tap(R.id.btn_send_code_btn)
        awaitPopup("Wrong confirmation code")
        assertFalse(users.hasCredentials())

        // Idling 35 s of looper time runs the whole countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        assertEquals("Отправить код повторно", resend.text.toString())
        // Clearing the codes makes the next check pass only for a newly issued code.
        server.store.phoneCodes.clear()
        tap(R.id.tv_send_code_timer_resend)
        waitUntil("a new code") { server.store.issuedCode("+79031112233") != null }
        // A new countdown has started, so the link is disabled again.
        assertFalse(resend.isClickable)
    }

    @Test
    fun aRefusedSessionSignsOutAndTheHostShowsTheLogoutMessage() {
        // Signs in through the repository without the UI; runBlocking is used because these calls
        // must run inside a coroutine.
        runBlocking { users.saveUserInfo(users.authorizeEmail(AuthorizationEmailRequest("anna@example.com", "anna12345", 1L))) }
        assertTrue(users.hasCredentials())

        // The server no longer knows the session: the main screen's first call that needs the user gets 401.
        server.store.sessions.clear()
        val main = launchMain()
        var started: Intent? = null
        // Only an intent aimed at AuthActivity is captured; any other started intent is popped by
        // nextStartedActivity and dropped.
        waitUntil("the sign-in screen") { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AuthActivity::class.java.name }?.also { started = it } != null }
        assertFalse(users.hasCredentials())

        // The captured intent starts the auth host, so the logout message appears in that host.
        start(started!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("Сессия истекла. Войдите снова" in popup())
    }
}
