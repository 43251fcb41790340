/*
 * Shows a bottom-sheet dialog where the user types an email to invite, hands it to DorteVoVM and
 * reports the outcome to the caller through the fragment result API. onViewCreated connects the
 * view model's loading, result, snackbar and email-error LiveData to the views. When a result
 * arrives, sendResult publishes it under the request key from the view model's Args and dismisses
 * the sheet. Typing clears any shown email error, and both buttons hide the keyboard before they
 * act.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dorteVo.DorteVoBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import popup.MessagePopup
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import app.ui.binding.DorteVoDialogBinding
import keyboard.hideKeyboard as hideSoftKeyboard
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM
import su.ias.obbevex.R
import ui.fragment.clearOnDestroy

class DorteVoFragment : DorteVoBottomSheet() {
    private var binding: DorteVoDialogBinding by clearOnDestroy()

    private val viewModel: DorteVoVM by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DorteVoDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping outside the sheet cancels it, just like the back button does.
        dialog?.setCanceledOnTouchOutside(true)
        // Expansion is deferred to the show callback, when the dialog's bottom-sheet view can be
        // looked up.
        dialog?.setOnShowListener { expandBottomSheet(it) }

        viewModel.loading.observe(this) {
            binding.loader.root.isVisible = it
        }
        viewModel.result.observe(this) {
            sendResult(it)
        }
        viewModel.snackbar.observe(this) {
            // Skips events already marked handled, since LiveData hands its last value to every
            // new observer, such as a recreated view.
            if (!it.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, it.getContent())
            }
        }
        viewModel.emailError.observe(this) {
            binding.emailLayout.setErrorState(binding.emailEditText, it)
        }
        // Any edit clears the error, so the message goes away as soon as the user starts
        // correcting the address.
        binding.emailEditText.doAfterTextChanged {
            viewModel.clearEmailError()
        }
        binding.emailEditText.onDoneClearFocus()
        binding.emailEditText.requestFocus()

        binding.backButton.setOnClickListener { onCancelClick(it) }
        binding.inviteButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun hideKeyboard() {
        binding.emailEditText.clearFocus()
        binding.emailEditText.hideSoftKeyboard()
    }

    private fun sendResult(resultArgs: ProfileVM.ResultArgs) {
        // The request key also serves as the bundle key, so the listener reads ResultArgs under
        // the same key it registered with.
        val requestKey = viewModel.args.requestKey
        setFragmentResult(requestKey, bundleOf(requestKey to resultArgs))
        dismiss()
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // If the view is not found, nothing changes and the sheet keeps its default state.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the view two levels up to lay out again after the state change.
            it.parent.parent.requestLayout()
        }
    }

    private fun onCancelClick(view: View) {
        hideKeyboard()
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        hideKeyboard()
        // Validation is left to the view model, and bad input comes back through emailError.
        viewModel.sendInvite(binding.emailEditText.text.toString())
    }
}
