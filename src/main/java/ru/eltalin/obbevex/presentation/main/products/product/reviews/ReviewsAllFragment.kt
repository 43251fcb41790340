/*
 * Shows a product's reviews, with ReviewsAllVM loading them and ReviewCheckVM deciding whether the
 * user may write one. The adapter belongs to the fragment, so a rebuilt view keeps its rows, and
 * loading starts only when the adapter is empty. Pages arrive through reviewsResultLive and go in
 * through setReviews. Votes come back one review at a time through reviewUpdateLive. Errors from
 * both ViewModels share one popup.
 */
package ru.eltalin.obbevex.presentation.main.products.product.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation3.NavigationUtilsKt.navigateWithArgs
import app.ui.binding.ReviewsAllBinding
import popup.MessagePopup
import reviews.ReviewsAdapter
import reviews.ReviewsAllFragmentBase
import ru.eltalin.obbevex.presentation.main.images_dialog.ImagesVM
import ru.eltalin.obbevex.presentation.main.products.product.review_send.GalteTixVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.showDialogIfAbsent

/**
 * All reviews of a product: the rating summary, then the reviews page by page as the list is
 * scrolled to its end, with votes for each review and the button to write one.
 */
class ReviewsAllFragment : ReviewsAllFragmentBase() {

    private var binding: ReviewsAllBinding by clearOnViewDestroy()
    private val viewModel: ReviewsAllVM by viewModels()
    private val reviewCheckVM: ReviewCheckVM by viewModels()
    /**
     * Created with the fragment rather than the view, so its rows outlive the view; the empty
     * check at the end of onViewCreated relies on this.
     */
    private val adapter = ReviewsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReviewsAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().title = getString(R.string.fragment_product_reviews)
        // An empty id is used when the product item is missing.
        val productItemId = viewModel.productItem?.id.orEmpty()

        binding.rvReviewsAll.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReviewsAll.adapter = adapter
        adapter.setVoteListenerForItems { review, like -> viewModel.voteReview(review, like) }
        adapter.setImageClickListenerForItems { photos, position ->
            val dialog = ImagesVM.createDialog(ImagesVM.ImagesArgs(photos.filterIsInstance<String>(), position))
            parentFragmentManager.showDialogIfAbsent(dialog, "IMAGES_DIALOG")
        }
        // The last row asks for the next page while there is one; the loading row it adds keeps
        // it from asking again until the page comes.
        adapter.loadMoreListener = {
            if (viewModel.hasMorePages()) {
                // Posted, so the loading row is added on a later main-thread turn instead of
                // inside the adapter's callback.
                binding.rvReviewsAll.post { adapter.setLoading(true) }
                viewModel.loadReviews(productItemId, false)
            }
        }

        viewModel.reviewsStateLive.observe(viewLifecycleOwner) { loading ->
            binding.vLoader.root.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // With no product the event is used up and nothing is shown.
        viewModel.reviewsResultLive.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { response ->
                val product = viewModel.product ?: return@handleIfNot
                // The loading row is removed before the new rows are added.
                adapter.setLoading(false)
                adapter.setReviews(product, response)
                // The header is always a row, so a count of 1 means no reviews: the header plus 0
                // reviews shows the empty view.
                binding.vEmpty.root.visibility = if (adapter.itemCount <= 1) View.VISIBLE else View.GONE
            }
        }
        viewModel.reviewUpdateLive.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { review -> adapter.updateVotes(review) }
        }
        viewModel.loadingStateLive.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { binding.vIoException.root.visibility = View.VISIBLE }
        }
        arrayOf(viewModel.errorStateLive, reviewCheckVM.error).forEach { liveData ->
            liveData.observe(viewLifecycleOwner) { event ->
                event.handleIfNot { MessagePopup.create(requireContext(), view, it) }
            }
        }

        // Writing a review goes through the same check as on the product card.
        binding.btnReviewsAllSend.setOnClickListener { reviewCheckVM.checkReview(productItemId) }
        // The review form opens only after the check succeeds, with the product item as its args;
        // with no item there is no navigation.
        reviewCheckVM.success.observe(viewLifecycleOwner) { event ->
            event.handleIfNot {
                val item = viewModel.productItem ?: return@handleIfNot
                navigateWithArgs(this, R.id.review_send_fragment, GalteTixVM.GalteTixArgs(item))
            }
        }

        // The first page comes once per adapter; a re-created view keeps the rows it already has.
        if (adapter.itemCount == 0) {
            // The header goes in before the first page, so the page's rows follow it.
            adapter.resetWithHeader()
            viewModel.loadReviews(productItemId, true)
        }
    }
}
