/*
 * Sign-up fragment. loadMbStatus runs once in onCreate, and its result shows or hides the
 * subscriptions block. Field-error LiveData feed the input layouts, and error events feed a popup.
 * A sign-up result goes straight to signIn with its second component, and a sign-in event ends the
 * flow with finishAuth, so registering also signs the user in. The button clears all four errors,
 * then sends the texts and both switch states.
 */
package app.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.SignUpBinding
import app.ui.ext.applyPhoneMask
import app.ui.ext.setErrorState
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.finishAuth
import ru.eltalin.obbevex.presentation.auth.sign_up.SignUpVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * Sign up: name, e-mail, password and phone; the loyalty and newsletter switches show when the
 * region has the Mindbox integration. The loyalty programme needs the phone. The new account is
 * then signed in.
 */
class SignUpFragment : SignUpFragmentBase() {

    private var binding by clearOnViewDestroy<SignUpBinding>()

    private val viewModel by viewModels<SignUpVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so it happens once per fragment instance and
        // not again when the view is rebuilt from the back stack.
        viewModel.loadMbStatus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.sign_up_title)

        viewModel.getLoading().observe(viewLifecycleOwner) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.getMbStatus().observe(viewLifecycleOwner) {
            binding.subscriptions.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.getLoginError().observe(viewLifecycleOwner) { binding.fioLayout.setErrorState(binding.fioInput, it) }
        viewModel.getEmailError().observe(viewLifecycleOwner) { binding.emailLayout.setErrorState(binding.emailInput, it) }
        viewModel.getPasswordError().observe(viewLifecycleOwner) { binding.passwordLayout.setErrorState(binding.passwordInput, it) }
        // The confirm-password error LiveData is shown on the phone input layout.
        viewModel.getConfirmPasswordError().observe(viewLifecycleOwner) { binding.phoneLayout.setErrorState(binding.phoneInput, it) }
        viewModel.getError().observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), binding.root, event.getContent())
            }
        }
        // The registration returns the new account's session, which is then signed in.
        viewModel.getSignUpResult().observe(viewLifecycleOwner) { viewModel.signIn(it.second) }
        // Handled or replayed events are skipped. The content read from the event is discarded,
        // and finishAuth closes the flow.
        viewModel.getSignInResult().observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                finishAuth()
            }
        }

        binding.phoneInput.applyPhoneMask()
        binding.signUpButton.setOnClickListener {
            viewModel.clearLoginError()
            viewModel.clearEmailError()
            viewModel.clearPasswordError()
            viewModel.clearConfirmPasswordError()
            // An empty field gives an empty string and a missing Editable gives null; the view
            // model gets either as it is.
            val phone = binding.phoneInput.text?.toString()
            // Both switch states are read and sent even when the subscriptions block is hidden.
            viewModel.signUp(
                binding.fioInput.text?.toString(),
                binding.emailInput.text?.toString(),
                binding.passwordInput.text?.toString(),
                phone,
                binding.subscriptions.loyaltySwitch.isChecked,
                binding.subscriptions.newsletterSwitch.isChecked
            )
        }
    }
}
