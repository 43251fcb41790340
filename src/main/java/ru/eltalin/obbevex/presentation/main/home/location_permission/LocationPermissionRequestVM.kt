/*
 * Holds the permission sheet's arguments, the permissions it asks for and the Bundle it answers
 * with. newInstance builds the sheet with Args stored under "args", and the handle reads them back
 * from there.
 */
package ru.eltalin.obbevex.presentation.main.home.location_permission

import android.Manifest
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import permission.PermissionStateProvider

/**
 * The request for the location permission that lets the home screen find the user's region. It
 * answers under args.requestKey whether the permission is granted.
 */
class LocationPermissionRequestVM(
    handle: SavedStateHandle,
    private val permissionStateProvider: PermissionStateProvider,
) : ViewModel() {

    /**
     * Throws via getOrThrow if the sheet was not built through newInstance.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Both are asked for in one system request.
     */
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Either location permission is enough: the region is found from a coarse location too. */
    fun isGranted(): Boolean = permissions.any { permissionStateProvider.isGranted(it) }

    /**
     * The key is both the request key and the bundle key, e.g. bundleOf(key to true).
     */
    fun result(granted: Boolean) = bundleOf(args.requestKey to granted)

    @Parcelize
    class Args(
        val requestKey: String,
    ) : Parcelable

    companion object {
        /**
         * Returns the fragment, not the view model; the view model later reads these arguments
         * from its SavedStateHandle.
         */
        fun newInstance(args: Args) = LocationPermissionRequest().also {
            it.arguments = bundleOf("args" to args)
        }
    }
}
