/*
 * Checks the shops screen with two tests. On the list tab, the region's two shops are shown, and a
 * tap opens a card whose route button starts a geo intent. On the map tab, markers are placed at
 * the shops' coordinates, and a marker click opens the same card. Because the real map never
 * becomes ready under Robolectric, the map test gives the map fragment a GoogleMap backed by
 * reflective proxies from fake, which record each added marker and keep its tag. openShops and
 * shopCard hold the shared steps of opening the screen and finding the single ShopDialog child.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_list.shop.ShopDialog
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_map.SellaRioFragment
import su.ias.obbevex.R

/** J48: the region's shops as a list and on the map, and a shop's card. */
@RunWith(RobolectricTestRunner::class)
class ShopsTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val server get() = standIn.server
    }

    private fun openShops(): Fragment {
        val shops = launchMain().open(R.id.shops_fragment)
        // Waits only until the adapter is attached. The tests read rows and tabs right after.
        waitUntil("the shops") { shops.requireView().findViewById<RecyclerView>(R.id.rv_shops)?.adapter != null }
        return shops
    }

    /**
     * Runs pending work first, so a card opened by the preceding click is attached before the
     * lookup. single() fails if no card, or more than one, is shown.
     */
    private fun Fragment.shopCard(): View {
        idle()
        return childFragmentManager.fragments.filterIsInstance<ShopDialog>().single().requireView()
    }

    @Test
    fun theListShowsTheRegionsShopsAndATapOpensTheCardWithItsRoute() {
        val shops = openShops()
        val rows = shops.requireView().findViewById<RecyclerView>(R.id.rv_shops)!!.rows()
        assertEquals(listOf("Obbevex Tverskaya", "Obbevex Warehouse North"), rows.map { it.textOf(R.id.tv_shop_name) })

        rows[0].performClick()
        val card = shops.shopCard()
        assertEquals("Moscow, Tverskaya st., 10", card.textOf(R.id.tv_shop_address))
        assertEquals("+7 495 100-00-10", card.textOf(R.id.tv_shop_phone))
        card.findViewById<View>(R.id.btn_shop_route)!!.performClick()
        val route = shadowOf(shops.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // The URI carries the first shop's latitude and longitude as the centre and again in the
        // query, followed by its name in parentheses with the space encoded as %20.
        assertEquals("geo:55.7616,37.609?q=55.7616,37.609(Obbevex%20Tverskaya)", route.data.toString())
    }

    @Test
    fun theMapPagePlacesTheShopsAndAMarkerOpensTheCard() {
        val shops = openShops()
        // Tab index 1 is the map page, which adds the map fragment as a child.
        shops.requireView().findViewById<TabLayout>(R.id.tl_shops)!!.getTabAt(1)!!.select()
        idle()
        val map = shops.childFragmentManager.fragments.filterIsInstance<SellaRioFragment>().single()

        // Google's map never becomes ready here: the page gets a map whose engine records the
        // markers and keeps each marker's tag.
        val placed = ArrayList<MarkerOptions>()
        // One proxy engine per added marker, in addMarker call order, so index 1 is the second
        // shop's marker.
        val engines = ArrayList<zzaj>()
        // Gives BitmapDescriptorFactory a proxy that answers every call by wrapping its first
        // argument with ObjectWrapper, so marker icons can be built without a real map.
        BitmapDescriptorFactory.zza(fake(zzk::class.java) { _, args -> ObjectWrapper.wrap(args!![0]!!) })
        // onMapReady is called directly with a GoogleMap over a delegate proxy. getUiSettings
        // returns a settings proxy that answers with defaults, addMarker records the options and
        // returns a new marker proxy, and any other call returns null or zero through fake.
        map.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "getUiSettings" -> fake(IUiSettingsDelegate::class.java)
                "addMarker" -> {
                    // The options exactly as the fragment passed them, so their positions are the
                    // coordinates it used.
                    placed += args!![0] as MarkerOptions
                    // Each marker proxy keeps its own tag. A call returning IObjectWrapper yields
                    // the stored tag, and a call whose first argument is an IObjectWrapper stores
                    // it, so a tag set on the marker can be read back.
                    var tag: Any? = null
                    fake(zzaj::class.java) { m, a ->
                        if (m.returnType == IObjectWrapper::class.java) tag else { (a?.firstOrNull() as? IObjectWrapper)?.let { tag = it }; null }
                    }.also { engines += it }
                }
                else -> null
            }
        }))
        // Two markers, in the same order as the shops in the list.
        assertEquals(listOf(LatLng(55.7616, 37.609), LatLng(55.874, 37.547)), placed.map { it.position })

        // Wraps the second engine in a Marker, so the fragment reads the tag stored on it and
        // opens that shop's card.
        map.onMarkerClick(Marker(engines[1]))
        assertEquals("Obbevex Warehouse North", shops.shopCard().textOf(R.id.tv_shop_name))
    }

    /**
     * Builds a dynamic proxy for the interface type. equals, hashCode and toString follow
     * identity, so proxies behave as distinct objects. Other calls go to answer, and a null answer
     * becomes the zero of a primitive return type, since a proxy returning null for a primitive
     * throws. The unchecked cast is needed because newProxyInstance returns Any.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (java.lang.reflect.Method, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                else -> answer(method, args) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Long.TYPE -> 0L
                    java.lang.Double.TYPE -> 0.0
                    else -> null
                }
            }
        } as T
}
