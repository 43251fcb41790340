/*
 * Shows a bottom sheet where the user types a coupon code, passes it to CouponActivateVM and
 * reacts to that view model's LiveData. The loading flag toggles the loader overlay. A field error
 * marks the input and is cleared by the next edit. A failure event opens a MessagePopup. A success
 * goes back to the caller as a fragment result, and then the sheet closes. Each time the dialog is
 * shown, the sheet is moved to its expanded state.
 */
package ru.eltalin.obbevex.presentation.main.profile.coupon_activate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.coupon.HiltBottomSheetFragment
import popup.MessagePopup
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import app.ui.binding.CouponActivateDialogBinding
import keyboard.KeyboardUtils
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy as viewBinding

class CouponActivateDialog : HiltBottomSheetFragment() {
    private var binding: CouponActivateDialogBinding by viewBinding()
    private val viewModel by viewModels<CouponActivateVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponActivateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)
        // Expansion runs from the show listener, so it happens each time the dialog appears, once
        // its view hierarchy exists.
        dialog?.setOnShowListener { expandBottomSheet(it) }
        viewModel.loadingState.observe(this) { isLoading ->
            binding.loader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        // On success, sendResult both delivers the result and dismisses the sheet, so nothing else
        // has to close it.
        viewModel.successState.observe(this, ::sendResult)
        viewModel.errorResultState.observe(this) { event ->
            if (event.hasBeenHandled()) return@observe
            val args = event.getContent()
            MessagePopup.create(requireContext(), view, args)
        }
        viewModel.errorMessageState.observe(this) { message ->
            setErrorState(
                til = binding.tilCouponActivateCoupon,
                textView = binding.etBonusesCouponActivateCoupon,
                message = message
            )
        }
        // Every edit clears the field error, so an old message never stays under text the user has
        // since changed.
        binding.etBonusesCouponActivateCoupon.addTextChangedListener(afterTextChanged = {
            viewModel.clearErrorMessage()
        })
        binding.etBonusesCouponActivateCoupon.onDoneClearFocus()
        binding.etBonusesCouponActivateCoupon.requestFocus()
        binding.btnCouponActivate.setOnClickListener(::onSubmitClick)
    }

    private fun clearInputFocus() {
        binding.etBonusesCouponActivateCoupon.clearFocus()
        KeyboardUtils.hideKeyboard(binding.etBonusesCouponActivateCoupon)
    }

    /**
     * The same args.requestKey serves as the fragment result key and as the bundle entry key, so
     * the caller reads ResultArgs back under the key it passed in through CouponActivateArgs.
     */
    private fun sendResult(resultArgs: ProfileVM.ResultArgs) {
        setFragmentResult(
            viewModel.args.requestKey,
            bundleOf(viewModel.args.requestKey to resultArgs)
        )
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // Drops focus and hides the keyboard before submitting. The raw, untrimmed text is sent,
        // and the view model decides whether it is blank.
        this@CouponActivateDialog.clearInputFocus()
        viewModel.activateCoupon(binding.etBonusesCouponActivateCoupon.text.toString())
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val behavior = (di as BottomSheetDialog)
        // design_bottom_sheet is the Material sheet container. If it is not found, the state is
        // left unchanged.
        val bottomSheet = behavior.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let { _ ->
            behavior.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the sheet's grandparent to lay out again, so the expanded state is applied to
            // the current layout.
            bottomSheet.parent.parent.requestLayout()
        }
    }
}
