/*
 * Launches the app under Robolectric, with native graphics on a 360 by 640 dp screen, and reports
 * where it ends up. The launcher intent, optionally carrying a deep link from a system property,
 * starts the first activity. The main looper is pumped until every Lottie animation has loaded,
 * for at most 30 seconds, then advanced 6 seconds. After that, each activity the screen started is
 * launched in turn, and the visible texts and a PNG of the window are written out.
 */
package ru.eltalin.obbevex.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import java.time.Duration
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.noArCoreInstallService

/**
 * The start command (not part of `mvn test`: its name doesn't end in Test):
 *
 *     mvn -B test -Dtest=AppStart [-Dobbevex.deeplink=obbevex://basket]
 *
 * Starts the server stand-in and points the app at it, launches the manifest's launcher activity
 * (with the deep link, if given, as the intent's data), lets the splash's delay pass, then prints
 * the texts the screen shows, top to bottom, and saves a screenshot of it as
 * target/screenshots/start.png (or the path in -Dobbevex.screenshot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
    }

    @Test
    fun start() {
        println("Server stand-in: ${standIn.server.url}")
        val context = RuntimeEnvironment.getApplication()
        noArCoreInstallService()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // A blank property counts as absent and leaves the intent without data.
        System.getProperty("obbevex.deeplink")?.takeIf { it.isNotBlank() }?.let { launch.data = Uri.parse(it) }
        println("Launching ${launch.component?.className} ${launch.data ?: ""}")

        var activity = launchActivity(launch)
        // The splash starts its delay once its animation has loaded; then each activity the screen
        // starts is launched in turn, as the system would.
        val deadline = System.currentTimeMillis() + 30_000
        // Idling runs the posted main-thread work, and the short sleep gives animation loading on
        // other threads time to finish before the next check.
        while (activity.window.decorView.findAnimationLoading() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Advancing the paused clock by 6 seconds fires delayed posts, such as the splash's delay,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        while (true) {
            // Robolectric records started intents instead of launching them. Each one is taken off
            // the queue and set up, and the loop ends when none is left, so a chain of screens
            // ends on the last one.
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = launchActivity(next)
            shadowOf(Looper.getMainLooper()).idle()
        }

        println("Screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        visibleTexts(root).forEach { println("  $it") }

        val file = File(System.getProperty("obbevex.screenshot") ?: "target/screenshots/start.png")
        file.absoluteFile.parentFile.mkdirs()
        // At xhdpi (2 pixels per dp), a 360 by 640 dp window gives a bitmap of 720 by 1280.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${root.width}x${root.height})")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): Activity {
        // The activity class is loaded by name, so any activity the app starts can be built, not
        // just a type known here.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** True while a Lottie animation on the screen has not loaded yet. */
    private fun View.findAnimationLoading(): Boolean = when (this) {
        is LottieAnimationView -> composition == null
        is ViewGroup -> (0 until childCount).any { getChildAt(it).findAnimationLoading() }
        else -> false
    }

    /** The non-empty texts of the shown text views, top to bottom, then left to right. */
    private fun visibleTexts(root: View): List<String> {
        val found = mutableListOf<Triple<Int, Int, String>>()
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is hidden, so a hidden group's
            // children are skipped as well.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) {
                // Index 1 holds y and index 0 holds x, so the sort below orders by row first, then
                // by column.
                val location = IntArray(2).also { view.getLocationOnScreen(it) }
                found += Triple(location[1], location[0], view.text.toString())
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }
}
