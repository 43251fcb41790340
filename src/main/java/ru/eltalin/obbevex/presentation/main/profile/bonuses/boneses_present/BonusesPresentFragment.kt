/*
 * Shows a bottom-sheet form that takes an email and a bonus count, and passes the outcome back to
 * the screen that opened it. onViewCreated binds the view model's LiveData to the loader, the two
 * field errors and an error popup. It also adds text watchers that clear a field's error as soon
 * as the field is edited. The send button passes the raw field text to
 * BonusesPresentVM.sendBonuses. When the view model publishes a result, the sheet returns it
 * through the fragment result API and closes itself.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.hilt.bonuses.BonusesPresentSheetBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ui.fragment.clearOnViewDestroy
import app.ui.ext.RangeInputFilter
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import keyboard.KeyboardUtils
import popup.MessagePopup
import app.ui.binding.BonusesPresentDialogBinding
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM
import su.ias.obbevex.R

@AndroidEntryPoint
class BonusesPresentFragment: BonusesPresentSheetBase() {

    /**
     * Holds the view binding only while the view exists, so it must not be read before
     * onCreateView assigns it or after the view is destroyed.
     */
    private var binding by clearOnViewDestroy<BonusesPresentDialogBinding>()

    /**
     * The view model is created with this fragment's arguments, so it can only be used if the
     * fragment was built through newInstance.
     */
    private val viewModel by viewModels<BonusesPresentVM>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BonusesPresentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The show listener has to be set before the dialog is shown; otherwise the sheet would
        // open at its default peek height instead of fully expanded.
        dialog?.setCanceledOnTouchOutside(true)
        // Разворачивание bottom sheet при показе диалога
        dialog?.setOnShowListener { expandBottomSheet(it) }

        viewModel.loadingState.observe(this) { isLoading ->
            binding.vLoader.root.isVisible = isLoading
        }

        // Each result arriving here sends the fragment result and dismisses the sheet, so a
        // successful send ends this dialog.
        viewModel.profileResultState.observe(this) { resultArgs ->
            sendResultAndDismiss(resultArgs)
        }

        // A popup appears only for events not yet marked handled, so an older error is not shown
        // again when observation restarts.
        viewModel.errorMessageState.observe(this) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }

        viewModel.emailErrorState.observe(this) { errorText ->
            setErrorState(
                binding.tilBonusesPresentEmail,
                binding.etBonusesPresentEmail,
                errorText
            )
        }
        viewModel.bonusesCountErrorState.observe(this) { errorText ->
            setErrorState(
                binding.tilBonusesPresentBonusesCount,
                binding.etBonusesPresentBonusesCount,
                errorText
            )
        }

        // Only afterTextChanged does work; the other two callbacks are empty because the
        // TextWatcher interface requires them.
        binding.etBonusesPresentEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.clearEmailError()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.etBonusesPresentBonusesCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.clearBonusesCountError()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        // Runs after both listeners are attached, so pressing done on the count field drops its
        // focus as the last step of input.
        binding.etBonusesPresentBonusesCount.onDoneClearFocus()

        // Фокус на первое поле
        binding.etBonusesPresentEmail.requestFocus()

        binding.btnBonusesPresentBack.setOnClickListener { onCancelClick() }
        binding.btnBonusesPresent.setOnClickListener { onSendClick() }

        // Reads the total from the view model's arguments, so the limit is available as soon as
        // the view is created, without any network call.
        updateBonusesCountHelper()
    }



    /**
     * Called from the show listener, where the dialog is a BottomSheetDialog; the cast would fail
     * if this fragment's dialog were a different type.
     */
    private fun expandBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog

        val bottomSheet: View? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.apply {
            val bottomSheetBehavior =
                bottomSheetDialog.behavior

            // Setting the state alone may leave the sheet's old measured height in place, which is
            // why the layout pass below follows.
            bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_EXPANDED

            // Поднимаемся по цепочке родителей и запускаем пересчет размера
            // вызовом requestLayout()
            this.parent.parent.requestLayout()
        }
    }

    private fun clearFocusAndHideKeyboard() {
        binding.etBonusesPresentEmail.clearFocus()
        KeyboardUtils.hideKeyboard(binding.etBonusesPresentEmail)

        binding.etBonusesPresentBonusesCount.clearFocus()
        KeyboardUtils.hideKeyboard(binding.etBonusesPresentBonusesCount)
    }

    /**
     * Caps the count field at the user's available total and shows that total under the field.
     */
    private fun updateBonusesCountHelper() {
        val bonusesTotal = viewModel.getBonusesTotal()
        val bonusesText = viewModel.formatBonuses(bonusesTotal)

        // The bounds run from 0 to the summed available bonuses. For example, with a total of 1500
        // the range is 0 to 1500f.
        val bonusesCountFilter = RangeInputFilter(
            0f,
            bonusesTotal.toFloat()
        )
        binding.etBonusesPresentBonusesCount.apply {
            // Assigning filters replaces every filter the field already had, including any set in
            // the layout.
            filters = arrayOf<InputFilter>(bonusesCountFilter)
        }

        // The format string gets two arguments: the raw Long total, then the text produced by
        // formatPrice.
        binding.tilBonusesPresentBonusesCount.helperText = String.format(
            getString(R.string.dialog_bonuses_present_helper_bonuses_count),
            bonusesTotal,
            bonusesText,
        )
    }

    private fun sendResultAndDismiss(resultArgs: ProfileVM.ResultArgs) {
        val requestKey = viewModel.args.requestKey
        // The bundle key is the same string as the request key, so the listener has to read the
        // result back with that same key.
        setFragmentResult(requestKey, bundleOf(
            requestKey to resultArgs)
        )
        dismiss()
    }

    // Кнопка "Отправить"
    private fun onSendClick() {
        // Hides the keyboard before validation, so any error popup that follows is not covered by
        // it.
        clearFocusAndHideKeyboard()

        val email = binding.etBonusesPresentEmail.text.toString()
        val bonusesCount = binding.etBonusesPresentBonusesCount.text.toString()

        viewModel.sendBonuses(email, bonusesCount)
    }

    // Кнопка "Отмена" - возврат назад
    private fun onCancelClick() {
        clearFocusAndHideKeyboard()
        dismiss()
    }

}
