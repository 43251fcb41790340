/*
 * Checks the newsletter switches against the user record held in the server's store. After signing
 * in, the screen shows the user's e-mail, phone and current subscriptions, and each switch tap
 * changes the matching flag in the store. The test waits on those flags, so it proves each change
 * reached the server, then checks that both switches kept their new state.
 */
package ru.eltalin.obbevex.presentation.main.profile.newsletter

import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J50: subscribing to and unsubscribing from the e-mail and SMS newsletters. */
@RunWith(RobolectricTestRunner::class)
class NewsletterTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    @Test
    fun theSwitchesShowAndChangeTheUsersSubscriptions() {
        val user = signIn("anna@example.com", "anna12345")
        // This is the store's own user object, so its flags change as the server handles the
        // requests.
        val anna = server.store.users.single { it.email == "anna@example.com" }
        // Args gets the value returned by signIn, and the screen shows that user's contacts and
        // subscriptions.
        val screen = launchMain().open(R.id.newsletter_fragment, NewsletterVM.Args("LOGOUT", user)).requireView()
        val email = screen.findViewById<CompoundButton>(R.id.sm_newsletter_email)!!
        val sms = screen.findViewById<CompoundButton>(R.id.sm_newsletter_phone)!!
        assertEquals("anna@example.com", screen.textOf(R.id.tv_newsletter_email))
        assertEquals("+79161234567", screen.textOf(R.id.tv_newsletter_phone))
        // Starting state: e-mail is subscribed and SMS is not.
        assertTrue(email.isChecked)
        assertFalse(sms.isChecked)

        // SMS is turned on first and e-mail off second. Each wait ends before the next tap, so the
        // two requests are never in flight together.
        sms.performClick()
        waitUntil("the SMS subscription") { anna.subscribePhone }
        email.performClick()
        waitUntil("the e-mail unsubscription") { !anna.subscribeEmail }
        assertTrue(sms.isChecked)
        assertFalse(email.isChecked)
    }
}
