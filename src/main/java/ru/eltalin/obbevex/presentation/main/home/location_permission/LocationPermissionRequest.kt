/*
 * Shows the location permission sheet and answers the caller with a single Boolean. When the view
 * is created it checks the view model first, and if the permission is already held it answers true
 * at once. Otherwise "allow" starts the system request, and the result callback answers. "Reject"
 * answers false. Every path goes through answer, which posts the result under args.requestKey and
 * closes the sheet.
 */
package ru.eltalin.obbevex.presentation.main.home.location_permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.presentation.location.BaseLocationPermissionSheet
import app.ui.binding.LocationPermissionDialogBinding

/**
 * Asks for the location permission. With the permission already held it answers at once;
 * otherwise "allow" asks the system, and "choose myself" answers false.
 */
class LocationPermissionRequest : BaseLocationPermissionSheet() {

    private val viewModel: LocationPermissionRequestVM by viewModels()

    private var binding: LocationPermissionDialogBinding? = null

    /**
     * Registered as a field, because activity-result launchers must be registered before the
     * fragment is started. The result is true if either permission came back granted, or if either
     * was held already: denying fine while coarse is held still gives true.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        answer(results.values.any { it } || viewModel.isGranted())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LocationPermissionDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.btnLocationPermissionSuccess.setOnClickListener { permissionRequest.launch(viewModel.permissions) }
        binding.btnLocationPermissionReject.setOnClickListener { answer(false) }
        // Answers before the user sees any buttons, closing the sheet straight away.
        if (viewModel.isGranted()) answer(true)
    }

    private fun answer(granted: Boolean) {
        parentFragmentManager.setFragmentResult(viewModel.args.requestKey, viewModel.result(granted))
        // The answer can come from a result callback after state is saved, where plain dismiss
        // would throw.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
