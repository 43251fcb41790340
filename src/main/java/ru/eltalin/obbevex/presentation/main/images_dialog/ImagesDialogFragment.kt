/*
 * Shows a full-screen gallery dialog. It reads the image list and the start index from ImagesVM.
 * It fills a snapping horizontal list through ImagesAdapter, jumps to the requested picture, and
 * closes on the close button.
 */
package ru.eltalin.obbevex.presentation.main.images_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import app.main.images.BaseImagesFragment
import app.ui.binding.DialogImagesBinding
import ru.eltalin.obbevex.presentation.base.recyclerview.layoutmanager.ImagesLinearLayoutManager
import ui.fragment.clearOnDestroy

/** Full-screen gallery of a product's or a review's pictures, one page per picture. */
class ImagesDialogFragment : BaseImagesFragment() {

    private val viewModel: ImagesVM by viewModels()
    /**
     * clearOnDestroy releases the binding along with the view.
     */
    private var binding: DialogImagesBinding by clearOnDestroy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style must be chosen before its dialog is
        // created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = viewModel.args

        binding.imagesList.layoutManager = ImagesLinearLayoutManager(requireContext())
        binding.imagesList.adapter = ImagesAdapter(args.images)
        // One picture per page: a fling stops on the nearest picture.
        binding.imagesList.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(binding.imagesList)
        // Jumps without animation, so the tapped picture, e.g. index 2, appears first.
        binding.imagesList.scrollToPosition(args.position)

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
