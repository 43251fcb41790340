/*
 * Shows a sheet with a title and a text taken from InfoVM's arguments, written into the view once
 * it exists.
 */
package ru.eltalin.obbevex.presentation.main.info_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.InfoDialogBinding
import infodialog.InfoDialogBase
import ui.fragment.clearOnDestroy

/**
 * The sheet built by InfoVM.create.
 */
class InfoDialog : InfoDialogBase() {

    /**
     * clearOnDestroy releases the binding with the view.
     */
    private var binding: InfoDialogBinding by clearOnDestroy()

    private val viewModel: InfoVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvInfoTitle.text = viewModel.args.title
        // A null text leaves the description empty.
        binding.tvInfoDesc.text = viewModel.args.text
    }
}
