/*
 * Fills the edit form from the view model's UserInfo, sends taps and typed values to
 * ProfileEditVM, and reflects its LiveData: the loader, field errors, the loyalty block, the
 * address list, popups and the avatar. The birthday goes through a loop: the view model posts a
 * request with a time and a request key, this fragment opens a DatePickerDialog and returns the
 * picked day, and the field is refilled from the arguments. Adding or editing an address opens a
 * delivery address dialog with the PICK_ADDRESS key. A successful save closes the screen.
 */
package ru.eltalin.obbevex.presentation.main.profile.profile_edit

import android.app.DatePickerDialog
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
import app.presentation.profile.HiltProfileEditFragment
import app.ui.binding.ProfileEditFragmentBinding
import app.ui.ext.loadUrl
import app.ui.ext.setErrorState
import java.time.Instant
import java.time.ZoneId
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM
import su.ias.obbevex.R
import ui.fragment.FragmentManagerExtensionsKt.setResultListeners
import ui.fragment.FragmentManagerExtensionsKt.showDialogIfAbsent
import ui.fragment.clearOnViewDestroy
import ui.fragment.setTransitions

/**
 * Editing the profile: names, phone, e-mail, birthday, the loyalty programme, the avatar and the
 * delivery addresses.
 */
class ProfileEditFragment : HiltProfileEditFragment() {

    private var binding by clearOnViewDestroy<ProfileEditFragmentBinding>()

    private val viewModel by viewModels<ProfileEditVM>()

