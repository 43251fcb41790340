/*
 * Sends a recovery request for the typed e-mail and renders the view model's state. onViewCreated
 * wires four LiveData streams to the screen: loading to the loader overlay, the field error to the
 * input layout, and the one-shot error and success events to popups. It then hooks up the send
 * button. Event observers check hasBeenHandled before showing anything.
 */
package recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.PasswordRecoveryBinding
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.password_recovery.PasswordRecoveryVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * Password recovery: the server sends the password to the e-mail; on success the confirmation is
 * shown and the sign-in screen comes back.
 */
class PasswordRecoveryFragment : HiltBaseFragment() {

    /**
     * Assigned in onCreateView and read by every observer. The observers are tied to
     * viewLifecycleOwner, so they stop with the view.
     */
    private var binding by clearOnViewDestroy<PasswordRecoveryBinding>()

    private val viewModel by viewModels<PasswordRecoveryVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = PasswordRecoveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.password_recovery_title)

        // The overlay is GONE, not INVISIBLE, so it takes no space while hidden.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.signInLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            // The error value is applied to the input layout together with its field.
            binding.tilPasswordRecoveryEmail.setErrorState(binding.etPasswordRecoveryEmail, it)
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), binding.root, event.getContent())
            }
        }
        viewModel.success.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                MessagePopup.create(
                    requireContext(),
                    binding.root,
                    MessagePopup.Args(MessagePopup.Action.SUCCESS, getString(R.string.password_recovery_success), null)
                )
                // Pops this screen after posting the popup, returning to whatever is below it on
                // the back stack.
                parentFragmentManager.popBackStack()
            }
        }

        // Pressing Done on the keyboard clears the field's focus.
        binding.etPasswordRecoveryEmail.onDoneClearFocus()
        binding.btnPasswordRecoverySend.setOnClickListener {
            // The previous error is cleared before sending, so a stale message does not stay while
            // the new request runs.
            viewModel.clearEmailError()
            // May pass null when the field has no Editable.
            viewModel.requestPasswordRecovery(binding.etPasswordRecoveryEmail.text?.toString())
        }
    }
}
