/*
 * Feeds a RemoteMessage straight into the app's messaging service, takes the single notification
 * it posts, and builds MainActivity from that notification's content intent. Each push test then
 * checks where that tap lands: the news article, the web screen with the payload's URL, or the
 * home screen when linkId is an array instead of a string. The payload's linkType decides which of
 * these paths is taken. The last test writes a file into the app's external Pictures folder and
 * reads it back through FileProvider, which checks the authority and the path mapping.
 */
package ru.eltalin.obbevex.presentation.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.noArCoreInstallService
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** The push service (a Mindbox push opens MainActivity on its link's screen) and MyFileProvider. */
@RunWith(RobolectricTestRunner::class)
class PushEntryPointsTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    /**
     * Stored once per instance; JUnit makes a new instance for each test, so this is that test's
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A Mindbox push with this payload, received and its notification tapped: the main screen it opens. */
    private fun tapPush(payload: String): MainActivity {
        noArCoreInstallService()
        // The data map carries the notification's title and message; payload is a JSON string
        // whose linkType and target fields choose the screen.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
            mapOf(
                "uniqueKey" to "push-1",
                "title" to "Spring sale",
                "message" to "Up to 30% off",
                "clickUrl" to "https://mindbox.ru/sale",
                "payload" to payload,
            )
        ).build()
        // The service is created and called directly, so no Firebase delivery is involved.
        Robolectric.buildService(MindboxFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        // single() fails if the message posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Spring sale", shadowOf(notification).contentTitle.toString())
        // savedIntent is the Intent the PendingIntent wraps; building the activity from it stands
        // in for the user's tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
    }

    @Test
    fun aPushWithANewsLinkShowsANotificationThatOpensTheArticle() {
        val main = tapPush("""{"linkType":"press","linkId":"n2"}""")
        val navController = (main.supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).navController
        waitUntil("the article") {
            navController.currentDestination?.id == R.id.news_fragment &&
                main.currentScreen().view?.textOf(R.id.tv_news_text)?.isNotEmpty() == true
        }
        assertEquals("Up to 30% off sofas and armchairs until April 9.", main.currentScreen().requireView().textOf(R.id.tv_news_text))
    }

    @Test
    fun aPushWithAUrlOpensItInTheWebScreen() {
        val main = tapPush("""{"linkType":"url","url":"https://obbevex.example/sale/"}""")
        waitUntil("the web screen") { main.currentScreen().view?.findViewById<WebView>(R.id.wv_web) != null }
        assertEquals("https://obbevex.example/sale/", shadowOf(main.currentScreen().requireView().findViewById<WebView>(R.id.wv_web)).lastLoadedUrl)
    }

    @Test
    fun aPushWhosePayloadHasTheWrongShapeLeavesTheHomeScreen() {
        // linkId is a JSON array here instead of a string; the app stays on the home destination
        // rather than crashing.
        val main = tapPush("""{"linkType":"press","linkId":["n2"]}""")
        shadowOf(Looper.getMainLooper()).idle()
        val navController = (main.supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).navController
        assertEquals(R.id.home_fragment, navController.currentDestination?.id)
    }

    @Test
    fun aContentUriForAPhotoTheAppWroteReadsThroughTheProvider() {
        // As the search and review screens do: a photo file in the app's Pictures folder, shared by its content URI.
        val photo = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_1.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeText("jpeg bytes")

        // getUriForFile throws IllegalArgumentException if the authority does not match a declared
        // provider, or if the file lies outside its configured paths.
        val uri = FileProvider.getUriForFile(app, ".obbevex", photo)

        // photos is the segment that the provider's paths give to the app's external Pictures
        // folder.
        assertEquals("content://.obbevex/photos/JPEG_1.jpg", uri.toString())
        assertEquals("jpeg bytes", app.contentResolver.openInputStream(uri)!!.reader().use { it.readText() })
    }
}
