/*
 * A bottom sheet with two buttons. The success button returns a fragment result under REQUEST_KEY
 * and closes the sheet; the reject button only closes it, so no result arrives. The result goes to
 * the fragment manager that shows the sheet, which is why SettingsFragment both shows it and
 * listens on its childFragmentManager.
 */
package ru.eltalin.obbevex.presentation.main.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.PushSettingsRequestBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.fragment.clearOnViewDestroy

/**
 * Asks the user to turn notifications on. Agreeing sends the result under [REQUEST_KEY], and the
 * caller opens the system's notification settings.
 */
class PushSettingsRequestDialog : BottomSheetDialogFragment() {

    private var binding by clearOnViewDestroy<PushSettingsRequestBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PushSettingsRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.successButton.setOnClickListener {
            // The boolean is always true; the listener in SettingsFragment ignores the bundle and
            // reacts to the key alone.
            setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to true))
            dismiss()
        }
        binding.rejectButton.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Also serves as the dialog's tag when SettingsFragment shows it.
         */
        const val REQUEST_KEY = "PUSH_SETTINGS_REQUEST"
    }
}
