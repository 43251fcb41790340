package ru.eltalin.obbevex.presentation.main.web

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import su.ias.obbevex.R

/** J53: the web page loads the url it is opened with, the loader showing meanwhile. */
@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Test
    fun theWebPageLoadsItsUrl() {
        val screen = launchMain().open(R.id.web_fragment, WebVM.WebArgs("https://obbevex.example/delivery/")).requireView()
        val web = screen.findViewById<WebView>(R.id.wv_web)!!
        assertEquals("https://obbevex.example/delivery/", shadowOf(web).lastLoadedUrl)
        assertEquals(true, web.settings.javaScriptEnabled)

        shadowOf(web).webViewClient.onPageStarted(web, "https://obbevex.example/delivery/", null)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.v_loader)!!.visibility)
        shadowOf(web).webViewClient.onPageFinished(web, "https://obbevex.example/delivery/")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.v_loader)!!.visibility)
    }
}
