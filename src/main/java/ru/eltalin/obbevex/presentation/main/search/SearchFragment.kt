/*
 * Hosts the search screen: a query box with live results, saved query suggestions, recently
 * selected products, and voice and image search. It shares its state with the parent fragment
 * through SearchVM, which it observes to toggle hints, results, progress and error popups. Voice,
 * camera, gallery and the permission screens all run through activity-result launchers whose
 * callbacks feed text or an image Uri back into the query box or the view model. A camera capture
 * depends on currentPhotoPath, which is set before launch and survives recreation through the
 * saved-instance bundle.
 */
package ru.eltalin.obbevex.presentation.main.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ListSpacingDecoration
import keyboard.hideKeyboard
import permission.IntentFactory
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.product.Product
import app.recycler.removeItemDecorations as prepareForSpacing
import app.ui.binding.LayoutSearchBinding
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM
import search.ProductSearchAdapter
import search.SearchFragmentBase
import search.SuggestionAdapter
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.showDialogIfAbsent
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class SearchFragment : SearchFragmentBase() {

    /**
     * Set in onCreateView. The delegate is what every view access in this class reads.
     */
    private var binding: LayoutSearchBinding by clearOnViewDestroy()

    /**
     * The view model is scoped to the parent fragment, so this fragment and its parent share one
     * SearchVM. Without a parent fragment, requireParentFragment throws.
     */
    private val viewModel: SearchVM by viewModels(ownerProducer = ::requireParentFragment)

    /**
     * Holds the absolute path of the file the camera writes into. It stays unset until the first
     * capture attempt.
     */
    private lateinit var currentPhotoPath: String

    /**
     * All five launchers are created in property initializers, so they are registered while the
     * fragment is being constructed. registerForActivityResult must be called before the fragment
     * reaches the created state.
     */
    private val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSpeechResult)
    private val cameraPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCameraPermissionResult)
    private val captureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCaptureResult)
    private val storagePermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onStoragePermissionResult)
    private val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the path lets onCaptureResult find the photo file even if the fragment was
        // recreated while the camera app was in front.
        savedInstanceState?.getString(KEY_PHOTO_PATH)?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because reading an unset lateinit throws. No key is
        // written when no capture has been started.
        if (::currentPhotoPath.isInitialized) outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutSearchBinding.inflate(inflater, container, false)
        // The search field starts unfocused, so hints and the keyboard don't appear on their own
        // when the screen opens.
        binding.searchView.clearFocus()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Results are hidden when leaving the screen. Because query changes are ignored while not
        // resumed, they only come back through a focus change or a new edit.
        binding.clSearchResults.isVisible = false
        binding.searchView.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled()) {
                val message = event.getContent()
                // The popup is anchored to this fragment's root view.
                MessagePopup.create(requireContext(), view, message)
            }
        }
        initialize()
    }

    private fun initialize() {
        setupContent()
    }

    private fun setupContent() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // A stale "nothing found" label is hidden while loading. Once loading ends, only
                // the progress bar is hidden, and the label is left to the searchNotice observer.
                binding.tvNothingFound.isVisible = false
                binding.progressBar.isVisible = true
            } else {
                binding.progressBar.isVisible = false
            }
        }
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        // The results container is made square to the screen width, e.g. 1080 px tall on a screen
        // 1080 px wide.
        binding.clSearchResults.layoutParams.height = screenWidth

        // Suggestion list
        val suggestionAdapter = SuggestionAdapter()
        // Passing false puts the suggestion text into the box without submitting it. The text
        // change still reaches onQueryTextChange and starts a live search.
        suggestionAdapter.setOnItemClickListener { item -> binding.searchView.setQuery(item as String, false) }
        binding.rvSearchHistory.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvSearchHistory.adapter = suggestionAdapter
        val decorH = requireContext().resources.getDimension(R.dimen.grid_2).toInt()
        val decorV = requireContext().resources.getDimension(R.dimen.grid_2_5).toInt()
        // Existing decorations are cleared before one is added, so spacing does not build up when
        // the view is created again.
        binding.rvSearchHistory.prepareForSpacing()
        binding.rvSearchHistory.addItemDecoration(
            ListSpacingDecoration(
                ListSpacingDecoration.Orientation.VERTICAL,
                decorH, 0,
                decorV, decorV, 0
            )
        )

        viewModel.categories.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled()) {
                // Only the arrival of a category event matters here. Its content is read but not
                // used: the hints and results are closed, and focus and the keyboard are dropped.
                event.getContent()
                binding.layoutSearchHints.isVisible = false
                binding.clSearchResults.isVisible = false
                if (binding.searchView.hasFocus()) {
                    binding.searchView.clearFocus()
                    requireActivity().hideKeyboard()
                }
            }
        }
        binding.btnClearHistory.setOnClickListener(::onClearHistoryClick)
        viewModel.queryFlow.observe(viewLifecycleOwner) {
            suggestionAdapter.setItems(it)
            // A null or empty suggestion list hides the header, the clear button and the list
            // together.
            val isEmpty = it.isNullOrEmpty()
            binding.tvSearchHistory.isVisible = !isEmpty
            binding.btnClearHistory.isVisible = !isEmpty
            binding.rvSearchHistory.isVisible = !isEmpty
        }

        // Fast selections
        val adapterFast = ProductSearchAdapter()
        // Tapping a recent product selects it through the same view-model path as a search result.
        adapterFast.setOnItemClickListener { viewModel.selectProduct(it as Product) }
        binding.rvSearchRecently.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSearchRecently.adapter = adapterFast
        val itemSpacing = requireContext().resources.getDimension(R.dimen.grid_2).toInt()
        val horizontalSpacing = requireContext().resources.getDimension(R.dimen.grid_2).toInt()
        binding.rvSearchRecently.prepareForSpacing()
        binding.rvSearchRecently.addItemDecoration(
            ListSpacingDecoration(
                ListSpacingDecoration.Orientation.HORIZONTAL,
                itemSpacing, 0,
                horizontalSpacing, horizontalSpacing, 0
            )
        )
        viewModel.recentSearchesFlow.observe(viewLifecycleOwner) { products ->
            adapterFast.setProducts(products)
            val visible = !products.isNullOrEmpty()
            binding.tvSearchRecently.isVisible = visible
            binding.rvSearchRecently.isVisible = visible
        }
        // The refresh is called after the observers above are registered.
        viewModel.refresh()


        // Search results
        val adapterSearch = SearchAdapter()
        adapterSearch.setOnCategoryClickListener { viewModel.selectCategory(it) }
        adapterSearch.setOnProductClickListener { viewModel.selectProduct(it) }
        binding.rvSearch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvSearch.adapter = adapterSearch
        binding.rvSearch.prepareForSpacing()
        val searchItemsSpacing = requireContext().resources.getDimension(R.dimen.grid_2).toInt()
        val verticalContainerSpacing = requireContext().resources.getDimension(R.dimen.grid_2_5).toInt()
        val verticalSpacing = requireContext().resources.getDimension(R.dimen.grid_2_5).toInt()
        binding.rvSearch.addItemDecoration(
            ListSpacingDecoration(
                ListSpacingDecoration.Orientation.VERTICAL,
                searchItemsSpacing, verticalContainerSpacing,
                verticalSpacing, verticalSpacing, verticalContainerSpacing
            )
        )
        viewModel.searchNotice.observe(viewLifecycleOwner) { products ->
            binding.tvNothingFound.isVisible = products.isNullOrEmpty()
            adapterSearch.setResults(products)
        }

        binding.searchView.setOnQueryTextFocusChangeListener(::onSearchFocusChange)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                // Text changes arriving while the fragment is not resumed are dropped, so neither
                // a search nor a visibility change happens then.
                if (isResumed) {
                    viewModel.search(query)
                    val empty = query.isNullOrBlank()
                    // A blank query shows the hints (suggestions and recent products); any other
                    // text shows the results panel.
                    binding.layoutSearchHints.isVisible = empty
                    binding.clSearchResults.isVisible = !empty
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.searchView.clearFocus()
                // The query is saved before being set in the view model.
                viewModel.saveSearchQuery(query)
                viewModel.setQuery(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }
        })
        viewModel.products.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled()) {
                val products = event.getContent()
                // Only a non-empty product list is passed back into the view model. Null or empty
                // events are ignored.
                if (!products.isNullOrEmpty()) {
                    viewModel.setFoundProducts(products)
                }
            }
        }

        binding.btnVoice.setOnClickListener(::onVoiceButtonClick)
        binding.btnPhoto.setOnClickListener(::onCameraButtonClick)
    }

    private fun showImageSourceDialog() {
        // The keyboard is hidden first, so it does not sit over the dialog.
        requireActivity().hideKeyboard()
        val vm = CustomAlertVM.create(CustomAlertVM.Args(
            title = getString(R.string.image_request_title),
            message = null,
            positiveText = getString(R.string.image_request_camera),
            negativeText = getString(R.string.image_request_gallery),
            positiveAction = ::onAlertCameraChosen,
            negativeAction = ::onAlertGalleryChosen
        ))
        // The dialog is shown through the parent fragment manager under a fixed tag. Camera maps
        // to the positive button and gallery to the negative one.
        parentFragmentManager.showDialogIfAbsent(vm, "CUSTOM_ALERT_DIALOG")
    }

    private fun onSpeechResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val allMatches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognition match is used. When the result holds no match list, the
            // query falls back to an empty string.
            val textMatchList = allMatches?.get(0).orEmpty()
            binding.searchView.setQuery(textMatchList, false)
            // Requesting focus runs onSearchFocusChange, which shows the results panel for the new
            // text.
            binding.searchView.requestFocus()
        }
    }

    private fun onCameraPermissionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera starts only when the permission screen returns RESULT_OK. Any other
            // result ends the flow silently.
            launchCamera()
        }
    }

    private fun onStoragePermissionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            launchGallery()
        }
    }

    private fun onCaptureResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera app wrote into the file named by EXTRA_OUTPUT, so the Uri is rebuilt from
            // the stored path rather than read from the result intent.
            val url = Uri.fromFile(File(currentPhotoPath))
            url?.let { viewModel.searchByImage(it) }
        }
    }

    private fun onPickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val url = result.data?.data
            // The gallery returns the chosen image's Uri as the result data. A missing Uri means
            // no image search is run.
            url?.let { viewModel.searchByImage(it) }
        }
    }

    private fun onVoiceButtonClick(view: View) = startVoiceSearch()

    private fun onCameraButtonClick(view: View) = showImageSourceDialog()

    private fun onAlertCameraChosen() = requestCameraPermission()

    private fun onAlertGalleryChosen() = requestStoragePermission()

    private fun onClearHistoryClick(view: View) {
        viewModel.clearSearchHistory()
    }

    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        // The flag receives the inverse of focus, so it is false while the field is being edited.
        viewModel.setMainUtilFlag(!hasFocus)
        if (hasFocus) {
            // On gaining focus, the notice is cleared and the same blank-query rule as
            // onQueryTextChange decides between hints and results.
            viewModel.clearProductsNotice()
            val empty = binding.searchView.query.isNullOrBlank()
            binding.layoutSearchHints.isVisible = empty
            binding.clSearchResults.isVisible = !empty
        }
    }

    // camera/storage

    private fun requestCameraPermission() {
        // If the permission is already held, the camera launches directly. Otherwise a permission
        // intent from IntentFactory is launched, and onCameraPermissionResult continues the flow.
        if (viewModel.hasPermission(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            cameraPermissionLauncher.launch(
                IntentFactory.createPermissionIntent(Manifest.permission.CAMERA)
            )
        }
    }

    private fun requestStoragePermission() {
        // Mirrors requestCameraPermission, but checks the read-external-storage permission and
        // leads to the gallery.
        if (viewModel.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            launchGallery()
        } else {
            storagePermissionLauncher.launch(
                IntentFactory.createPermissionIntent(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // This can be null. With a null directory, File.createTempFile falls back to the system
        // temporary directory.
        val storageDir: File? =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated characters between the prefix and the suffix, so two
        // captures in the same second still get distinct names.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Recording the path is a side effect the capture callback depends on. It happens
            // before the camera is launched.
            currentPhotoPath = absolutePath
        }
    }

    private fun startVoiceSearch() {
        requireActivity().hideKeyboard()
        // If no app handles the speech-recognition intent, launching throws. The exception is
        // caught and turned into a view-model error message.
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
            speechLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.showError(getString(R.string.search_voice_app_error))
        }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        val photoFile: File? = try {
            // On IOException the file is null and the camera is never launched, with no message to
            // the user.
            createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
            ex.printStackTrace()
            null
        }
        // Continue only if the File was successfully created
        photoFile?.let {
            // A content Uri from FileProvider is what lets the camera app write into this app's
            // file.
            val photoURI = FileProvider.getUriForFile(
                requireContext(), ".obbevex", photoFile
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            captureLauncher.launch(intent)
        }
    }

    private fun launchGallery() {
        // EXTERNAL_CONTENT_URI points the picker at the shared images collection; the chosen
        // item's Uri comes back in the result data.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The result arrives in onPickResult.
        pickLauncher.launch(intent)
    }

    companion object {
        /**
         * The bundle key under which currentPhotoPath is saved and restored.
         */
        private const val KEY_PHOTO_PATH = "current_photo_path"
    }
}