    // A cancelled pick hands null to the view model, which reports it.
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.uploadImage(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.fragment_profile_edit_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is called with every ProfileEditVM.RequestKey, the view's lifecycle owner and the
        // view model. The address dialog is given PICK_ADDRESS.name, one of those keys, as its
        // request key.
        setResultListeners(parentFragmentManager, viewLifecycleOwner, ProfileEditVM.RequestKey.values(), viewModel)

        // The form always starts from the arguments' UserInfo, not from a loaded copy.
        val user = viewModel.args.userInfo
        binding.tvProfileEditName.text = user.fullName
        binding.etProfileEditLastName.setText(user.lastName)
        binding.etProfileEditFirstName.setText(user.firstName)
        binding.etProfileEditPatronymic.setText(user.patronymic)
        binding.etProfileEditPhone.setText(user.phone)
        binding.etProfileEditEmail.setText(user.email)
        binding.etProfileEditBirthdate.setText(user.birthday)
        binding.smProfileEditLoyalty.isChecked = user.isAcceptLp
        showAvatar()

        // Edit passes the tapped address to the dialog, while the add button below passes null.
        // Both use the PICK_ADDRESS request key.
        val addressesAdapter = ProfileAddressesAdapter(
            onEdit = { showAddressDialog(DeliveryAddressVM.DeliveryAddressArgs(ProfileEditVM.RequestKey.PICK_ADDRESS.name, it)) },
            onDelete = { viewModel.deleteAddress(it) },
        )
        binding.rvProfileEditDeliveryAddresses.adapter = addressesAdapter
        addressesAdapter.setAddresses(user.addresses)

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The loyalty block is shown only while the view model's mbStatus is true.
        viewModel.mbStatus.observe(viewLifecycleOwner) {
            binding.clProfileEditLoyalty.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The view model's firstName is the family name (the first field of the form).
        viewModel.firstNameError.observe(viewLifecycleOwner) {
            binding.tilProfileEditLastName.setErrorState(binding.etProfileEditLastName, it)
        }
        viewModel.nameError.observe(viewLifecycleOwner) {
            binding.tilProfileEditFirstName.setErrorState(binding.etProfileEditFirstName, it)
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.tilProfileEditEmail.setErrorState(binding.etProfileEditEmail, it)
        }
        viewModel.birthdateError.observe(viewLifecycleOwner) {
            binding.tilProfileEditBirthdate.setErrorState(binding.etProfileEditBirthdate, it)
        }
        // Typing in a field clears that field's error at once. As above, firstName is paired with
        // the last-name field.
        binding.etProfileEditLastName.doAfterTextChanged { viewModel.clearFirstNameError() }
        binding.etProfileEditFirstName.doAfterTextChanged { viewModel.clearNameError() }
        binding.etProfileEditEmail.doAfterTextChanged { viewModel.clearEmailError() }
        binding.etProfileEditBirthdate.doAfterTextChanged { viewModel.clearBirthdateError() }

        viewModel.datePickerRequest.observe(viewLifecycleOwner) { request ->
            val date = Instant.ofEpochMilli(request.millis).atZone(ZoneId.systemDefault()).toLocalDate()
            // The picked year, month and day replace all three parts of the date. The day is set
            // last, so a month change that shortens the month cannot reject a day the picker
            // allowed. The result is the start of that day in the device zone, sent with the
            // request's own key.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val millis = date.withYear(year).withMonth(month + 1).withDayOfMonth(day)
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                viewModel.onBirthdatePicked(ProfileEditVM.DateArgs(millis, request.requestKey))
            }, date.year, date.monthValue - 1, date.dayOfMonth).show()
        }
        // The event's content is ignored; the field is refilled from args.userInfo.birthday.
        viewModel.birthdate.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                binding.etProfileEditBirthdate.setText(viewModel.args.userInfo.birthday)
            }
        }
        // Only the avatar is redrawn, again from args.userInfo.avatar.
        viewModel.userInfoRefresh.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                showAvatar()
            }
        }
        // This replaces the list that was set from the arguments above.
        viewModel.address.observe(viewLifecycleOwner) {
            addressesAdapter.setAddresses(it)
        }
        viewModel.message.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, it.getContent())
            }
        }
        // Sent after the profile has been saved: back to the profile, which reloads it.
        viewModel.lastAddressEvent.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                findNavController().popBackStack()
            }
        }

        binding.clProfileEditAvatar.setOnClickListener { pickImage.launch("image/*") }
        binding.flProfileEditBirthdateEmpty.setOnClickListener { viewModel.pickBirthdate() }
        binding.tvProfileEditDeliveryAddressAdd.setOnClickListener {
            showAddressDialog(DeliveryAddressVM.DeliveryAddressArgs(ProfileEditVM.RequestKey.PICK_ADDRESS.name, null))
        }
        // The text fields are read as typed, and a field with no text gives null. Any field errors
        // come back through the error observers above.
        binding.btnProfileEditSave.setOnClickListener {
            viewModel.saveProfile(
                lastName = binding.etProfileEditLastName.text?.toString(),
                firstName = binding.etProfileEditFirstName.text?.toString(),
                patronymic = binding.etProfileEditPatronymic.text?.toString(),
                phone = binding.etProfileEditPhone.text?.toString(),
                email = binding.etProfileEditEmail.text?.toString(),
                birthday = binding.etProfileEditBirthdate.text?.toString(),
                isAcceptLp = binding.smProfileEditLoyalty.isChecked,
            )
        }

        // This runs only on the first creation; after a restore, the view model keeps its
        // mbStatus.
        if (savedInstanceState == null) viewModel.loadMbStatus()
    }

    private fun showAvatar() {
        // The URL is read from the arguments each time, so a refresh shows whatever avatar they
        // hold at that moment.
        binding.ivProfileEditAvatar.loadUrl(viewModel.args.userInfo.avatar, R.drawable.ic_avatar, circleCrop = true)
    }

    private fun showAddressDialog(args: DeliveryAddressVM.DeliveryAddressArgs) {
        // Adding and editing share the tag DELIVERY_ADDRESS_DIALOG.
        showDialogIfAbsent(parentFragmentManager, DeliveryAddressVM.newInstance(args), "DELIVERY_ADDRESS_DIALOG")
    }
}
