/*
 * Drives the AR flow under Robolectric against the server held by the StandIn class rule.
 * ArActivity is started either from a product card or from an intent built by ArVM.createIntent.
 * launchAr builds that activity and waits for its ArArFragment page, and each test then clicks
 * through the page. Assertions check the views, the server's store and the server's request log. A
 * model counts as shown once the page's ArArVM lists it. All tests share one server, so a test
 * that depends on server state, such as the basket, resets it first.
 */
package ru.eltalin.obbevex.presentation.ar

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.presentation.ar.main.IxriNexFragment
import ru.eltalin.obbevex.presentation.ar.main.ar_add.ObvoVoFragment
import ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArFragment
import ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArVM
import ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioFragment
import ru.eltalin.obbevex.presentation.base.service.ProductModelLoader
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** AR (job J45): from the product card's AR button to the scene, the sheet and the screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = ContentTestSupport.StandIn()
    }

    /**
     * These are getters rather than stored values, so each access reads the current server and the
     * application Robolectric created for the running test.
     */
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Looks the product up by id in the server's store and takes its default item. first throws
     * NoSuchElementException if no product has that id.
     */
    private fun item(modelId: String): ProductItem = server.store.products.first { it.id == modelId }.defaultItem

    /** The AR activity as started, on a device with OpenGL ES 3 (Sceneform's need); its AR page. */
    private fun launchAr(intent: Intent): ArArFragment {
        // This is set on the shadowed ActivityManager before the activity is built, so the
        // activity already sees this configuration when it starts.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        // setup() drives the activity through create, start and resume, so the container should
        // hold its fragment by the lookup below.
        val activity = Robolectric.buildActivity(ArActivity::class.java, intent).setup().get()
        // The cast throws if the container holds any other fragment, which fails the test at once.
        val main = activity.supportFragmentManager.findFragmentById(R.id.fcv_ar) as IxriNexFragment
        lateinit var page: ArArFragment
        // The page is added as a child of IxriNexFragment later, so the test polls. The also block
        // captures the page the moment it exists, so page is initialised before the return.
        waitUntil("the AR page") { main.childFragmentManager.fragments.filterIsInstance<ArArFragment>().firstOrNull()?.also { page = it } != null }
        return page
    }

    /**
     * True when this view, or any descendant at any depth, is a TextView whose text equals the
     * string exactly. The && checks bind tighter than the ||, so each branch tests its own view
     * type.
     */
    private fun View.shows(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /**
     * The provider returns the page's existing ArArVM rather than a new one. orEmpty gives an
     * empty list while products has no value yet.
     */
    private fun ArArFragment.products() = ViewModelProvider(this)[ArArVM::class.java].products.value.orEmpty()

    @Test
    fun arButtonOpensTheProductInArAndTheSheetAddsASecondOne() {
        signIn("anna@example.com", "anna12345")
        val main = launchMain("obbevex://product?id=m1")
        // The button is polled for both visibility and a listener, because a click before the
        // listener is attached does nothing.
        waitUntil("the product card's AR button") { main.findViewById<View>(R.id.cl_product_ar)?.run { visibility == View.VISIBLE && hasOnClickListeners() } == true }
        main.findViewById<View>(R.id.cl_product_ar)!!.performClick()
        idle()

        // Robolectric does not launch the started activity; it only records the intent. launchAr
        // then builds the activity from that intent by hand.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ArActivity::class.java.name, started.component!!.className)
        val page = launchAr(started)
        waitUntil("the first model") { page.products().size == 1 }
        // The log shows that the model file was really fetched, not only that the page lists the
        // product.
        assertTrue(server.log.any { it == "GET /models/m1-grey.glb" })
        assertEquals(item("m1").modelName, page.requireView().textOf(R.id.tv_ar_product_name))

        page.requireView().findViewById<View>(R.id.btn_ar_add)!!.performClick()
        idle()
        // single() fails if the add button opened no sheet, or opened more than one.
        val sheet = page.childFragmentManager.fragments.filterIsInstance<ObvoVoFragment>().single()
        // In the sheet: the list, m3's card in its place, the card's AR button.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_products)!!
        waitUntil("m3 in the sheet's list") { list.rows().any { it.shows(item("m3").modelName!!) } }
        // Clicking the m3 row replaces the list with m3's product card inside the sheet's own
        // container.
        list.rows().first { it.shows(item("m3").modelName!!) }.performClick()
        lateinit var arButton: View
        waitUntil("m3's card in the sheet") {
            sheet.childFragmentManager.findFragmentById(R.id.fcv_ar_add)?.view?.findViewById<View>(R.id.cl_product_ar)
                ?.takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() }?.also { arButton = it } != null
        }
        // The card takes the list's place in the sheet's container.
        assertTrue(sheet.childFragmentManager.fragments.none { it.view?.findViewById<View>(R.id.rv_products) === list })
        arButton.performClick()
        // The AR button on the sheet's card adds m3 next to m1, so the page goes from one product
        // to two.
        waitUntil("the second model") { page.products().size == 2 }

        // The products are kept in the order they were added: the card's model first, then the
        // sheet's.
        assertEquals(listOf("m1", "m3"), page.products().map { it.modelId })
        assertTrue(server.log.any { it == "GET /models/m3-green.glb" })
        // The name label follows the model added last.
        assertEquals(item("m3").modelName, page.requireView().textOf(R.id.tv_ar_product_name))
        // The sheet closes after the add. isRemoving covers a dismissal still in progress, and
        // !isAdded covers one already finished.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun theScreenshotIsSavedAndOfferedToShare() {
        // As on a device, the public Pictures folder is under the external storage root (provider_paths' external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // This test starts ArActivity directly from an intent, skipping the product card and
        // sign-in.
        val page = launchAr(ArVM.createIntent(app, ArVM.Args(item("m1"))))
        page.requireView().findViewById<View>(R.id.btn_ar_photo)!!.performClick()
        lateinit var dialog: QuaneVioFragment
        waitUntil("the screenshot dialog") {
            // The copy waits 200 ms (of the clock the copier's looper reads) for frames without planes.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            page.childFragmentManager.fragments.filterIsInstance<QuaneVioFragment>().firstOrNull()?.also { dialog = it } != null
        }
        // The dialog's arguments carry the screenshot file under the key args. A non-empty file
        // shows that a frame was written to disk.
        val file = (dialog.arguments!!.get("args") as ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioVM.ScreenshotArgs).screenshot
        assertTrue(file.length() > 0)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the share button's debounce, as on a device
        dialog.dialog!!.findViewById<View>(R.id.btn_ar_screenshot_share)!!.performClick()
        // The share button starts a chooser. The chooser's wrapped intent carries the file as a
        // content URI in EXTRA_STREAM.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI ends with the screenshots path and this file's name, which ties the shared
        // stream to the file checked above.
        assertEquals("content://.obbevex/screenshots/${file.name}", stream.toString())
    }

    @Test
    fun theBuyButtonPutsTheShownProductIntoTheBasket() {
        // The store's basket map is taken and cleared first, since the shared server may still
        // hold items from another test. The same map object is compared below as the app writes to
        // it.
        val basket = server.store.basketOf("user:1001").apply { clear() }
        signIn("anna@example.com", "anna12345")
        val page = launchAr(ArVM.createIntent(app, ArVM.Args(item("m1"))))
        page.requireView().findViewById<View>(R.id.btn_ar_basket_add)!!.performClick()
        // One unit of m1's default item, keyed by the item id.
        waitUntil("the product in the server's basket") { basket == mapOf(item("m1").id to 1) }
    }

    @Test
    fun aModelThatFailsToLoadShowsTheCodesMessage() {
        // A copy of m1's item under a new id, with a model URL pointing at models/missing.glb on
        // the server.
        val missing = item("m1").copy(id = "m1-missing", arModel = server.store.urlOf("models/missing.glb"))
        val page = launchAr(ArVM.createIntent(app, ArVM.Args(missing)))
        // The failure is reported as a toast, so the test polls the latest toast until the
        // download has failed.
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "ОШИБКА ЗАГРУЗКИ МОДЕЛИ" }
        // After the failure, no product was added to the scene, and the loader does not count the
        // model as downloaded.
        assertTrue(page.products().isEmpty())
        assertFalse(ProductModelLoader.isDownloaded(missing.id))
    }
}
