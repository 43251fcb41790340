/*
 * Full-screen bottom sheet where the user picks a delivery address by panning a map under a fixed
 * centre marker. The fragment handles the map and location calls. DeliveryAddressMapVM holds the
 * region, the geocoded address and the final result as LiveData that the fragment observes.
 * onViewCreated loads the map asynchronously, and onMapReady then asks for location permission. A
 * granted permission centres the map on the last known location; otherwise the stored region is
 * loaded. Each camera stop goes to the view model for delayed reverse geocoding, and the result is
 * shown as text. The Next button turns that address into a UserAddress, sends it back as a
 * fragment result and closes the sheet.
 */
package ru.eltalin.obbevex.presentation.main.delivery_address.map

import android.Manifest
import android.app.Dialog
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.hilt.deliveryaddress.DeliveryAddressMapSheetBase
import app.ui.binding.DeliveryAddressMapDialogBinding as DialogDeliveryAddressMapBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.region.Region
import su.ias.obbevex.R
import ui.fragment.clearOnDestroy

class DeliveryAddressMapFragment : DeliveryAddressMapSheetBase(), OnMapReadyCallback {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onMapReady use it.
     */
    private var binding: DialogDeliveryAddressMapBinding by clearOnDestroy()


    private val viewModel: DeliveryAddressMapVM by viewModels()


    /**
     * Only assigned in onMapReady. moveToRegion checks isInitialized because region updates can
     * arrive first. requestCurrentLocation is only reached from the permission result that
     * onMapReady starts, so the map is set by then.
     */
    private lateinit var googleMap: GoogleMap


    private lateinit var fusedLocationClient: FusedLocationProviderClient


    /**
     * Registered when the fragment is constructed, as the activity result API requires before the
     * fragment starts. A grant of either fine or coarse location is enough to use the device
     * location. If both are refused, the camera falls back to the region from the repository.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        ) {
            requestCurrentLocation()
        }
        else {
            viewModel.loadRegion()
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        // Stored for the zoom buttons and camera moves. A region that arrived before the map was
        // ready is applied now.
        this.googleMap = googleMap
        moveToRegion(viewModel.region.value)

        // Настройка карты
        googleMap.uiSettings.apply {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = true
        }

        // Слушатель остановки камеры
        googleMap.setOnCameraIdleListener {
            // Runs whenever a pan or zoom settles, including the programmatic moves in this class.
            // The view model debounces these calls, so a quick series of stops yields one
            // geocoding request.
            viewModel.scheduleReverseGeocode(
                googleMap.cameraPosition.target
            )
        }

        // Отображаем маркер
        binding.ivMarker.visibility = View.VISIBLE

        // Настройка кнопок зума
        binding.ivZoomIn.setOnClickListener {
            googleMap.moveCamera(
                CameraUpdateFactory.zoomIn()
            )
        }
        binding.ivZoomOut.setOnClickListener {
            googleMap.moveCamera(
                CameraUpdateFactory.zoomOut()
            )
        }

        // Запрос разрешения на геолокацию
        requestLocationPermission()
    }


    private fun requestLocationPermission() {
        permissionLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ))
    }


    private fun requestCurrentLocation() {
        // Only reached after a location permission was granted, so the my-location layer has the
        // permission it needs.
        googleMap.isMyLocationEnabled = true

        fusedLocationClient.lastLocation
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // A successful task can still carry no location when the device has none
                    // cached. In that case the camera stays where it is and no region is loaded. A
                    // found fix is shown at zoom 15, closer than the region view at zoom 10.
                    task.result?.let { location ->
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    location.latitude,
                                    location.longitude,
                                ),
                                15f,
                            ),
                        )
                    }
                }
                else {
                    viewModel.loadRegion()
                }
            }
    }


    /**
     * Uses requestKey both as the result key and as the bundle key, so the listener reads the
     * address back with the same string. A null address is sent when Next is pressed before any
     * address was geocoded.
     */
    private fun returnResult(address: UserAddress?) {
        setFragmentResult(
            requestKey = viewModel.args.requestKey,
            result = bundleOf(
                viewModel.args.requestKey to address
            )
        )
        dismiss()
    }


    private fun moveToRegion(region: Region?) {
        // Region updates may be observed before getMapAsync completes, in which case onMapReady
        // applies the current region later. A null region leaves the camera unchanged.
        if (!::googleMap.isInitialized) return
        region?.let {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.lat,
                        it.lon,
                    ),
                    10f,
                )
            )
        }
    }


    /**
     * Stretching the sheet to its parent's height lets the expanded state fill the screen instead
     * of wrapping its content.
     */
    private fun expandSheet(sheet: View) {
        sheet.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }


    private fun showAddress(address: Address?) {
        // A null address, from no geocoder match or a geocoding error, shows the default prompt.
        // Otherwise the first formatted address line is shown.
        binding.tvInfo.text = when (address) {
            null -> getString(R.string.dialog_delivery_address_map_default)
            else -> address.getAddressLine(0)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            setOnShowListener {
                findViewById<View>(R.id.design_bottom_sheet)?.let {
                    with(BottomSheetBehavior.from(it)) {
                        expandSheet(it)
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Because the sheet is neither hideable nor draggable, it can't be swiped
                        // away, and drag gestures go to the map. It closes only through dismiss().
                        isHideable = false
                        isDraggable = false
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogDeliveryAddressMapBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Инициализация FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // Загрузка GoogleMap
        try {
            (childFragmentManager
                .findFragmentById(R.id.f_delivery_address_map) as SupportMapFragment)
                .getMapAsync(this)
        }
        catch (error: Exception) {
            error.printStackTrace()
        }

        // Чтение данных из ViewModel
        viewModel.loading.observe(this) {
            binding.vLoader.root.visibility = when {
                it -> View.VISIBLE
                else -> View.GONE
            }}

        viewModel.region.observe(this, ::moveToRegion)

        viewModel.address.observe(this, ::showAddress)

        // Fires when buildUserAddress sets a value, which returns the result and closes the sheet.
        viewModel.userAddress.observe(this, ::returnResult)

        // Установка обработчиков событий
        binding.tvInput.setOnClickListener {
            // Closes the sheet without setting a fragment result.
            dismiss()
        }
        binding.btnNext.setOnClickListener {
            viewModel.buildUserAddress()
        }
    }
}
