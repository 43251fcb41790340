/*
 * A bottom sheet that lists regions from RegionsVM, filters them by the search field, and reacts
 * to a tap according to its arguments. The view model's LiveData drive the views: loading toggles
 * the loader, and a region list hides the error and fills the adapter. Failed loads show an error
 * view or popup, and selected shows a message. When the view model reports that the new region is
 * set, finish hands chosenRegion back under the label and closes the sheet.
 */
package ru.eltalin.obbevex.presentation.main.regions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogRegionsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import popup.MessagePopup
import regionselect.RegionsBottomSheet
import ru.eltalin.obbevex.domain.models.region.Region
import su.ias.obbevex.R
import ui.region.RegionAdapter

/**
 * The region choice. Opened with a note, it only picks: the region goes back under args.label.
 * Otherwise the chosen region becomes the user's (on the device and the server), after emptying
 * the basket if it holds anything, and args.label (when set) gets the region once that is done.
 */
class RegionsFragment : RegionsBottomSheet() {

    private val viewModel: RegionsVM by viewModels()

    /**
     * Held only between onCreateView and onDestroyView and null outside that span, which
     * showMessage checks.
     */
    private var binding: DialogRegionsBinding? = null

    /**
     * Remembers the tapped region until infoEventData reports that the change is done, since that
     * event carries no region.
     */
    private var chosenRegion: Region? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRegionsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val adapter = RegionAdapter(viewModel.args.region) { onRegionClick(it) }
        binding.rvRegionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRegionsList.adapter = adapter
        binding.etRegionsSearch.doAfterTextChanged { adapter.filter.filter(it) }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.regions.observe(viewLifecycleOwner) {
            // A list arriving means the load worked, so any error view from an earlier failure is
            // hidden.
            binding.vIoException.root.visibility = View.GONE
            binding.vEmpty.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.setRegions(it)
        }
        // Only this failure shows the inline error view; infoFailedData below uses a popup
        // instead.
        viewModel.updateFailedData.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                binding.vIoException.root.visibility = View.VISIBLE
            }
        }
        viewModel.infoFailedData.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                showMessage(MessagePopup.Args(MessagePopup.Action.ERROR, getString(R.string.error), null))
            }
        }
        viewModel.selected.observe(viewLifecycleOwner) {
            // selected carries the popup's arguments itself, so its content is passed straight to
            // showMessage.
            if (!it.hasBeenHandled()) showMessage(it.getContent())
        }
        viewModel.infoEventData.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                // chosenRegion was set by the tap that started the change.
                finish(chosenRegion)
            }
        }
        // Regions are loaded every time the view is created.
        viewModel.loadRegions()
    }

    private fun onRegionClick(region: Region) {
        val args = viewModel.args
        chosenRegion = region
        // The checks run in order. A note means picking only, so no change is saved. Tapping the
        // current region (same id) just closes the sheet without a result. A non-empty basket asks
        // first, and cancelling leaves the sheet open with nothing changed. For example, with
        // current region id 5 and no note, tapping id 5 closes the sheet, while tapping id 7 with
        // an empty basket calls selectRegion.
        when {
            args.note != null -> finish(region)
            region.id == args.region?.id -> dismiss()
            viewModel.hasBasket() -> MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.dialog_regions_clear_basket)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.clearBasketAndSelect(region) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            else -> viewModel.selectRegion(region)
        }
    }

    private fun finish(region: Region?) {
        val label = viewModel.args.label
        if (label != null) {
            // The result is keyed by the label itself and goes to parentFragmentManager, so the
            // caller must listen there.
            parentFragmentManager.setFragmentResult(label, bundleOf(label to region))
        }
        dismiss()
    }

    private fun showMessage(args: MessagePopup.Args) {
        // After the view is gone there is nowhere to anchor the popup, so the message is dropped.
        val root = binding?.root ?: return
        MessagePopup.create(requireContext(), root, args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
