/*
 * Shared helpers for Robolectric screen tests that run against a StubServer. StandIn starts the
 * server and publishes its address in a system property before a test class runs, so the app built
 * afterwards talks to it. launchMain and signIn both first make the install-service binding fail.
 * navHost, open and currentScreen reach the NavHostFragment in fcv_main and its top destination,
 * and waitUntil polls a condition while it pumps the paused main looper.
 */
package ru.eltalin.obbevex.presentation.main.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.main.MainActivity
import stubs.server.StubServer
import su.ias.obbevex.R

/**
 * The content and support screens' tests: the main screen, a destination of its graph
 * opened as the code opens it (with "args"), and waiting for the stand-in's answers, which arrive
 * on the app's background threads.
 */
object ContentTestSupport {

    /** The server stand-in of a test class (its @ClassRule): the app is pointed at it. */
    class StandIn : ExternalResource() {
        val server = StubServer()
        override fun before() {
            // start() returns the base URL, which must be in the property before the app reads it;
            // the rule runs before any test of the class.
            System.setProperty("obbevex.api.url", server.start())
        }
        override fun after() = server.close()
    }

    /** The main screen, opened with [link] (a deep link the app handles) as its intent's data when given. */
    fun launchMain(link: String? = null): MainActivity {
        noArCoreInstallService()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(link?.let(Uri::parse))
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the nav graph and the deep link are handled before this returns.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Play's install service (which ARCore's availability check binds) isn't here: bindService fails, as on a phone without it. */
    fun noArCoreInstallService() =
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment

    fun MainActivity.open(destinationId: Int, args: Parcelable? = null): Fragment {
        // Arguments are wrapped under the key "args"; null args navigate with no bundle at all.
        navHost().navController.navigate(destinationId, args?.let { bundleOf("args" to it) })
        idle()
        return currentScreen()
    }

    /**
     * The primary navigation fragment is the destination on top; !! fails when the nav host has
     * none.
     */
    fun MainActivity.currentScreen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(what: String = "the screen", done: () -> Boolean) {
        // The deadline is 30 s of wall-clock time, while each round advances the looper's virtual
        // clock by 10 ms and sleeps 10 ms of real time so that background threads can post their
        // results.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            // The app's clock runs on while the test waits (delays, countdowns).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun View.textOf(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The rows a list shows, laid out. */
    fun RecyclerView.rows(): List<View> {
        // The width is exactly 1080 px and the height at most 4000 px, so the children returned
        // are only the rows that fit in that height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Signs in with e-mail and password as the sign-in screen does, and loads the profile. */
    fun signIn(email: String, password: String) = runBlocking {
        noArCoreInstallService()
        val repository = (RuntimeEnvironment.getApplication() as App).userDataRepository
        // The repository authorizes, saves, then reads back; the !! fails the sign-in if no user
        // info was stored.
        repository.saveUserInfo(repository.authorizeByEmail(AuthorizationEmailRequest(email, password, 1L)))
        repository.getUserInfo()!!
    }
}
