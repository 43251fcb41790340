/*
 * Checks the messages screen for a signed-in user. Two messages are listed with unread marks, the
 * screen then marks them read on the server, and reopening the screen shows them read without a
 * second status request. Both checks read the store and request log of the server from the StandIn
 * class rule.
 */
package ru.eltalin.obbevex.presentation.main.profile.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J46: the user's messages, marked read once shown. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }


    /**
     * Returns the visibility of a row's unread indicator: VISIBLE while unread, GONE once read.
     */
    private fun View.unreadMark() = findViewById<View>(R.id.cv_item_notification_new_indicator)!!.visibility

    @Test
    fun messagesAreListedAndMarkedReadAndShowReadWhenOpenedAgain() {
        signIn("anna@example.com", "anna12345")
        val main = launchMain()
        var list = main.open(R.id.notifications_fragment).requireView().findViewById<RecyclerView>(R.id.rv_notifications)!!
        waitUntil("the messages") { list.adapter!!.itemCount == 2 }
        var rows = list.rows()
        // Compared as sets, so the order of the rows does not matter here.
        assertEquals(setOf("Welcome to Obbevex", "Spring sale"), rows.map { it.textOf(R.id.tv_item_notification_title) }.toSet())
        assertTrue(rows.all { it.unreadMark() == View.VISIBLE })
        // The rows first show both as unread. Marking happens afterwards on the server, so the
        // test waits until no message of user:1001 is still unread.
        waitUntil("the read marks") { server.store.messagesOf("user:1001").none { it.unread } }

        // Going back and reopening builds a new fragment, so list and rows are reassigned rather
        // than reused.
        main.onBackPressed()
        list = main.open(R.id.notifications_fragment).requireView().findViewById(R.id.rv_notifications)!!
        waitUntil("the messages") { list.adapter!!.itemCount == 2 }
        rows = list.rows()
        assertTrue(rows.all { it.unreadMark() == View.GONE })
        // Exactly one status request in the whole test: the first visit sends it and the second,
        // with nothing unread, sends none.
        assertEquals(1, server.log.count { it.startsWith("POST /s/api/v10/messageStatus/") })
    }
}
