/*
 * Runs the code-entry step of sign-in on top of SendCodeVM. It starts the resend countdown on
 * first creation and binds the view model's loading, code error, message, countdown and user
 * LiveData to the layout. The entered code and the phone from the arguments go to signIn. When
 * userInfo turns non-null, the welcome is shown and finishAuth ends the flow. The countdown lives
 * in the view model, so it outlasts a rotation and is cancelled only when the fragment goes for
 * good.
 */
package ru.eltalin.obbevex.presentation.auth.send_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.viewModels
import app.auth.sendcode.BaseSendCodeFragment
import app.ui.binding.SendCodeFragmentBinding
import app.ui.ext.onDoneClearFocus
import app.ui.ext.setErrorState
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.finishAuth
import su.ias.obbevex.R
import theme.accentColor
import ui.fragment.clearOnViewDestroy

/**
 * The SMS code sent to the phone: the right code signs in; the code can be sent again once the
 * view model's countdown has ended.
 */
class SendCodeFragment : BaseSendCodeFragment() {

    private var binding by clearOnViewDestroy<SendCodeFragmentBinding>()

    private val viewModel by viewModels<SendCodeVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The phone screen has just sent the code, so the wait before a resend starts now.
        if (savedInstanceState == null) viewModel.startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the view model, so the countdown keeps running; any other
        // destroy, or a missing activity, cancels it.
        if (activity?.isChangingConfigurations != true) viewModel.cancelTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SendCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.sign_in_title)
        binding.tvSendCodeSubTitle.text = getString(R.string.fragment_send_code_sub_title, viewModel.args.phone)
        // The sign-up block belongs to the sign-up variant of this layout.
        binding.flSendCodeSignInBlock.visibility = View.GONE
        binding.tvSendCodeSignUpDesc.visibility = View.GONE
        binding.vSendCodeSubscriptions.root.visibility = View.GONE

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.codeError.observe(viewLifecycleOwner) {
            binding.tilSendCodeCode.setErrorState(binding.etSendCodeCode, it)
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), binding.root, event.getContent())
            }
        }
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo != null) {
                // The welcome is shown first and finishAuth second, because its delayed finish
                // gives the message its full time on screen.
                viewModel.showWelcome(userInfo)
                finishAuth()
            }
        }
        viewModel.timerText.observe(viewLifecycleOwner) {
            // While the countdown runs the label shows it; at its end the label becomes a link.
            if (it != null) {
                binding.tvSendCodeTimerResend.text = getString(R.string.fragment_send_code_resend_timer, it)
            } else {
                binding.tvSendCodeTimerResend.text = buildSpannedString {
                    color(requireContext().accentColor) { append(getString(R.string.fragment_send_code_resend)) }
                }
            }
            // The label is clickable only once the countdown has ended, so no resend can start
            // while it runs.
            binding.tvSendCodeTimerResend.isClickable = it == null
        }

        binding.tvSendCodeTimerResend.setOnClickListener {
            // The code is resent to the same phone number taken from the arguments.
            viewModel.sendCode(viewModel.args.phone)
        }
        binding.etSendCodeCode.onDoneClearFocus()
        binding.btnSendCodeBtn.setOnClickListener {
            // The previous error is cleared before each attempt. The field's text may be null and
            // is passed on as null.
            viewModel.clearCodeError()
            viewModel.signIn(viewModel.args.phone, binding.etSendCodeCode.text?.toString())
        }
    }
}
