/*
 * Covers the start from the splash to the main screen, and the bottom navigation. startSplash
 * waits in real time, up to 30 s, for the Lottie composition, because the splash delay only starts
 * once it has loaded. After that, the looper clock is advanced by hand to show that the next
 * activity starts at 5 s and not at 4.9 s. The started intent becomes a MainActivity, whose five
 * tabs, selected item, NavController destination and title are checked. A deep-link intent keeps
 * its data through the splash and selects the basket tab, and back from another tab returns home.
 */
package ru.eltalin.obbevex.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.noArCoreInstallService
import ru.eltalin.obbevex.presentation.splash.SplashActivity
import su.ias.obbevex.R

/** J1 (splash, then the main screen) and J2 (the main screen's bottom navigation). */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    /** Starts the splash and runs it until its animation has loaded (the delay starts then). */
    private fun startSplash(intent: Intent): SplashActivity {
        noArCoreInstallService()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val animation = splash.findViewById<LottieAnimationView>(R.id.lav_splash_container)!!
        // A wall-clock deadline, because the composition loads off the main thread; each pass
        // idles to deliver the result and sleeps to let the loader work. On timeout the splash is
        // returned anyway, and the later assertions fail.
        val deadline = System.currentTimeMillis() + 30_000
        while (animation.composition == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return splash
    }

    /**
     * The nav graph's current destination, read from the NavHostFragment in fcv_main; it is null
     * before a graph is set.
     */
    private fun MainActivity.destinationId() =
        (supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun launcherShowsTheMainScreenWithItsTabsAfterFiveSeconds() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = startSplash(launcher)
        // Nothing has started 4.9 s after the load; 0.1 s more then brings the switch at exactly 5
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_900))
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Robolectric does not start the next activity itself, so the test builds it from the
        // captured intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bnv_main)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(
            listOf("Главная", "Каталог", "Корзина", "Избранное", "Профиль"),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() }
        )
        assertEquals(R.id.home_fragment, tabs.selectedItemId)
        assertEquals(R.id.home_fragment, main.destinationId())
        assertEquals("Главная", main.supportActionBar?.title.toString())
    }

    @Test
    fun aDeepLinkToATabSelectsThatTabAndATabTapAnother() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("obbevex://basket"))
        val splash = startSplash(link)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(splash).nextStartedActivity
        // The splash passes the deep link's data on to the main screen unchanged.
        assertEquals(Uri.parse("obbevex://basket"), next.data)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Idled so that the navigation to the deep link's tab, posted during setup, runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bnv_main)!!
        assertEquals(R.id.basket_fragment, tabs.selectedItemId)
        assertEquals(R.id.basket_fragment, main.destinationId())

        // BottomNavigationView gives each item view its menu item's id, so the tab can be clicked
        // as a user would.
        tabs.findViewById<View>(R.id.favorites_fragment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.favorites_fragment, tabs.selectedItemId)
        assertEquals(R.id.favorites_fragment, main.destinationId())

        // Back from a tab returns to the first tab.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home_fragment, main.destinationId())
        assertEquals(R.id.home_fragment, tabs.selectedItemId)
    }
}
