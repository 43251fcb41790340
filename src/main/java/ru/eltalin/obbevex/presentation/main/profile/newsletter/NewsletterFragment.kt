/*
 * Shows the e-mail and SMS subscription switches for the contacts in the view model's arguments,
 * and sends every switch change to NewsletterVM. The view model's LiveData drives the switches,
 * the loader and the error popups. A logout event returns an empty result under the caller's
 * request key and closes the screen. Switch state runs in a loop: the observer sets isChecked, the
 * listener calls the view model, and the view model ignores a value it already holds.
 */
package ru.eltalin.obbevex.presentation.main.profile.newsletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.hilt.screen.HiltScreenFragment
import app.ui.binding.NewsletterFragmentBinding
import popup.MessagePopup
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/** The newsletter subscriptions: a switch for e-mails and one for SMS, each for the user's contact. */
class NewsletterFragment : HiltScreenFragment() {

    private var binding by clearOnViewDestroy<NewsletterFragmentBinding>()

    private val viewModel by viewModels<NewsletterVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * This runs each time the menu is built. The title is set here, and any items that others put
     * in the menu are removed, so this screen shows none.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.newsletter_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsletterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val userInfo = viewModel.args.userInfo
        // A contact the user has not given cannot be subscribed.
        binding.tvNewsletterEmail.text = userInfo.email
        binding.llNewsletterEmail.visibility = if (userInfo.email.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvNewsletterPhone.text = userInfo.phone
        binding.llNewsletterPhone.visibility = if (userInfo.phone.isNullOrBlank()) View.GONE else View.VISIBLE

        // Setting isChecked here also fires the listeners below. NewsletterVM.update returns at
        // once when the value equals its state, so this echo sends no request.
        viewModel.emailSubscribed.observe(viewLifecycleOwner) { binding.smNewsletterEmail.isChecked = it }
        viewModel.phoneSubscribed.observe(viewLifecycleOwner) { binding.smNewsletterPhone.isChecked = it }
        binding.smNewsletterEmail.setOnCheckedChangeListener { _, checked -> viewModel.setEmailSubscribed(checked) }
        binding.smNewsletterPhone.setOnCheckedChangeListener { _, checked -> viewModel.setPhoneSubscribed(checked) }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }
        // The bundle is empty, because only the arrival of a result under args.requestKey matters
        // to the caller. The result is set before popBackStack, so it is waiting when the caller
        // resumes.
        viewModel.logout.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                setFragmentResult(viewModel.args.requestKey, bundleOf())
                findNavController().popBackStack()
            }
        }
    }
}
