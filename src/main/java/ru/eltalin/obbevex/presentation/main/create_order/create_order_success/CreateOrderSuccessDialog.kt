/*
 * Shows a Material alert dialog with a transparent background announcing a created order, whose
 * text and two buttons come entirely from the Args held by CreateOrderSuccessVM. onCreateDialog
 * first fills the inflated layout through bindViews, then hands its root to the dialog builder.
 * Each button runs the caller's lambda from Args and then closes the dialog, and the dialog also
 * closes itself whenever the fragment pauses.
 */
package ru.eltalin.obbevex.presentation.main.create_order.create_order_success

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import app.ui.binding.CreateOrderSuccessDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import createordersuccess.CreateOrderSuccessBaseFragment
import su.ias.obbevex.R

class CreateOrderSuccessDialog : CreateOrderSuccessBaseFragment() {

    private val binding: CreateOrderSuccessDialogBinding by lazy {
        CreateOrderSuccessDialogBinding.inflate(layoutInflater, null, false)
    }
    private val viewModel: CreateOrderSuccessVM by viewModels()

    private fun onNegativeButtonClick(v: View) {
        viewModel.args.onNegativeClickListener()
        dismiss()
    }

    private fun onPositiveButtonClick(v: View) {
        viewModel.args.onPositiveClickListener()
        dismiss()
    }

    private fun bindViews() {
        val description = String.format(
            requireContext().getString(R.string.dialog_create_order_success_desc),
            viewModel.args.orderNumber
        )
        val orderNumbers = viewModel.orderNumbersText
        // The text is the plain description, one space, then the order numbers in bold; with no
        // order ids the bold part is empty and only the trailing space remains.
        binding.tvCreateOrderSuccessDesc.text = buildSpannedString {
            append(description)
            append(" ")
            bold { append(orderNumbers) }
        }
        binding.btnCreateOrderSuccessNegative.text = viewModel.args.negativeButtonText
        binding.btnCreateOrderSuccessNegative.setOnClickListener(::onNegativeButtonClick)
        binding.btnCreateOrderSuccessPositive.text = viewModel.args.positiveButtonText
        binding.btnCreateOrderSuccessPositive.setOnClickListener(::onPositiveButtonClick)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bindViews()
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setBackground(ColorDrawable(Color.TRANSPARENT))
            .create()
    }

    /**
     * Dismissing here means the dialog never outlives a pause, so showing it again needs a new
     * instance.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
