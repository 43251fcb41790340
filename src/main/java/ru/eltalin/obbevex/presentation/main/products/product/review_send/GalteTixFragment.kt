/*
 * Runs the form where a user reviews one product: star ratings, text fields, pickers for age,
 * region and purchase purpose, attached photos, and a terms checkbox that gates sending. Each
 * input is pushed into GalteTixVM through setters as it changes. The view model's LiveData streams
 * flow back to fill fields, toggle the loader, enable the send button, show the send result and
 * close the screen. Photos come from the camera or the gallery through a permission step and an
 * activity-result launcher, and each path ends in viewModel.addPhoto. Picker dialogs return their
 * choices through fragment result listeners, and the camera file path survives recreation through
 * the saved instance state.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachments.AttachmentsAdapter
import galtetix.Hilt_GalteTixFragment
import theme.secondaryTextColor
import theme.themeColor
import app.decoration.ListSpacingDecoration
import ui.fragment.clearOnViewDestroy
import ui.fragment.setResultListeners
import ui.fragment.setTransitions
import ui.fragment.showDialogIfAbsent
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import keyboard.hideKeyboard as hideSoftKeyboard
import permission.toIntentFactory
import popup.MessagePopup
import app.recycler.removeItemDecorations as initFromEnd
import ru.eltalin.obbevex.domain.models.product.ProductItem
import app.ui.binding.GalteTixBinding
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM
import ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages.JalriLinVM
import ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexForVM
import ru.eltalin.obbevex.presentation.main.regions.RegionsVM
import span.LinkStyleSpan
import su.ias.obbevex.R
import app.ui.ext.loadUrl
import app.ui.ext.markRequired
import app.ui.ext.onDoneClearFocus

class GalteTixFragment : Hilt_GalteTixFragment() {

    private val viewModel: GalteTixVM by viewModels()
    /**
     * Assigned in onCreateView, so every method that touches binding must run while the fragment's
     * view exists.
     */
    private var binding: GalteTixBinding by clearOnViewDestroy()
    /**
     * Absolute path of the file the camera writes into, set by createImageFile. Since it is
     * lateinit, reading it before it has been set or restored throws.
     */
    private lateinit var currentPhotoPath: String

    /**
     * Result of the camera permission step started by requestCameraPermission. Only RESULT_OK goes
     * on to the camera; any other code ends the flow without a message.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            dispatchTakePicture()
        }
    }

    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // currentPhotoPath is set by createImageFile before the camera is launched, so a
            // camera result always has a path to read. If the fragment is recreated while the
            // camera is open, the path is restored from the saved instance state in onCreate.
            Uri.fromFile(File(currentPhotoPath))?.let { uri ->
                viewModel.addPhoto(uri)
            }
        }
    }

    /**
     * Result of the storage permission step. Only RESULT_OK opens the gallery; any other code
     * silently drops the request.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pickImageFromGallery()
        }
    }

    /**
     * The picked image's URI is carried in the result intent's data. A cancelled pick or a null
     * intent adds nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                viewModel.addPhoto(uri)
            }
        }
    }

    /**
     * Skips the permission screen when the view model reports CAMERA as already granted; otherwise
     * the flow resumes in cameraPermissionLauncher.
     */
    private fun requestCameraPermission() {
        if (viewModel.hasPermission(Manifest.permission.CAMERA)) {
            dispatchTakePicture()
        } else {
            cameraPermissionLauncher.launch(
                Manifest.permission.CAMERA.toIntentFactory()
            )
        }
    }

    /**
     * Same pattern as the camera, for READ_EXTERNAL_STORAGE, resuming in
     * storagePermissionLauncher.
     */
    private fun requestStoragePermission() {
        if (viewModel.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pickImageFromGallery()
        } else {
            storagePermissionLauncher.launch(
                Manifest.permission.READ_EXTERNAL_STORAGE.toIntentFactory()
            )
        }
    }

    /**
     * ACTION_PICK against the external images collection lets the user choose one image from the
     * device gallery.
     */
    private fun pickImageFromGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickImageLauncher.launch(intent)
    }

    private fun hideKeyboard() {
        requireActivity().hideSoftKeyboard()
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder and records its path for the
     * capture result. The prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp, and createTempFile
     * appends its own random digits, so two shots in the same second still get distinct files. If
     * getExternalFilesDir returns null, createTempFile uses the default temporary directory
     * instead.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timestamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * The camera writes into a file supplied here. The file is turned into a content URI by
     * FileProvider and passed as EXTRA_OUTPUT, so captureImageLauncher reads the photo from
     * currentPhotoPath rather than from the result intent.
     */
    private fun dispatchTakePicture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = try {
            createImageFile()
        } catch (e: IOException) {
            e.printStackTrace()
            // If the file cannot be created, the camera is never opened and the user sees nothing.
            null
        }
        if (file != null) {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                ".obbevex",
                file
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            captureImageLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before any pending activity result is delivered, so a capture that
        // finishes after recreation still has its path restored in time.
        savedInstanceState?.getString(KEY_CURRENT_PHOTO_PATH)?.let { currentPhotoPath = it }
        setTransitions()
        // Without this call, onCreateOptionsMenu would not be invoked, and the title would not be
        // set there.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because reading an unset lateinit throws; the path exists only after a photo was
        // requested.
        if (::currentPhotoPath.isInitialized) {
            outState.putString(KEY_CURRENT_PHOTO_PATH, currentPhotoPath)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().title = getString(R.string.fragment_review_send_title)
        // Clearing removes any items already in the shared menu, so this screen shows only its
        // title.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GalteTixBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupAttachments() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = AttachmentsAdapter().apply {
            setOnRemoveClickListener { viewModel.removePhoto(it) }
        }

        // Spacings are given in dp and converted to pixels with the screen density; at density 2.0
        // they become 16, 18 and 32 px. toInt truncates, so at density 1.5 the 9 dp value gives 13
        // px rather than 13.5.
        val normalSpacing = (8 * requireContext().resources.displayMetrics.density).toInt()
        val smallSpacing = (9 * requireContext().resources.displayMetrics.density).toInt()
        val edgeSpacing = (16 * requireContext().resources.displayMetrics.density).toInt()

        binding.attachFilesList.initFromEnd()
        binding.attachFilesList.addItemDecoration(
            ListSpacingDecoration(
                ListSpacingDecoration.Orientation.HORIZONTAL,
                normalSpacing,
                smallSpacing,
                edgeSpacing,
                edgeSpacing,
                0
            )
        )
        binding.attachFilesList.layoutManager = layoutManager
        binding.attachFilesList.adapter = adapter

        // Every new photo list refreshes both the counter label and the adapter, so removals made
        // through the adapter's remove button appear here too.
        viewModel.photos.observe(viewLifecycleOwner) { photos ->
            updateAttachmentsLabel(photos)
            adapter.setItems(photos)
        }

        // LiveData delivers only once the view lifecycle is started, after onViewCreated returns.
        // This call gives the button its label and click listener before the first photo list
        // arrives.
        updateAttachmentsLabel(emptyList())
    }

    /**
     * Builds the attach text followed by a counter in the secondary text colour, and enables the
     * chooser only below five photos. With 3 photos, pattern_2 is filled with 3 and 5 and a tap
     * still opens the chooser. With 5 photos the listener is set to null, so taps do nothing.
     */
    private fun updateAttachmentsLabel(photos: List<Uri>) {
        val count = photos.count()
        val label = SpannableStringBuilder().apply {
            append(requireContext().getString(R.string.attach_file))
            append(" ")
            val span = ForegroundColorSpan(requireContext().secondaryTextColor())
            // start marks where the counter text begins, so only the counter gets the secondary
            // colour.
            val start = length
            append(
                String.format(
                    requireContext().getString(R.string.pattern_2),
                    count,
                    5
                )
            )
            setSpan(
                span,
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // SpannedString makes an immutable copy of the builder's text together with its spans.
        binding.attachFileButton.text = SpannedString(label)

        // The list is hidden when it is empty, so no blank horizontal strip takes up space.
        binding.attachFilesList.visibility = if (photos.isEmpty()) View.GONE else View.VISIBLE
        binding.attachFileButton.setOnClickListener(
            if (count < 5) View.OnClickListener { showImageSourceDialog() } else null
        )
    }

    /**
     * Two-button chooser: the first button runs requestCameraPermission and the second runs
     * requestStoragePermission.
     */
    private fun showImageSourceDialog() {
        val alert = CustomAlertVM.newInstance(
            CustomAlertVM.Args(
                getString(R.string.image_request_title),
                null,
                getString(R.string.image_request_camera),
                getString(R.string.image_request_gallery),
                {
                    requestCameraPermission()
                },
                {
                    requestStoragePermission()
                }
            )
        )
        parentFragmentManager.showDialogIfAbsent(alert, "CUSTOM_ALERT_DIALOG")
    }

    private fun bindProduct(product: ProductItem) {
        // images?.firstOrNull() yields null when images is null or empty, and in that case the
        // placeholder is shown.
        binding.productImage.loadUrl(
            url = product.images?.firstOrNull(),
            placeholderId = R.drawable.ic_default_image,
            circleCrop = false
        )
        binding.productNameText.text = product.modelName

        val fullText = requireContext().getString(R.string.fragment_review_send_terms)

        // Characters from offset 13 up to 33 of the terms string become tappable, tinted with the
        // theme colour and styled as a link. These fixed offsets must match the wording of the
        // string resource in every language. A text shorter than 33 characters makes setSpan
        // throw.
        val spannable = SpannableString(fullText).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showTermsDialog()
                    }
                },
                13,
                33,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(requireContext().themeColor()),
                13,
                33,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(LinkStyleSpan(), 13, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, the ClickableSpan receives no taps.
        binding.termsText.movementMethod = LinkMovementMethod()
        binding.termsText.text = spannable
    }

    private fun setupPrivacyText() {
        val fullText = requireContext().getString(R.string.send_privacy_desc)

        // Same technique as the terms text, over offsets 94 to 121 of the privacy string; those
        // offsets must stay in line with the resource text.
        val spannable = SpannableString(fullText).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPrivacyPolicy()
                    }
                },
                94,
                121,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(requireContext().themeColor()),
                94,
                121,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(LinkStyleSpan(), 94, 121, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.sendDescText.movementMethod = LinkMovementMethod()
        binding.sendDescText.text = spannable
    }

    private fun openPrivacyPolicy() {
        // Hands the privacy URL from resources to whichever app handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.privacy_url))
        }
        startActivity(intent)
    }

    /**
     * Only a non-blank result overwrites the field, so a missing birth date leaves any earlier
     * text in place.
     */
    private fun updateAgesField(birthDate: String?, ages: List<String>) {
        val ageRanges = viewModel.calculateAgeRange(birthDate, ages)
        if (!ageRanges.isNullOrBlank()) {
            binding.ageEditText.setText(ageRanges)
        }
    }

    private fun observeUserInfo() {
        // ages is read once and reused both by the picker dialog and by each birthdate update.
        val ages = viewModel.ages
        binding.ageEditText.setOnClickListener {
            // The age picker is preloaded with the field's current text.
            val dialog = JalriLinVM.newInstance(
                JalriLinVM.Args(
                    "PICK_AGES",
                    binding.ageEditText.text.toString(),
                    ages
                )
            )
            parentFragmentManager.showDialogIfAbsent(dialog, REVIEW_AGES_DIALOG_TAG)
        }

        // Name and e-mail are filled only when the profile holds non-blank values. setText fires
        // the watchers installed by setupTextWatchers, which runs earlier, so the prefilled values
        // also reach the view model.
        viewModel.birthdate.observe(viewLifecycleOwner) { userInfo ->
            updateAgesField(userInfo?.birthday, ages)

            if (!userInfo?.fullName.isNullOrBlank()) {
                binding.nameEditText.setText(userInfo?.fullName)
            }
            if (!userInfo?.email.isNullOrBlank()) {
                binding.emailEditText.setText(userInfo?.email)
            }
        }
        viewModel.loadBirthdate()

        // A null region clears the field to empty text, and that empty text is also passed to
        // setRegionName by the watcher.
        viewModel.region.observe(viewLifecycleOwner) { region ->
            binding.regionEditText.setText(region?.name)
        }
        viewModel.loadRegion()
    }

    /**
     * Ratings are truncated to whole numbers, so a bar reporting 3.5 is stored as 3.
     */
    private fun setupTextWatchers() {
        binding.generalImpressionBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setRating(rating.toInt())
        }
        binding.convenienceBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setConvenience(rating.toInt())
        }
        binding.appearanceBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setAppearance(rating.toInt())
        }
        binding.qualityBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setQuality(rating.toInt())
        }

        // afterTextChanged fires on every edit, including setText calls from observers, so the
        // view model always holds the field's full current text.
        binding.prosEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPros(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.consEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setCons(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setBody(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.recommendedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRecommended(isChecked)
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setAuthorName(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.orderEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setAuthorOrder(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.regionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setRegionName(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.buyForEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setUsage(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setAuthorEmail(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The checked value is not passed on. The canSubmit observer in onViewCreated reads
        // isChecked directly when it combines it with the view model's flag.
        binding.termsCheckBox.setOnCheckedChangeListener { _, _ ->
            viewModel.updateCanSubmit()
        }

        with(binding.commentLayout) {
            markRequired()
        }
        binding.commentEditText.onDoneClearFocus()

        // Sending is left entirely to the view model; this screen only reacts to its loading,
        // sendResult and doneEvent streams.
        binding.sendButton.setOnClickListener {
            hideKeyboard()
            viewModel.uploadPhotosAndSend()
        }
    }

    /**
     * Informational dialog with a proceed button, no second button, and two callbacks that do
     * nothing. It uses the same dialog tag as the image source chooser.
     */
    private fun showTermsDialog() {
        val alert = CustomAlertVM.newInstance(
            CustomAlertVM.Args(
                getString(R.string.fragment_review_send_terms_title),
                getString(R.string.fragment_review_send_terms_body),
                getString(R.string.btn_proceed),
                null,
                {},
                {}
            )
        )
        parentFragmentManager.showDialogIfAbsent(alert, "CUSTOM_ALERT_DIALOG")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers a listener for every GalteTixVM.RequestKey, tied to the view lifecycle.
        // Dialog results such as region, ages and "buy for" reach the view model even after the
        // dialog is dismissed.
        parentFragmentManager.setResultListeners(viewLifecycleOwner, GalteTixVM.RequestKey.values(), viewModel)

        // loader is an included layout, so visibility is set on its root view.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loader.root.isVisible = isLoading
        }

        // Only an event whose hasBeenHandled is false produces a popup, anchored to the fragment's
        // root view.
        viewModel.sendResult.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val content = event.getContent()
                MessagePopup.create(requireContext(), view, content)
            }
        }

        // Setting the text also triggers the region watcher, so setRegionName receives the picked
        // name.
        viewModel.selectedRegion.observe(viewLifecycleOwner) { region ->
            binding.regionEditText.setText(region.name)
        }

        viewModel.selectedAges.observe(viewLifecycleOwner) { text ->
            binding.ageEditText.setText(text)
        }

        viewModel.selectedBuyFor.observe(viewLifecycleOwner) { text ->
            binding.buyForEditText.setText(text)
        }

        // The button is enabled only when the view model allows sending and the terms box is
        // checked.
        viewModel.canSubmit.observe(viewLifecycleOwner) { canSubmit ->
            binding.sendButton.isEnabled =
                canSubmit && binding.termsCheckBox.isChecked
        }

        // The text watchers are installed before observeUserInfo, so values that observers later
        // write into fields also reach the view model.
        setupPrivacyText()
        setupAttachments()
        setupTextWatchers()
        observeUserInfo()
        // The product shown at the top comes from the arguments held by the view model.
        bindProduct(viewModel.args.productItem)

        binding.regionEditText.setOnClickListener {
            // The region picker receives the currently loaded region, which may be null.
            val dialog = RegionsVM.newInstance(
                RegionsVM.Args(
                    viewModel.region.value,
                    "PICK_REGIONS",
                    REGIONS_DIALOG_GET_TYPE
                )
            )
            parentFragmentManager.showDialogIfAbsent(dialog, REGIONS_DIALOG_TAG)
        }
        binding.buyForEditText.setOnClickListener {
            val dialog = CalbeNexForVM.newInstance(
                CalbeNexForVM.Args(
                    "PICK_BUY_FOR",
                    binding.buyForEditText.text.toString()
                )
            )
            parentFragmentManager.showDialogIfAbsent(dialog, REVIEW_BUY_FOR_DIALOG_TAG)
        }

        // The content is read but unused; the event only leads to popBackStack, which returns to
        // the previous destination.
        viewModel.doneEvent.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Dialog tags name the pickers in the parent fragment manager. KEY_CURRENT_PHOTO_PATH is the
     * saved-state key for the camera file path.
     */
    companion object {
        private const val REVIEW_AGES_DIALOG_TAG = "REVIEW_AGES_DIALOG"
        private const val REGIONS_DIALOG_TAG = "REGIONS_DIALOG"
        private const val REVIEW_BUY_FOR_DIALOG_TAG = "REVIEW_BUY_FOR_DIALOG"
        private const val REGIONS_DIALOG_GET_TYPE = "REGIONS_DIALOG_GET_TYPE"
        private const val KEY_CURRENT_PHOTO_PATH = "KEY_CURRENT_PHOTO_PATH"
    }
}
