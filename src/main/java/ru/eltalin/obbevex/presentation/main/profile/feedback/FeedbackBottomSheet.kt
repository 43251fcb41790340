/*
 * A bottom sheet that lists the feedback form's channels through FormExtAdapter, with the channel
 * chosen earlier marked. The ready button sends the adapter's selection as a fragment result,
 * using the requestKey from FeedbackChannelsVM's args, and then closes the sheet.
 */
package ru.eltalin.obbevex.presentation.main.profile.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FeedbackChannelsBinding
import feedback.FormExtAdapter
import feedback.HiltBottomSheetFragment
import ui.fragment.clearOnViewDestroy

/** The feedback form's channels as radio buttons; "ready" sends the chosen one back. */
class FeedbackBottomSheet : HiltBottomSheetFragment() {

    private var binding by clearOnViewDestroy<FeedbackChannelsBinding>()

    private val viewModel by viewModels<FeedbackChannelsVM>()

    /**
     * Created with the fragment, so one adapter serves every view; it also holds the current
     * selection.
     */
    private val adapter = FormExtAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackChannelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.channelsList.layoutManager = LinearLayoutManager(requireContext())
        binding.channelsList.adapter = adapter
        // Every view creation seeds the list from the args: the channels and the one chosen
        // earlier.
        adapter.submitItems(viewModel.args.channels, viewModel.args.selected)

        binding.readyButton.setOnClickListener {
            // Nothing chosen yet leaves the form's channel as it was.
            adapter.selectedForm?.let {
                val requestKey = viewModel.args.requestKey
                // The bundle key is the request key itself: with requestKey "K", the result is
                // {"K": channel}. It reaches listeners on the fragment manager that shows this
                // sheet.
                setFragmentResult(requestKey, bundleOf(requestKey to it))
            }
            // The sheet closes whether or not anything was chosen.
            dismiss()
        }
    }
}
