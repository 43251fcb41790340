/*
 * Binds the feedback form's inputs to FeedbackVM's setters, and the view model decides
 * canSubmitLive, which turns the send button on or off. The channel field asks the view model to
 * open the picker; the picker's request arrives as a channelPickerEvents event, the sheet is shown
 * on the child fragment manager, and its result comes back through setResultListeners and is shown
 * through selectedChannelLive. Attachments are picked with GetContent, sorted by MIME type into
 * images and files, and listed in a horizontal row. Send starts uploadImagesAndFiles, and then the
 * loading, error, message and close events drive the loader, the retry view, popups and leaving
 * the screen.
 */
package ru.eltalin.obbevex.presentation.main.profile.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedbackFragmentBinding
import app.ui.ext.markRequired
import app.ui.ext.setErrorState
import attachments.AttachmentsAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import feedback.HiltFeedbackFragment
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.region.Region
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.setResultListeners
import ui.fragment.showDialogIfAbsent

/**
 * The feedback form: the author's name, e-mail and phone (filled from the profile), the region, the
 * channel the message is about, the message and attachments. Send is on once every required field
 * is filled; a required field left empty says so.
 */
class FeedbackFragment : HiltFeedbackFragment() {

    private var binding by clearOnViewDestroy<FeedbackFragmentBinding>()

    private val viewModel by viewModels<FeedbackVM>()

    /**
     * Created with the fragment and fed from attachmentsLive on every view creation.
     */
    private val attachmentsAdapter = AttachmentsAdapter()

    /**
     * Registered when the fragment is built, as registerForActivityResult requires. A cancelled
     * pick gives null and adds nothing; "image/png" goes to addImage, while any other type, or an
     * unknown one, goes to addFile.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        if (requireContext().contentResolver.getType(uri)?.startsWith("image/") == true) {
            viewModel.addImage(uri)
        } else {
            viewModel.addFile(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // In onCreate, so the form parameters load once for each fragment instance and not again
        // each time the view is recreated.
        viewModel.loadFormParams()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.feedback_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered for every PickRequestKey, with the view model as handler, on the same child
        // manager that shows the channel sheet.
        childFragmentManager.setResultListeners(viewLifecycleOwner, FeedbackVM.PickRequestKey.values(), viewModel)

        // The fields are bound before the prefill below, so the setText calls there also pass
        // their text to the view model.
        bindField(binding.nameLayout, binding.nameInput, viewModel::setAuthorName)
        bindField(binding.emailLayout, binding.emailInput, viewModel::setEmail)
        bindField(binding.phoneLayout, binding.phoneInput, viewModel::setPhone)
        bindField(binding.regionLayout, binding.regionInput, viewModel::setRegionName)
        bindField(binding.messageLayout, binding.messageInput, viewModel::setMessageText)
        // The channel is picked, not typed, so it gets only the required mark; its error clears
        // when a channel arrives.
        binding.channelLayout.markRequired()

        // Only on first creation: after a restore the inputs keep the text the user typed, and
        // setText would overwrite it.
        if (savedInstanceState == null) {
            viewModel.args.userInfo?.let { user ->
                binding.nameInput.setText(listOfNotNull(user.firstName, user.lastName).joinToString(" "))
                binding.emailInput.setText(user.email)
                binding.phoneInput.setText(user.phone)
            }
            // The region loads only once, and regionLive keeps it for later views.
            viewModel.loadRegion()
        }

        binding.channelInput.setOnClickListener { viewModel.openChannelPicker() }
        viewModel.selectedChannelLive.observe(viewLifecycleOwner) { channel ->
            binding.channelInput.setText(channel?.title)
            // A null channel clears the text but keeps any error already shown.
            if (channel != null) binding.channelLayout.setErrorState(binding.channelInput, null)
        }
        viewModel.channelPickerEvents.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                // The event carries FeedbackChannelsVM.Args; the tag stops a second sheet from
                // opening.
                childFragmentManager.showDialogIfAbsent(FeedbackChannelsVM.newInstance(event.getContent()), "FEEDBACK_CHANNELS")
            }
        }
        // A null region leaves the field and the phone block as they were.
        viewModel.regionLive.observe(viewLifecycleOwner) { region ->
            region?.let {
                binding.regionInput.setText(it.name)
                showPhones(it)
            }
        }

        binding.attachFilesList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.attachFilesList.adapter = attachmentsAdapter
        attachmentsAdapter.setOnRemoveClickListener { viewModel.removeAttachment(it) }
        viewModel.attachmentsLive.observe(viewLifecycleOwner) { attachmentsAdapter.setItems(it) }
        binding.attachFileButton.setOnClickListener { pickAttachment.launch("*/*") }

        viewModel.canSubmitLive.observe(viewLifecycleOwner) { binding.sendButton.isEnabled = it }
        // If canSubmitLive has no value yet, the observer does not fire, so null leaves the button
        // off.
        binding.sendButton.isEnabled = viewModel.canSubmitLive.value == true
        binding.sendButton.setOnClickListener { viewModel.uploadImagesAndFiles() }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.formErrorEvents.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                // The retry view is shown; this code gives it no click handler.
                binding.ioException.root.visibility = View.VISIBLE
            }
        }
        viewModel.messages.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }
        viewModel.closeEvents.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                // Leaves the form by popping it off the back stack.
                findNavController().popBackStack()
            }
        }
    }

    /** A required field: its text goes to the form, and leaving it empty shows the required-field error. */
    private fun bindField(layout: TextInputLayout, input: TextInputEditText, onText: (String) -> Unit) {
        layout.markRequired()
        // Each change sends the text, with null as "", and a non-blank text clears the error; the
        // error only shows when the field loses focus while blank, so it does not appear while the
        // user is still typing.
        input.doAfterTextChanged { text ->
            onText(text?.toString().orEmpty())
            if (!text.isNullOrBlank()) layout.setErrorState(input, null)
        }
        input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && input.text.isNullOrBlank()) {
                layout.setErrorState(input, getString(R.string.error_required))
            }
        }
    }

    /**
     * Hours go after the label, in parentheses on the same line for the store and on a new line
     * for the reference service: store hours "9-21" give "<label> (9-21)". A row is hidden when
     * its phone is null or empty, but a blank phone of spaces stays visible, because phones use
     * isNullOrEmpty while hours use isNullOrBlank.
     */
    private fun showPhones(region: Region) {
        val phones = binding.phones
        phones.tvPhonesStorePhone.text = region.ishopPhone
        phones.tvPhonesStore.text = getString(R.string.fragment_feedback_store) +
            if (region.ishopHours.isNullOrBlank()) "" else " (${region.ishopHours})"
        val storeVisibility = if (region.ishopPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        phones.tvPhonesStorePhone.visibility = storeVisibility
        phones.tvPhonesStore.visibility = storeVisibility

        phones.tvPhonesReferencePhone.text = region.servicePhone
        phones.tvPhonesReference.text = getString(R.string.fragment_feedback_reference) +
            if (region.serviceHours.isNullOrBlank()) "" else "\n(${region.serviceHours})"
        val referenceVisibility = if (region.servicePhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        phones.tvPhonesReferencePhone.visibility = referenceVisibility
        phones.tvPhonesReference.visibility = referenceVisibility
    }
}
