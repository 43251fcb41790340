/*
 * A bottom sheet showing the user's bonus total and card code, taken from BonusesVM's args, with a
 * link to the terms of use and two buttons that swap this sheet for the gift sheet or the invite
 * sheet. Every value is read once in onViewCreated, and nothing is observed.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.bonuses2.BonusesBottomSheet
import app.format.formatWithSpaces
import app.ui.binding.BonusesDialogBinding
import su.ias.obbevex.R
import ui.fragment.clearOnDestroy
import ui.fragment.showDialogIfAbsent

class BonusesFragment : BonusesBottomSheet() {

    /**
     * Released when the fragment is destroyed, not when its view is.
     */
    private var binding: BonusesDialogBinding by clearOnDestroy()

    private val viewModel: BonusesVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BonusesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A tap outside the sheet closes it.
        dialog?.setCanceledOnTouchOutside(true)
        // Nothing loads here, so the loader stays hidden.
        binding.loaderBinding.root.visibility = View.GONE
        // The Long total is turned into a Float for formatWithSpaces.
        binding.tvBonusesAmount.text = viewModel.bonusTotal.toFloat().formatWithSpaces()

        // The card code is shown to the cashier; without a user id the block is hidden.
        val userId = viewModel.args.userInfo.userId
        binding.clCode.visibility = if (userId.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvBonusesCodeUser.text = userId.orEmpty()

        binding.tvBonusesTermsOfUse.setOnClickListener {
            // The terms open in whatever app handles the URL from the string resource.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bonuses_terms_url))))
        }
        // The gift and invite sheets are shown in place of this one, on the same fragment manager,
        // so their results reach the profile.
        binding.btnBonusesPresent.setOnClickListener {
            parentFragmentManager.showDialogIfAbsent(viewModel.createPresentDialog(), "BONUSES_PRESENT_DIALOG")
            // This sheet closes after the new one has been shown.
            dismiss()
        }
        binding.btnDorteVo.setOnClickListener {
            parentFragmentManager.showDialogIfAbsent(viewModel.createInviteDialog(), "BONUSES_INVITE_DIALOG")
            dismiss()
        }
    }
}
