/*
 * Confirms account deletion with a four-character code. When the view is created it calls the view
 * model's deleteAccount, then mirrors its LiveData (loading, error, countdown, subtitle, success
 * and error messages) onto the layout. Typing exactly four characters submits the code through
 * confirmCode. The resend label calls deleteAccount again, but only after the countdown ends.
 * onStop stops the timer and hides the keyboard.
 */
package ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete

import accountdelete.HiltBaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.toSpanned
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.ext.onDoneClearFocus
import keyboard.KeyboardUtils.hideKeyboard
import popup.MessagePopup
import app.ui.binding.DeleteAccountConfirmBinding
import su.ias.obbevex.R
import theme.accentColor
import ui.fragment.clearOnViewDestroy
import ui.fragment.setTransitions

class DeleteAccountConfirmFragment : HiltBaseFragment() {

    /**
     * The binding is cleared when the view is destroyed, so it may only be touched between
     * onCreateView and the view's destruction.
     */
    private var binding by clearOnViewDestroy<DeleteAccountConfirmBinding>()

    private val viewModel by viewModels<DeleteAccountConfirmVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.fragment_accounts_delete_title)
        // Removes every menu item, so the toolbar shows only the title set above.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteAccountConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTimer()
        hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // Only an unhandled event shows the error view, and nothing here hides it again.
            if (!it.hasBeenHandled()) {
                it.getContent()
                binding.vIoException.root.visibility = View.VISIBLE
            }
        }

        viewModel.timer.observe(viewLifecycleOwner) {
            // A non-null value means the countdown is running, so the formatted remaining value
            // (for example 42) is shown and the label is not clickable. A null value switches the
            // label to the accented, clickable resend text.
            val isClickable = if (it != null) {
                binding.tvTimerResend.text = String.format(getString(R.string.fragment_send_code_resend_timer), it)
                false
            } else {
                binding.tvTimerResend.text = SpannableStringBuilder().apply {
                    val color = ForegroundColorSpan(requireContext().accentColor)
                    // The builder is empty here, so start is 0 and the colour span covers the
                    // whole resend label.
                    val start = this.length
                    append(getString(R.string.fragment_send_code_resend))
                    setSpan(color, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.toSpanned()
                true
            }
            binding.tvTimerResend.isClickable = isClickable
        }
        // The listener is attached once; the timer observer above decides whether taps reach it.
        binding.tvTimerResend.setOnClickListener {
            viewModel.deleteAccount()
        }

        viewModel.subtitle.observe(viewLifecycleOwner) {
            binding.tvSubTitle.text = it
        }

        viewModel.deletedMessage.observe(viewLifecycleOwner) {
            MessagePopup.create(requireContext(), binding.root, MessagePopup.Args(
                MessagePopup.Action.SUCCESS,
                it,
                null
            ))
            // Returns to the profile screen and keeps that screen on the stack, because the
            // inclusive flag is false.
            findNavController().popBackStack(R.id.profile_fragment, false)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            MessagePopup.create(requireContext(), binding.root, MessagePopup.Args(
                MessagePopup.Action.ERROR,
                it,
                null
            ))
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = binding.etCode.text.toString()
                // isNotBlank rejects four spaces. Each edit that brings the length back to 4
                // submits again, so deleting one character and retyping it sends a second
                // confirmCode.
                if (text.isNotBlank() && text.length == 4) {
                    viewModel.confirmCode(text)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etCode.onDoneClearFocus()
        // Runs on every view creation, including after a configuration change or a return to this
        // screen.
        viewModel.deleteAccount()
    }
}
