/*
 * Builds the settings screen from SettingsVM: the region row, the notification switch, the cache
 * size with its clear action, and the version line. The notification state is read only in
 * onResume, so it is refreshed on first display and again when the user comes back from the system
 * settings. Tapping the row while notifications are off shows PushSettingsRequestDialog first. Its
 * result, delivered through childFragmentManager, opens the system settings. Clearing the cache
 * measures it again, and the observer updates the size label.
 */
package ru.eltalin.obbevex.presentation.main.profile.settings

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.hilt.screen.HiltScreenFragment
import app.ui.binding.SettingsBinding
import appinfo.AppInfo
import ru.eltalin.obbevex.presentation.main.regions.RegionsVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.showDialogIfAbsent

/**
 * The settings: the region (a tap opens the regions list), notifications (turned on through the
 * system settings, after the request dialog while they are off), the cache and the app's version.
 */
class SettingsFragment : HiltScreenFragment() {

    private var binding by clearOnViewDestroy<SettingsBinding>()

    private val viewModel by viewModels<SettingsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.settings_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.region.observe(viewLifecycleOwner) { region ->
            binding.regionInput.setText(region?.name)
        }
        binding.regionInput.setOnClickListener {
            // The current region goes into the dialog's arguments; region.value is null until the
            // repository has emitted.
            val dialog = RegionsVM.newInstance(RegionsVM.Args(viewModel.region.value, null, null))
            parentFragmentManager.showDialogIfAbsent(dialog, "REGIONS_DIALOG")
        }

        viewModel.notificationsEnabled.observe(viewLifecycleOwner) { binding.pushSwitch.isChecked = it }
        // The switch follows the system setting; a tap leads there instead of flipping it.
        binding.pushSwitch.isClickable = false
        binding.pushLayout.setOnClickListener {
            // A null state, before onResume has read it, counts as off and leads to the request
            // dialog.
            if (viewModel.notificationsEnabled.value == true) {
                viewModel.openNotificationSettings(requireActivity())
            } else {
                // The dialog lives in childFragmentManager, the same manager the result listener
                // below is registered on, so its result reaches this fragment.
                childFragmentManager.showDialogIfAbsent(PushSettingsRequestDialog(), PushSettingsRequestDialog.REQUEST_KEY)
            }
        }
        // The listener is tied to viewLifecycleOwner, so it is removed with the view and
        // registered again each time the view is created.
        childFragmentManager.setFragmentResultListener(PushSettingsRequestDialog.REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.openNotificationSettings(requireActivity())
        }

        // formatShortFileSize turns the byte count into a short size with a unit, formatted for
        // the current locale.
        viewModel.cacheSize.observe(viewLifecycleOwner) { size ->
            binding.cacheSizeText.text = Formatter.formatShortFileSize(requireContext(), size)
        }
        binding.cacheClearText.setOnClickListener { viewModel.clearCache() }

        binding.aboutText.text = getString(R.string.settings_about, AppInfo.instance.versionName())

        // The size is measured again each time the view is created, so files cached while the
        // screen was away are counted.
        viewModel.loadCacheSize()
    }

    override fun onResume() {
        super.onResume()
        // This also runs after the system settings screen closes, so the switch reflects a change
        // made there.
        viewModel.refreshNotificationsState()
    }
}
