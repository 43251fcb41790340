/*
 * Shows the user's name, avatar and linked social accounts from the view model's args, and lets
 * the user link or unlink each provider. The link buttons call the view model's sign-in methods
 * with the activity, and the delete buttons call clearSocialId with the provider. The view model
 * reports progress through loading, failures through error events shown as popups, and success
 * through events that redraw the screen with showAccounts. showAccounts reads
 * viewModel.args.userInfo each time, so a redraw shows a change only if that user info has
 * changed.
 */
package ru.eltalin.obbevex.presentation.main.profile.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.social.AuthProviderType
import app.navigation3.navigateSafely
import app.ui.accounts.HiltAccountsFragment
import app.ui.binding.AccountsFragmentBinding
import app.ui.ext.loadUrl
import popup.MessagePopup
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.setTransitions

/**
 * The social networks linked to the account: linking one signs in with its SDK and saves the id
 * in the profile, unlinking saves an empty id; account deletion starts here too.
 */
class AccountsFragment : HiltAccountsFragment() {

    private var binding by clearOnViewDestroy<AccountsFragmentBinding>()

    private val viewModel by viewModels<AccountsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        // Turns on onCreateOptionsMenu, which sets the title and clears the menu items of other
        // screens.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.fragment_accounts_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loaderBinding.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Only an event not yet handled shows its message, so a value delivered again after view
        // recreation shows no second popup.
        viewModel.error.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, it.getContent())
            }
        }
        viewModel.success.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                // getContent is called for its effect on the event; its value is not used.
                it.getContent()
                showAccounts()
            }
        }

        // loginVk starts the Facebook SDK's sign in and loginEmail the VK SDK's (the view model's
        // names, as in the sign-in screen).
        binding.ivAccountsAddFb.setOnClickListener { viewModel.loginVk(requireActivity()) }
        binding.ivAccountsAddVk.setOnClickListener { viewModel.loginEmail(requireActivity()) }
        binding.ivAccountsAddOk.setOnClickListener { viewModel.loginOk(requireActivity()) }
        binding.ivAccountsAddGoogle.setOnClickListener { viewModel.loginGoogle(requireActivity()) }

        // Unlinking goes through the same view model call for every provider, which differs only
        // in the AuthProviderType.
        binding.btnAccountsFbDelete.setOnClickListener { viewModel.clearSocialId(AuthProviderType.FB) }
        binding.btnAccountsVkDelete.setOnClickListener { viewModel.clearSocialId(AuthProviderType.VK) }
        binding.btnAccountsOkDelete.setOnClickListener { viewModel.clearSocialId(AuthProviderType.OK) }
        binding.btnAccountsGoogleDelete.setOnClickListener { viewModel.clearSocialId(AuthProviderType.GOOGLE) }

        // Deletion always passes through a confirmation screen.
        binding.btnAccountsDelete.setOnClickListener { navigateSafely(R.id.delete_account_confirm_fragment) }

        // The first draw runs at once and does not wait for a success event.
        showAccounts()
    }

    /**
     * For example, with facebookId "abc", vkId null and okId "", only the Facebook row is shown as
     * linked, the VK and OK add icons stay visible, and clAccountsAdded is shown because one
     * provider is linked.
     */
    private fun showAccounts() {
        val user = viewModel.args.userInfo
        binding.tvAccountsName.text = user.fullName
        binding.ivAccountsAvatar.loadUrl(user.avatar, R.drawable.ic_avatar, circleCrop = true)

        // The profile keeps no Google id, so Google is always offered for linking.
        val fb = !user.facebookId.isNullOrBlank()
        val vk = !user.vkId.isNullOrBlank()
        val ok = !user.okId.isNullOrBlank()
        binding.clAccountsAddedFb.visibility = if (fb) View.VISIBLE else View.GONE
        binding.clAccountsAddedVk.visibility = if (vk) View.VISIBLE else View.GONE
        binding.clAccountsAddedOk.visibility = if (ok) View.VISIBLE else View.GONE
        binding.clAccountsAddedGoogle.visibility = View.GONE
        binding.ivAccountsAddFb.visibility = if (fb) View.GONE else View.VISIBLE
        binding.ivAccountsAddVk.visibility = if (vk) View.GONE else View.VISIBLE
        binding.ivAccountsAddOk.visibility = if (ok) View.GONE else View.VISIBLE
        // The block of linked rows is hidden when none of the three providers has an id.
        binding.clAccountsAdded.visibility = if (fb || vk || ok) View.VISIBLE else View.GONE
    }
}
