/*
 * Shows a sheet that loads the device's current region and lets the user confirm or reject it. The
 * view model drives the sheet through LiveData. Loading state toggles the spinner and the success
 * button, and the selected region fills the title and arms the button. The saved and error events
 * close the sheet through answer. A saved region, a region error or the reject button each end in
 * answer, which posts one Boolean result and dismisses.
 */
package ru.eltalin.obbevex.presentation.main.home.current_region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.CurrentRegionRequestBinding
import popup.MessagePopup
import currentregion.CurrentRegionBottomSheet
import su.ias.obbevex.R

/**
 * "Is this your region?": the region nearest to the device's last location. Confirming makes it
 * the user's region and answers true under args.requestKey; choosing another, or no region found,
 * answers false.
 */
class CurrentRegionRequestFragment : CurrentRegionBottomSheet() {

    private val viewModel: CurrentRegionRequestVM by viewModels()

    private var binding: CurrentRegionRequestBinding? = null

    /**
     * Set by the first answer, so later events (say, the reject button after the region was saved)
     * send no second result and no second dismiss.
     */
    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CurrentRegionRequestBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // Stays disabled until a region arrives, so the user cannot confirm an empty title.
        binding.successButton.isEnabled = false
        viewModel.loadingStateLive.observe(viewLifecycleOwner) {
            val loading = it != CurrentRegionRequestVM.LoadingState.STOP_LOADING
            binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
            // Any state other than STOP_LOADING counts as loading, and a finished load with no
            // region keeps the button off.
            binding.successButton.isEnabled = !loading && viewModel.selectedRegionLive.value != null
        }
        viewModel.selectedRegionLive.observe(viewLifecycleOwner) { region ->
            binding.titleText.text = getString(R.string.dialog_current_region_request_title, region.name)
            binding.successButton.isEnabled = true
            // Each new region replaces the listener, so confirming saves the region now shown.
            binding.successButton.setOnClickListener { viewModel.updateRegion(region) }
        }
        // Posted once the region is saved (with or without installation info).
        viewModel.regionSavedLive.observe(viewLifecycleOwner) {
            // An event that was already handled, for example one re-delivered to a recreated view,
            // answers nothing; getContent takes the event before the answer.
            if (!it.hasBeenHandled()) {
                it.getContent()
                answer(true)
            }
        }
        viewModel.regionsErrorLive.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                answer(false)
            }
        }
        viewModel.errorMessageLive.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) MessagePopup.create(requireContext(), binding.root, it.getContent())
        }
        binding.rejectButton.setOnClickListener { answer(false) }
        // Loads only on first creation; after recreation the view model still holds its state and
        // the observers pick it up.
        if (savedInstanceState == null) viewModel.loadCurrentRegion()
    }

    private fun answer(confirmed: Boolean) {
        if (answered) return
        answered = true
        val key = viewModel.args.requestKey
        // The request key is also the bundle key, so the listener reads the Boolean under the key
        // it registered.
        parentFragmentManager.setFragmentResult(key, bundleOf(key to confirmed))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding does not outlive the view; observers are tied to viewLifecycleOwner, so none
        // run after this.
        binding = null
    }
}
