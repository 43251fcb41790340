/*
 * Drives the AR page. SceneFactory creates an ArControl over the ux_fragment child, which reports
 * placed and selected anchors and screenshot results back here. ProductModelLoader fetches model
 * files and calls onModelReady. Each ready model is first registered with ArArVM and then handed
 * to the scene, and each anchor the scene reports is filed in ArArVM. The selected product drives
 * the name label and the heart, and error events become toasts. Products picked in the sheet and
 * screenshot messages both arrive as fragment results on the child fragment manager.
 */
package ru.eltalin.obbevex.presentation.ar.main.ar_ar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ar.SceneFactory
import app.navigation2.ScreenType
import app.presentation.ar.BaseArArFragment
import app.ui.binding.ArFragmentBinding2
import cq.AnchorListener
import cq.ArControl
import cq.CaptureListener
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.presentation.ar.main.ar_add.ObvoVoVM
import ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioVM
import ru.eltalin.obbevex.presentation.base.service.ProductModelLoader
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import java.io.File
import java.io.IOException

/**
 * The AR page: fetches the product's model and puts it into the room, adds products from the
 * sheet, selects and removes placed models, takes a screenshot, and puts the shown product into the
 * basket or the favourites.
 */
class ArArFragment : BaseArArFragment(), CaptureListener, AnchorListener, ProductModelLoader.ModelLoadCallback {

    companion object {
        /**
         * This is the request key for the screenshot dialog. The dialog is created with it, and
         * the listener below reads the message popup's arguments under the same key.
         */
        const val SCREENSHOT_REQUEST_KEY = "ar_screenshot"
    }

    private var binding: ArFragmentBinding2 by clearOnViewDestroy()

    private val viewModel: ArArVM by viewModels()

    private val modelLoader = ProductModelLoader.newInstance()

    /**
     * It is set in onViewCreated, and the button handlers reach it through ?., so they do nothing
     * while it is null.
     */
    private var arControl: ArControl? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArFragmentBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must hold the ux_fragment child, otherwise the !! throws here.
        val arFragment = childFragmentManager.findFragmentById(R.id.ux_fragment)!!
        arControl = SceneFactory.create(arFragment).apply {
            setCaptureListener(this@ArArFragment)
            setAnchorListener(this@ArArFragment)
        }

        // The heart is redrawn on a selection change and on a favourites change, since either one
        // can change whether the shown product is a favourite.
        viewModel.selected.observe(viewLifecycleOwner) {
            binding.tvArProductName.text = it?.modelName
            showFavorite()
        }
        viewModel.favorites.observe(viewLifecycleOwner) { showFavorite() }
        // When the message is null, the toast falls back to the generic error string.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { Toast.makeText(requireContext(), it ?: getString(R.string.error), Toast.LENGTH_SHORT).show() }
        }

        // This places another copy of the current product's model. Any anchor the scene then
        // reports through onAnchorPlaced is filed under currentProduct. Nothing happens when the
        // product has no arPath.
        binding.btnArPut.setOnClickListener { viewModel.currentProduct.arPath?.let { arControl?.loadModel(it) } }
        // removeSelected returns null when nothing is selected, so a second press with no new
        // selection leaves the scene alone.
        binding.btnArRemove.setOnClickListener { viewModel.removeSelected()?.let { arControl?.removeAnchor(it) } }
        // The photo button only hands the scene control the watermark drawable. A saved or failed
        // screenshot reaches this fragment through onScreenshotSaved or onScreenshotFailed.
        binding.btnArPhoto.setOnClickListener { arControl?.setWatermark(resources, R.drawable.ar_watermark) }
        // The sheet is shown on the child manager, so the result it relays lands on the listener
        // registered below on that same manager.
        binding.btnObvoVo.setOnClickListener { ObvoVoVM.newInstance().show(childFragmentManager, null) }
        binding.btnArBasketAdd.setOnClickListener { viewModel.addToBasket() }
        binding.tvArProductFavorite.setOnClickListener { viewModel.toggleFavorite() }

        // The sheet hands on the product its card's AR button picked.
        childFragmentManager.setFragmentResultListener(ScreenType.AR_TYPE.name, viewLifecycleOwner) { key, result ->
            val product = result.getParcelable<ProductItem>(key) ?: return@setFragmentResultListener
            viewModel.onProductAdded(product)
            modelLoader.loadModel(product, this)
        }
        childFragmentManager.setFragmentResultListener(SCREENSHOT_REQUEST_KEY, viewLifecycleOwner) { key, result ->
            result.getParcelable<MessagePopup.Args>(key)?.let { MessagePopup.create(requireContext(), binding.root, it) }
        }

        // The opening model is fetched only on first creation; after recreation it is not fetched
        // again.
        if (savedInstanceState == null) {
            modelLoader.loadModel(viewModel.currentProduct, this)
        }
    }

    /** The shown product's heart, filled while it is a favourite, as on its card. */
    private fun showFavorite() {
        binding.tvArProductFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (viewModel.isShownFavorite()) R.drawable.ic_favorites_red else R.drawable.ic_favorites_stroke, 0, 0, 0)
    }

    override fun onDestroyView() {
        // A download still running must not call back into the gone view.
        modelLoader.cancelled = true
        super.onDestroyView()
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.vLoader.root.isVisible = loading
    }

    override fun onProgress(progress: Int) {
    }

    override fun onError(message: String, showLongToast: Boolean) {
        Toast.makeText(requireContext(), message, if (showLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** The model's file is at hand: the product joins the scene and its model is put at the pointer. */
    override fun onModelReady(product: ProductItem) {
        // The view model adds the product to the scene's list before its model is handed to the
        // scene.
        viewModel.onModelReady(product)
        product.arPath?.let { arControl?.loadModel(it) }
    }

    override fun onAnchorPlaced(hash: Int) {
        viewModel.onAnchorPlaced(hash)
    }

    override fun onAnchorSelected(hash: Int) {
        viewModel.onAnchorSelected(hash)
    }

    override fun onPlaneDetected() {
    }

    /** Called on the copier thread: the dialog is shown on the main one. */
    override fun onScreenshotSaved(file: File) {
        // activity is null once the fragment is detached. isAdded is checked again inside the
        // runnable because the fragment can leave between the post and the run.
        activity?.runOnUiThread {
            if (isAdded) {
                QuaneVioVM.newInstance(QuaneVioVM.ScreenshotArgs(SCREENSHOT_REQUEST_KEY, file)).show(childFragmentManager, null)
            }
        }
    }

    override fun onScreenshotFailed(e: IOException) {
        // This follows the same main-thread hop and isAdded check as onScreenshotSaved, so the
        // toast never uses a detached fragment's context.
        activity?.runOnUiThread {
            if (isAdded) {
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
