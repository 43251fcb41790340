/*
 * Shows the update offer as a Material alert dialog built from HomeUpdateVM's arguments. Both
 * buttons go through answer, which posts the choice under args.requestKey and dismisses.
 */
package ru.eltalin.obbevex.presentation.main.home.update_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.UpdateRequestDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import homeupdate.HomeUpdateBaseFragment

/**
 * The negative button exists only when args supply a non-blank negative text.
 */
class HomeUpdateDialog : HomeUpdateBaseFragment() {

    private val viewModel: HomeUpdateVM by viewModels()

    private fun answer(confirmed: Boolean) {
        parentFragmentManager.setFragmentResult(viewModel.args.requestKey, viewModel.result(confirmed))
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog builder hosts the view.
        val binding = UpdateRequestDialogBinding.inflate(layoutInflater, null, false)
        val args = viewModel.args
        // Nulls are dropped before joining, so title "Update" with no message gives just "Update".
        binding.tvUpdateRequestTitle.text = listOfNotNull(args.title, args.message).joinToString("\n")
        // A null or blank positive text leaves the layout's own label.
        if (!args.positiveText.isNullOrBlank()) binding.btnUpdateRequestSuccess.text = args.positiveText
        binding.btnUpdateRequestSuccess.setOnClickListener { answer(true) }
        val builder = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
        // Without a negative text the dialog has only the update button.
        if (!args.negativeText.isNullOrBlank()) {
            builder.setNegativeButton(args.negativeText) { _, _ -> answer(false) }
        }
        return builder.create()
    }
}
