/*
 * Checks the service pages. The list loaded from the StandIn server shows three titles. A tap on
 * the second opens a page whose WebView receives that page's HTML and base URL, and whose title
 * becomes the activity title. The WebView shadow records the last loadDataWithBaseURL call, so the
 * test reads what was loaded without rendering it.
 */
package ru.eltalin.obbevex.presentation.main.profile.service_info

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J51: the service pages of the region (not the debug ones) and a page's content. */
@RunWith(RobolectricTestRunner::class)
class ServiceInfoTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    @Test
    fun aServicePageShowsItsContent() {
        val main = launchMain()
        val list = main.open(R.id.service_list_fragment).requireView().findViewById<RecyclerView>(R.id.rv_service_info_list)!!
        // Any count above zero ends the wait. The exact titles checked next also fix the count at
        // three.
        waitUntil("the pages") { list.adapter!!.itemCount > 0 }
        val rows = list.rows()
        assertEquals(listOf("Delivery", "Payment", "Returns"), rows.map { it.textOf(R.id.tv_service_info_title) })

        // Index 1 is Payment, so the HTML, base URL and title checked below all belong to that
        // page.
        rows[1].performClick()
        idle()
        // Only the last load is recorded, so the assertions see whatever the page loaded most
        // recently.
        val page = shadowOf(main.currentScreen().requireView().findViewById<WebView>(R.id.wv_service_info)!!).lastLoadDataWithBaseURL
        assertEquals("<p>Pay by card online, in cash or in instalments.</p>", page.data)
        assertEquals("https://obbevex.example/payment/", page.baseUrl)
        assertEquals("Payment", main.title.toString())
    }
}
