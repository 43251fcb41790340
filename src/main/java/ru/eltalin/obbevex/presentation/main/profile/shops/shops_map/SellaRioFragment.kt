/*
 * Shows shops as markers on a Google map and opens a shop dialog when a marker is tapped.
 * onViewCreated requests the map asynchronously and starts observing the view model's region.
 * onMapReady stores the map, centers it on any region already loaded, wires the zoom buttons, asks
 * for location permission and adds a marker for each shop that has both coordinates. A granted
 * permission moves the camera to the device's last known location. A denial, or a failed location
 * lookup, makes the view model load the current region, and the observer then centers the map on
 * it.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_map

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import ru.eltalin.obbevex.domain.models.region.Region
import ru.eltalin.obbevex.domain.models.shop.Shop
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_list.shop.ShopVM
import app.ui.binding.SellaRioBinding
import sellario.HiltSellaRioFragment
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.showDialogIfAbsent

class SellaRioFragment : HiltSellaRioFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private val viewModel: SellaRioVM by viewModels()
    /**
     * Set in onCreateView; onMapReady reaches the zoom buttons through it.
     */
    private var binding: SellaRioBinding by clearOnViewDestroy()
    /**
     * Created in onViewCreated; it is only used after a permission grant, which comes later.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned in onMapReady; onRegionChanged checks isInitialized because a region can be emitted
     * before the map exists.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. The callback gets one granted flag per
     * requested permission.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * A successful task with a null location, meaning no cached fix, leaves the camera where it
     * is. Only a failed task falls back to the region.
     */
    private fun onLastLocation(task: Task<Location>) {
        if (task.isSuccessful) {
            val location = task.result
            location?.let {
                val userLocation = LatLng(it.latitude, it.longitude)
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 15f))
            }
        } else {
            // Default location if we cannot obtain the location
            viewModel.loadRegions()
        }
    }

    /**
     * Either permission is enough, so {FINE=false, COARSE=true} still enables my-location. A
     * missing key counts as denied, so an empty result map falls back to loading the region.
     */
    private fun onPermissionResult(isGranted: Map<String, Boolean>) {
        when {
            isGranted.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            isGranted.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                enableMyLocation()
            } else -> {
                viewModel.loadRegions()
            }
        }
    }

    /**
     * moveCamera jumps without animation, and zoomIn raises the zoom level by one.
     */
    private fun onZoomInClick(googleMap: GoogleMap, view: View) {
        googleMap.moveCamera(CameraUpdateFactory.zoomIn())
    }

    private fun onZoomOutClick(googleMap: GoogleMap, view: View) {
        googleMap.moveCamera(CameraUpdateFactory.zoomOut())
    }

    private fun onRegionChanged(value: Region?) {
        if (::googleMap.isInitialized) {
            moveCameraToRegion(value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return SellaRioBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // Initialize the map
        try {
            // If R.id.f_shops_map does not hold a SupportMapFragment, the cast throws and the
            // trace is printed. onMapReady then never runs, so no markers are added.
            val mapFragment = childFragmentManager.findFragmentById(R.id.f_shops_map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Region updates move the camera through googleMap, which is lateinit and only set in
        // onMapReady. A region that arrives earlier is applied once the map is ready.
        viewModel.regions.observe(viewLifecycleOwner, ::onRegionChanged)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first so that moveCameraToRegion and later region updates can use it.
        this.googleMap = googleMap
        // Applies a region emitted before the map was ready; the value is null while nothing is
        // loaded, and moveCameraToRegion ignores null.
        moveCameraToRegion(viewModel.regions.value)

        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.setOnMarkerClickListener(this)


        // Attached here rather than in onViewCreated because the listeners need the map instance.
        binding.ivZoomIn.setOnClickListener {
            onZoomInClick(googleMap, it)
        }
        binding.ivZoomOut.setOnClickListener {
            onZoomOutClick(googleMap, it)
        }

        // Requested only after the map is set, because a grant calls enableMyLocation, which
        // writes to googleMap.
        requestLocationPermission()
        // A null shop list shows no markers, and shops missing lat or lon are skipped. Each marker
        // keeps its Shop in tag so that onMarkerClick can get it back.
        viewModel.args.shops.orEmpty()
            .forEach { shop ->
                val lat = shop.lat
                val lng = shop.lon
                if (lat != null && lng != null) {
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(LatLng(lat, lng))
                            .icon(createMarkerIcon(R.drawable.ic_marker))
                    )?.apply {
                        tag = shop
                    }
                }
            }

    }

    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            // A tag that is null or not a Shop throws here and is caught, so that tap opens
            // nothing.
            val shop = marker.tag as Shop

            parentFragmentManager.showDialogIfAbsent(
                ShopVM.newInstance(
                    args = ShopVM.Args(shop = shop)
                ),
                "SHOP_DIALOG"
            )
        } catch (error: Exception) {
            println(error.localizedMessage)
        }
        // Returning false keeps the map's default marker behaviour, centering and showing the info
        // window, in addition to the dialog.
        return false
    }

    /**
     * Rasterizes a vector drawable at its intrinsic size, since marker icons take bitmaps. It
     * returns null if the resource cannot be loaded. Example: a 24x36 px drawable gives a 24x36
     * ARGB_8888 bitmap.
     */
    private fun createMarkerIcon(vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = AppCompatResources.getDrawable(requireContext(), vectorResId)
        return vectorDrawable?.let {
            // A drawable's bounds start empty, so without this call draw would paint nothing.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun enableMyLocation() {
        // Shows the device location layer and makes the my-location button enabled in onMapReady
        // usable. It is only reached after a grant.
        googleMap.isMyLocationEnabled = true
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        fusedLocationClient.lastLocation.addOnCompleteListener(requireActivity()) {
            onLastLocation(it)
        }
    }

    /**
     * A null region is ignored and the camera keeps its position.
     */
    private fun moveCameraToRegion(currentRegion: Region?) {
        currentRegion?.let { region ->
            val currentLocation = LatLng(region.lat, region.lon)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15f))
        }
    }
}
