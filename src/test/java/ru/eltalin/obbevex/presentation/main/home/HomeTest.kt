/*
 * Exercises MainActivity's home screen under Robolectric: the feed lists, the AR label, stories
 * and their read mark, the update offer that Firebase Remote Config drives, and the
 * connection-error and empty-list states. launch writes the region, and optionally saved
 * credentials, into shared preferences before building the activity, so the app starts as an
 * earlier session left it. Checks compare list counts and texts with the server's store and poll
 * with waitUntil, since loading runs off the test thread. After each test the version code goes
 * back to 0, so one test's update offer does not reach the next.
 */
package ru.eltalin.obbevex.presentation.main.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.RegionPreferencesProvider
import app.preferences.StoriesPreferencesProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.ar.ArActivity
import ru.eltalin.obbevex.presentation.ar.ArVM
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.home.stories.StoriesFragment
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.noArCoreInstallService
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import stubs.server.StubServer
import su.ias.obbevex.R

/** J9 home feed, J10 stories, J11 update dialog; then HomeVM's error and empty-list paths. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        /**
         * One server serves the whole class; tests that change it with offline or reseed restore
         * it in finally.
         */
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server

        /**
         * The user's region (Moscow) and, when signedIn, Anna's credentials, as an earlier session left
         * them. The app talks to the stand-in its test class started (the URL is read as the app starts).
         */
        fun launch(signedIn: Boolean = false, region: Boolean = true): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            noArCoreInstallService()
            if (region) {
                // The region is stored as JSON under user_region_key, and commit writes it
                // synchronously so the activity sees it at start.
                RegionPreferencesProvider.getRegionPreferences(app).edit()
                    .putString("user_region_key", """{"id":1,"name":"Moscow","mindbox_area":"Moscow"}""").commit()
            }
            if (signedIn) {
                // Login and password are committed under the keys the app's settings store uses,
                // so the launch starts signed in.
                app.getSharedPreferences("DiskSettingsDataStore", Context.MODE_PRIVATE).edit()
                    .putString("app_login", "anna@example.com").putString("app_pass", "anna12345").commit()
            }
            // setup takes the activity through create, start and resume, so the home fragment
            // exists when it returns.
            return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        }

        /**
         * The top screen of the nav host, or null before navigation sets one.
         */
        fun MainActivity.currentScreen(): Fragment? =
            (supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).childFragmentManager.primaryNavigationFragment

        /**
         * Throws ClassCastException when another screen is on top.
         */
        fun MainActivity.home(): HomeFragment = currentScreen() as HomeFragment

        /**
         * Counts adapter items whether or not they are bound; 0 when no adapter is set.
         */
        fun RecyclerView.count() = adapter?.itemCount ?: 0

        /**
         * Only laid-out positions have a holder, so a position off screen fails on !!.
         */
        fun RecyclerView.childAt(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    }

    @After
    fun resetConfig() {
        // Restores 0 after every test so that the 400000 set by the update test stays with it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("androidAppVersionCode" to 0L))
    }

    @Test
    fun homeShowsTheFeedAndAFavouriteTapReachesTheServer() {
        val home = launch(signedIn = true).home()
        val binding = home.binding
        // The banners, collections and discount lists fill separately, so all three are waited on.
        waitUntil { binding.bannersList.count() > 0 && binding.collectionsList.count() > 0 && binding.discountWeekList.count() > 0 }

        // Only the banners placed on homepage_list are shown.
        assertEquals(server.store.banners.count { it.placement == "homepage_list" }, binding.bannersList.count())
        assertEquals(server.store.stories.size, binding.storiesList.count())
        assertEquals("Hits of the season", binding.collectionsList.childAt(0).findViewById<android.widget.TextView>(R.id.tv_set_title)!!.text)
        // The bonus card is visible with the default seed; with sets and banners emptied it is
        // GONE.
        assertEquals(View.VISIBLE, binding.bonusCardImage.visibility)

        binding.discountWeekList.childAt(0).findViewById<View>(R.id.iv_discount_week_favorite)!!.performClick()
        // The favourite tap reaches the server for user 1001.
        waitUntil { server.store.favoritesOf("user:1001").isNotEmpty() }
    }

    @Test
    fun theArLabelOfAProductOpensItInAr() {
        val main = launch()
        val ar = main.home().binding.arList
        waitUntil { ar.findViewHolderForAdapterPosition(0) != null }
        ar.childAt(0).findViewById<View>(R.id.tv_discount_week_ar)!!.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept the first time it
        // is non-null.
        waitUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(ArActivity::class.java.name, started!!.component!!.className)
        // The product travels in ArVM.Args under the "args" extra.
        val product = started!!.getParcelableExtra<ArVM.Args>("args")!!.productItem
        // The product's item with an AR model, as the server has it.
        assertEquals(true, server.store.products.flatMap { it.items }.single { it.id == product.id }.arModel?.isNotBlank())
    }

    @Test
    fun aStoryOpensTheViewerAndIsMarkedRead() {
        val main = launch()
        val stories = main.home().binding.storiesList
        waitUntil { stories.count() > 0 }

        stories.childAt(0).performClick()
        waitUntil { main.currentScreen() is StoriesFragment }
        // The newest story by date is the first preview, and its id is the one that must be
        // recorded as read.
        val first = server.store.stories.maxByOrNull { it.date!! }!!.id!!
        val read = StoriesPreferencesProvider.getStoriesPreferences(main.application)
        // Read ids are kept as one string under read_stories_key; contains only checks that the id
        // appears in it.
        waitUntil { read.getString("read_stories_key", null)?.contains(first) == true }

        // Going back returns to home, whose stories list binds again.
        main.onBackPressed()
        waitUntil { main.currentScreen() is HomeFragment && main.home().binding.storiesList.count() > 0 }
        val preview = main.home().binding.storiesList.childAt(0)
        // An INVISIBLE new-badge marks the story as read.
        assertEquals(View.INVISIBLE, preview.findViewById<View>(R.id.fl_stories_preview_new)!!.visibility)
    }

    @Test
    fun aNewerVersionInRemoteConfigOffersTheUpdateOnceAndOpensTheStore() {
        // A version code of 400000 counts as newer, so the update dialog is offered.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("androidAppVersionCode" to 400_000L))
        val main = launch()
        val home = main.home()
        waitUntil { home.childFragmentManager.findFragmentByTag("HOME_UPDATE") != null }
        val dialog = home.childFragmentManager.findFragmentByTag("HOME_UPDATE") as androidx.fragment.app.DialogFragment
        // The button lives in the dialog's Dialog, so it is looked up there.
        dialog.dialog!!.findViewById<View>(R.id.btn_update_request_success)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(main).nextStartedActivity
        // The store opens through a market URI for this package.
        assertEquals("market://details?id=${main.packageName}", store.dataString)

        // The same version is not offered again.
        val again = launch().home()
        // A second of idling gives the new home screen time to offer again; the dialog must still
        // be absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, again.childFragmentManager.findFragmentByTag("HOME_UPDATE"))
    }

    @Test
    fun withoutTheServerTheHomeShowsTheConnectionError() {
        // offline is set only for this test, and finally switches it back so later tests still
        // reach the server.
        server.offline = true
        try {
            val home = launch().home()
            waitUntil { home.binding.ioExceptionView.root.visibility == View.VISIBLE }
        } finally {
            server.offline = false
        }
    }

    @Test
    fun emptyListsFromTheServerHideTheirSections() {
        // The default seed with sets and banners replaced by empty arrays.
        val seed = JSONObject(StubServer.defaultSeed()).put("sets", JSONArray()).put("banners", JSONArray())
        server.reseed(seed.toString())
        try {
            val home = launch().home()
            // Once both LiveData values are set, the responses have been handled and the
            // visibilities can be read.
            waitUntil { home.viewModel.setsDataLive.value != null && home.viewModel.arProductsLive.value != null }
            assertEquals(View.GONE, home.binding.collectionsLayout.visibility)
            assertEquals(View.GONE, home.binding.grayLayout.visibility)
            assertEquals(View.GONE, home.binding.bonusCardImage.visibility)
            // The stories list keeps its adapter while the other sections hide.
            assertNotNull(home.binding.storiesList.adapter)
        } finally {
            // Puts the default seed back so later tests see the usual content.
            server.reseed(StubServer.defaultSeed())
        }
    }
}
