/*
 * Checks the news screens against the server from the StandIn class rule. The list shows two
 * articles in the asserted order, and a tap on the first opens its article. Opening the article
 * screen directly with an id loads that article. Every check polls the views, because loading is
 * asynchronous.
 */
package ru.eltalin.obbevex.presentation.main.profile.news_list

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM
import su.ias.obbevex.R

/** J47: the news list of the region and an article, from the list and from the "news" link. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    @Test
    fun theListShowsTheNewsNewestFirstAndATapOpensTheArticle() {
        val main = launchMain()
        // open navigates the main activity to the list screen and returns its fragment, whose
        // RecyclerView is read directly.
        val list = main.open(R.id.news_list_fragment).requireView().findViewById<RecyclerView>(R.id.rv_news_list)!!
        // Waits for exactly two items. Reading rows earlier could see an empty or partly filled
        // adapter.
        waitUntil("the news") { list.adapter!!.itemCount == 2 }
        val rows = list.rows()
        assertEquals(listOf("Spring sale", "New shop on Nevsky"), rows.map { it.textOf(R.id.tv_news_title) })

        // The first row is the newest article, Spring sale. Its title also becomes the activity
        // title, as the last assertion checks.
        rows[0].performClick()
        idle()
        val article = main.currentScreen().requireView()
        // The article view is looked up once and then polled, since its text arrives after the
        // screen is shown.
        waitUntil("the article") { article.textOf(R.id.tv_news_text).isNotEmpty() }
        assertEquals("Up to 30% off sofas and armchairs until April 9.", article.textOf(R.id.tv_news_text))
        assertEquals("10 March 2024", article.textOf(R.id.tv_news_date))
        assertEquals("Spring sale", main.title.toString())
    }

    @Test
    fun theNewsLinkOpensItsArticleById() {
        // MainActivity opens the "news" link (obbevex://news?id=n1) at news_fragment with its id.
        val article = launchMain().open(R.id.news_fragment, NewsVM.NewsArgs("n1")).requireView()
        // NewsArgs carries only the id. The text checked below shows the article was loaded by
        // that id.
        waitUntil("the article") { article.textOf(R.id.tv_news_text).isNotEmpty() }
        assertEquals("Our new shop opens on Nevsky prospect.", article.textOf(R.id.tv_news_text))
    }
}
