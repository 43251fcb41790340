/*
 * Shows a modal alert configured by CustomAlertVM.Args. onCreateDialog fills the inflated layout
 * through bindViews, then wraps its root in a Material dialog with a transparent background. Each
 * button click dismisses the dialog before running its action, and the dialog also closes itself
 * when the fragment pauses.
 */
package ru.eltalin.obbevex.presentation.main.alert_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.alertdialog.CustomAlertHiltFragment
import app.ui.binding.DialogAlertBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CustomAlertDialog : CustomAlertHiltFragment() {

    /**
     * Inflated lazily with no parent so that its root can be passed to the dialog builder as the
     * content view.
     */
    private val binding by lazy {
        DialogAlertBinding.inflate(layoutInflater, null, false)
    }
    private val viewModel: CustomAlertVM by viewModels()

    /**
     * This runs only when positiveAction was non-null at bind time. The dialog is dismissed first,
     * then the action is called.
     */
    private fun onPositiveClicked(view: View) {
        dismiss()
        viewModel.args.positiveAction!!.invoke()
    }

    private fun onNegativeClicked(view: View) {
        dismiss()
        viewModel.args.negativeAction!!.invoke()
    }

    /**
     * A null iconVisible is treated as false, so the icon appears only when it is explicitly true.
     */
    private fun bindViews() {
        if (viewModel.args.iconVisible!=null){
            if (viewModel.args.iconVisible!!) {
                binding.ivAlertIcon.visibility = View.VISIBLE
            } else {
                binding.ivAlertIcon.visibility = View.GONE
            }
        }else{
            binding.ivAlertIcon.visibility = View.GONE
        }

        binding.tvAlertTitle.text = viewModel.args.title

        // A null or blank message removes the text view (GONE), while blank button texts below
        // only hide the buttons (INVISIBLE), so the buttons keep their space in the layout.
        if (viewModel.args.message == null || viewModel.args.message!!.isBlank()) {
            binding.tvAlertMessage.visibility = View.GONE
        } else {
            binding.tvAlertMessage.visibility = View.VISIBLE
            binding.tvAlertMessage.text = viewModel.args.message
        }

        if (viewModel.args.positiveText == null || viewModel.args.positiveText!!.isBlank()) {
            binding.btnAlertPositive.visibility = View.INVISIBLE
        } else {
            binding.btnAlertPositive.visibility = View.VISIBLE
            binding.btnAlertPositive.text = viewModel.args.positiveText
        }
        // A button that has text but no action gets no listener, so tapping it neither dismisses
        // the dialog nor calls anything.
        if (viewModel.args.positiveAction != null) {
            binding.btnAlertPositive.setOnClickListener { onPositiveClicked(it) }
        }

        if (viewModel.args.negativeText == null || viewModel.args.negativeText!!.isBlank()) {
            binding.btnAlertNegative.visibility = View.INVISIBLE
        } else {
            binding.btnAlertNegative.visibility = View.VISIBLE
            binding.btnAlertNegative.text = viewModel.args.negativeText
        }
        if (viewModel.args.negativeAction!= null) {
            binding.btnAlertNegative.setOnClickListener { onNegativeClicked(it) }
        }
    }

    /**
     * bindViews must run before binding.root is handed to the builder.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bindViews()
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setBackground(ColorDrawable(Color.TRANSPARENT))
            .create()
    }

    /**
     * The dialog is dismissed on every pause, for example when the app is backgrounded.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
