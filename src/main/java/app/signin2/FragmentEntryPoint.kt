/*
 * Phone sign-in fragment wired like the e-mail screen. LiveData drives the loader, the phone
 * field's error and an error popup. A code-request event opens the screen built by
 * SendCodeVM.newInstance from the event's content, and any userInfo emission ends auth. The enter
 * button clears the phone error and hands the field text to sendPhoneCode. Only the Facebook, VK
 * and OK icons are wired.
 */
package app.signin2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentSignInPhoneBinding
import app.ui.ext.applyPhoneMask
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.finishAuth
import ru.eltalin.obbevex.presentation.auth.openAuthScreen
import ru.eltalin.obbevex.presentation.auth.send_code.SendCodeVM
import ru.eltalin.obbevex.presentation.auth.sign_in_phone.SignInPhoneVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * Sign in by phone: the number (typed into a +7 mask) is sent to get an SMS code, then the code
 * screen opens; social sign-in as on the e-mail screen.
 */
class FragmentEntryPoint : InjectableFragment() {

    private var binding by clearOnViewDestroy<FragmentSignInPhoneBinding>()

    private val viewModel by viewModels<SignInPhoneVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignInPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.sign_in_title)

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loaderView.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.phoneError.observe(viewLifecycleOwner) {
            binding.phoneLayout.setErrorState(binding.phoneInput, it)
        }
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), binding.root, event.getContent())
            }
        }
        // The handled check stops a replayed request from opening the code screen again when the
        // view is recreated.
        viewModel.codeRequest.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                openAuthScreen(SendCodeVM.newInstance(event.getContent()))
            }
        }
        // Any emitted value finishes auth, null included, unlike the e-mail screen, which checks
        // for a user.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            finishAuth()
        }

        // The mask is applied once per view, before the listeners below, so whatever text it
        // leaves in the field is what the click reads.
        binding.phoneInput.applyPhoneMask()
        binding.phoneInput.onDoneClearFocus()
        binding.enterButton.setOnClickListener {
            // Only the phone error is cleared here; other failures arrive as popup events through
            // errors.
            viewModel.clearPhoneError()
            viewModel.sendPhoneCode(binding.phoneInput.text?.toString())
        }

        binding.socialNetView.facebookIcon.setOnClickListener { viewModel.loginWithFacebook(requireActivity()) }
        binding.socialNetView.vkIcon.setOnClickListener { viewModel.loginWithVk(requireActivity()) }
        binding.socialNetView.okIcon.setOnClickListener { viewModel.loginWithOk(requireActivity()) }
        // This screen's view model has no Google sign-in.
        binding.socialNetView.googleIcon.visibility = View.GONE
    }
}
