/*
 * Sign-in fragment that turns SignInEmailVM LiveData into UI and turns clicks into view-model
 * calls. The loading, field-error and one-shot message values drive the loader, the two input
 * errors and a popup. A non-null user shows a welcome and ends the flow through finishAuth. The
 * enter button sends the raw field texts, so validation stays in the view model; the links and
 * social icons only delegate.
 */
package app.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.SignInEmailBinding
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.finishAuth
import ru.eltalin.obbevex.presentation.auth.openAuthScreen
import ru.eltalin.obbevex.presentation.auth.password_recovery.PasswordRecoveryVM
import ru.eltalin.obbevex.presentation.auth.sign_in_email.SignInEmailVM
import ru.eltalin.obbevex.presentation.auth.sign_in_phone.SignInPhoneVM
import ru.eltalin.obbevex.presentation.auth.sign_up.SignUpVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * The auth flow's first screen: sign in by e-mail and password, or with a social network; links to
 * the phone sign-in, sign-up and password recovery screens.
 */
class SignInEmailFragment : HiltBaseFragment() {

    /**
     * Set in onCreateView; the observers and listeners below read it only while the view exists,
     * because they are tied to viewLifecycleOwner.
     */
    private var binding by clearOnViewDestroy<SignInEmailBinding>()

    private val viewModel by viewModels<SignInEmailVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignInEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.sign_in_title)

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // setErrorState receives the emitted value as it is, so a null error is passed on as well.
        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.emailLayout.setErrorState(binding.emailInput, it)
        }
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.passwordLayout.setErrorState(binding.passwordInput, it)
        }
        // Skips events already marked handled, because LiveData gives its last value to every new
        // observer, for example after the view is recreated.
        viewModel.message.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), binding.root, event.getContent())
            }
        }
        // A null user is ignored. Since LiveData replays its value, a recreated view that finds a
        // user already set shows the welcome and finishes again at once.
        viewModel.user.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo != null) {
                viewModel.showWelcome(userInfo)
                finishAuth()
            }
        }

        binding.passwordInput.onDoneClearFocus()
        binding.enterButton.setOnClickListener {
            // Old errors are cleared first so only this attempt's result shows; an empty field is
            // sent as an empty string, and a missing Editable as null.
            viewModel.clearErrors()
            viewModel.signInWithEmail(binding.emailInput.text?.toString(), binding.passwordInput.text?.toString())
        }
        // Each link opens another auth screen through openAuthScreen, built by that screen's
        // factory; none passes data from this form.
        binding.phoneButton.setOnClickListener { openAuthScreen(SignInPhoneVM.createFragment()) }
        binding.forgotPasswordText.setOnClickListener { openAuthScreen(PasswordRecoveryVM.newInstance()) }
        binding.offerToRegText.setOnClickListener { openAuthScreen(SignUpVM.newInstance()) }

        // loginWithEmailProvider signs in through VK and loginWithVk through Facebook.
        binding.socialNet.vkIcon.setOnClickListener { viewModel.loginWithEmailProvider(requireActivity()) }
        binding.socialNet.facebookIcon.setOnClickListener { viewModel.loginWithVk(requireActivity()) }
        // The Google and OK icons call the handlers of the same name; each handler gets the
        // hosting activity, not this fragment.
        binding.socialNet.googleIcon.setOnClickListener { viewModel.loginWithGoogle(requireActivity()) }
        binding.socialNet.okIcon.setOnClickListener { viewModel.loginWithOk(requireActivity()) }
    }
}
