/*
 * Checks a first start without a region. In the first test, a signed-in user with an item in the
 * basket declines location access, picks a region, and confirms emptying the basket. The test
 * waits until the store holds the new region and an empty basket, and the home feed has asked for
 * that region's banners. In the second test, location access is granted but no location is found,
 * so the region choice opens without a setUserGeo request. Dialogs are found by tag in the home
 * fragment's child fragment manager.
 */
package ru.eltalin.obbevex.presentation.main.regions

import android.Manifest
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.eltalin.obbevex.presentation.main.home.HomeTest.Companion.childAt
import ru.eltalin.obbevex.presentation.main.home.HomeTest.Companion.home
import ru.eltalin.obbevex.presentation.main.home.HomeTest.Companion.launch
import ru.eltalin.obbevex.presentation.main.home.current_region.CurrentRegionRequestFragment
import ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequest
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J13 location permission sheet, J12 current region, J14 region choice: a first start without a region. */
@RunWith(RobolectricTestRunner::class)
class RegionChoiceTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    /**
     * Clicks a view in the dialog's layout. The !! fails the test if the id is missing.
     */
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun declinedLocationLeadsToTheRegionChoiceWhichSetsTheRegionEmptiesTheBasketAndReloadsTheFeed() {
        // Puts two of the first product's default item into the basket of user:1001, so changing
        // the region has something to empty.
        val item = server.store.products.first().defaultItem.id!!
        server.store.basketOf("user:1001")[item] = 2
        // region = false starts without a region, so the location permission sheet is expected.
        val home = launch(signedIn = true, region = false).home()
        val dialogs = home.childFragmentManager
        // Polls, because the sheet is shown some time after the home screen starts.
        waitUntil { dialogs.findFragmentByTag("LOCATION_PERMISSION") is LocationPermissionRequest }
        (dialogs.findFragmentByTag("LOCATION_PERMISSION") as DialogFragment).click(R.id.btn_location_permission_reject)

        // Waits until the list holds as many rows as the store has regions, so every store
        // position has a row in the adapter.
        waitUntil { (dialogs.findFragmentByTag("REGIONS_DIALOG") as? RegionsFragment)?.view?.findViewById<RecyclerView>(R.id.rv_regions_list)?.adapter?.itemCount == server.store.regions.size }
        val regions = dialogs.findFragmentByTag("REGIONS_DIALOG") as RegionsFragment
        val list = regions.requireView().findViewById<RecyclerView>(R.id.rv_regions_list)!!
        // This is the store position of the region with this name, used as the adapter position.
        // indexOfFirst gives -1 if no region has that name.
        val spb = server.store.regions.indexOfFirst { it.name == "Saint Petersburg" }
        // Scrolls first and then waits for the view holder, since RecyclerView binds only rows on
        // screen and childAt needs the row laid out.
        list.scrollToPosition(spb)
        waitUntil { list.findViewHolderForAdapterPosition(spb) != null }
        list.childAt(spb).performClick()
        // The basket holds an item: the user confirms that changing the region empties it.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The user's region id must become 2 and the basket must be empty. The next wait then
        // looks for region 2's banners and for the dialog to be gone.
        waitUntil { server.store.user("1001")!!.regionId == 2L && server.store.basketOf("user:1001").isEmpty() }
        waitUntil { server.log.any { it.contains("region/2/banners") } && dialogs.findFragmentByTag("REGIONS_DIALOG") == null }
    }

    @Test
    fun grantedLocationAsksForTheCurrentRegionAndWithoutALocationFallsBackToTheChoice() {
        // Fine location is granted before launch, so the home screen takes the granted path and no
        // permission sheet is expected.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The log size before launch, so the check below looks only at requests made from here on.
        val requests = server.log.size
        val home = launch(region = false).home()
        val dialogs = home.childFragmentManager
        // Either dialog may be present first, because the current-region request may already have
        // given way to the choice when polling starts.
        waitUntil { dialogs.findFragmentByTag("CURRENT_REGION") is CurrentRegionRequestFragment || dialogs.findFragmentByTag("REGIONS_DIALOG") != null }
        // The device has no last location here, so no region is found and the choice opens.
        waitUntil { dialogs.findFragmentByTag("REGIONS_DIALOG") is RegionsFragment }
        // No setUserGeo request since launch, so no location was sent to the server.
        assertTrue(server.log.drop(requests).none { it.contains("setUserGeo") })
        // Once the choice is shown, no current-region request remains under its tag.
        assertEquals(null, dialogs.findFragmentByTag("CURRENT_REGION"))
    }
}
