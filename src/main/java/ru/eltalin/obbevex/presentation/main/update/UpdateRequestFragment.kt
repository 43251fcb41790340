/*
 * Shows the required-update dialog. Its title follows the view model's message and falls back to a
 * string resource when that message is null or blank. Its button sends the user to the store and
 * closes the dialog. The binding exists from onCreateView to onDestroyView, and onViewCreated does
 * nothing if it is absent.
 */
package ru.eltalin.obbevex.presentation.main.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.UpdateRequestDialogBinding
import su.ias.obbevex.R
import ui.update.UpdateRequestHiltFragment

class UpdateRequestFragment : UpdateRequestHiltFragment() {

    private val viewModel: UpdateRequestVM by viewModels()

    private var binding: UpdateRequestDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UpdateRequestDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        viewModel.message.observe(viewLifecycleOwner) {
            binding.tvUpdateRequestTitle.text = if (it.isNullOrBlank()) getString(R.string.fragment_update_request_title) else it
        }
        binding.btnUpdateRequestSuccess.setOnClickListener {
            openStore()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        binding = null
    }
}
