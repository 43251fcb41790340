/*
 * Shows one product's detail page and keeps it in step with ProductVM and ReviewCheckVM.
 * onViewCreated registers observers first and then calls loadProduct. Each product emission binds
 * delivery, description, similar products, attribute groups and the widget, and requests reviews;
 * the reviews response binds the rating block, which binds the last review, which rebuilds the
 * section tabs. bindColors picks the selected ProductItem, which comes back through addedLiveData
 * to bindProductItem. When args.extra is AR_TYPE, screens open inside the fcv_ar_add container and
 * item choices go back as a fragment result instead of through the navigation graph.
 */
package ru.eltalin.obbevex.presentation.main.products.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.catalog.ProductCardAdapter
import app.decoration.GridSpacingDecoration2
import app.decoration.ListSpacingDecoration
import app.format.formatDotDate
import app.format.formatOneDecimal
import app.format.formatThreeDecimals
import app.format.formatWithSpaces
import app.format.toScore
import app.livedata.Event
import app.navigation2.ScreenType
import app.navigation3.NavigationUtilsKt.navigateWithArgs
import popup.MessagePopup
import app.product.GroupedProductAdapter
import app.product.ProductAdapter
import app.product.ProductFragmentBase
import app.product.ProductParamsAdapter
import app.products.ProductImagesAdapter
import app.rating.RatingMapperImpl.RatingLevel
import app.recycler.removeItemDecorations
import app.ui.binding.FragmentProductBinding
import com.google.android.material.tabs.TabLayout
import reviews.ReviewImagesAdapter
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductServiceParam
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import ru.eltalin.obbevex.presentation.main.telnevel_info_dialog.TelnevelInfoVM
import ru.eltalin.obbevex.presentation.main.images_dialog.ImagesVM
import ru.eltalin.obbevex.presentation.main.products.ProductsVM
import ru.eltalin.obbevex.presentation.main.products.product.review_send.GalteTixVM
import ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewCheckVM
import ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllVM
import ui.fragment.clearOnViewDestroy
import ui.fragment.findRouter
import ui.fragment.replaceFragment
import ui.fragment.setTransitions
import ui.fragment.showDialogIfAbsent
import java.util.Locale
import su.ias.obbevex.R

/**
 * Holds three pieces of state shared by its methods: the description expand flag, the one-shot
 * scroll flag read by the section tab listener, and the grouped attribute adapter whose group
 * names become section tab titles.
 */
class ProductFragment : ProductFragmentBase() {
  /**
   * Flipped only by the roll text click and read by toggleDescription, so the page starts with the
   * description collapsed.
   */
  private var isDescriptionExpanded = false
  /**
   * Assigned in onCreateView; every bind method reads it, so they may run only while the view
   * exists.
   */
  var binding: FragmentProductBinding by clearOnViewDestroy()
  private val productVM: ProductVM by viewModels()
  private val reviewCheckVM: ReviewCheckVM by viewModels()
  /**
   * Kept as a field because buildSectionTabs later asks it for group names by the same index as
   * the recycler's children.
   */
  private val imagesAdapter = GroupedProductAdapter()
  /**
   * One-shot flag: scrollToSection sets it to false and then selects tab 0, and the listener
   * consumes that false by resetting it without scrolling again.
   */
  private var isScrolledToTop = true
  /**
   * Turns a section tab selection into a vertical scroll of mainScrollView, using the tag that
   * addSectionTab stored on the tab.
   */
  private val sectionTabListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
      if (isScrolledToTop) {
        // Every tag set by addSectionTab is a String; a tab without a tag would make this cast
        // throw.
        val sectionValue = tab?.tag as String

        // Tags come in two forms. "POSITION_VALUE_MARKER920" carries a ready pixel offset, here
        // 920. Any other tag is a view id in decimal, whose top is read at the moment of
        // selection.
        val position = if (sectionValue.startsWith("POSITION_VALUE_MARKER")) {
          sectionValue.replace("POSITION_VALUE_MARKER", "").toInt()
        } else {
          val scrollView = binding.root.findViewById<View>(sectionValue.toInt())

          // The view's top is measured inside its own parent and is passed on unchanged as the
          // scroll y.
          scrollView!!.top
        }
        scrollToSection(position)
      } else {
        isScrolledToTop = true
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    // When tab 0 was already selected, the reselect callback consumes the flag that
    // scrollToSection left false.
    override fun onTabReselected(tab: TabLayout.Tab?) {
      isScrolledToTop = true
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setTransitions()
    // Without this call onCreateOptionsMenu would not run, and the favorite and share items would
    // not exist.
    setHasOptionsMenu(true)
  }

  /**
   * Clears the menu before inflating it so the product items appear only once. The favorite icon
   * and click handler are set from favoriteLiveData each time it emits.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    findRouter()?.show()
    requireActivity().title = ""

    menu.clear()
    inflater.inflate(R.menu.product_menu, menu)

    // Any exception while updating the item, such as the item being missing from the menu, is
    // printed rather than thrown.
    productVM.favoriteLiveData.observe(viewLifecycleOwner) { favorite ->
      try {
        val favoriteItem = menu.findItem(R.id.mi_favorite)

        favoriteItem.icon = when {
          favorite -> requireContext().getDrawable(R.drawable.ic_favorites_red)

          else -> requireContext().getDrawable(R.drawable.ic_favorites_stroke)
        }
        favoriteItem.setOnMenuItemClickListener { item ->
          when (item.itemId) {
            R.id.mi_favorite -> productVM.toggleFavorite()
          }

          true
        }
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
    // Share does not depend on LiveData, so its handler is attached once per menu creation.
    menu
        .findItem(R.id.mi_share)
        .setOnMenuItemClickListener { item ->
          when (item.itemId) {
            R.id.mi_share -> shareProduct()
          }

          true
        }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentProductBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // Called on every resume; the loader stays visible until loadingLiveData emits false.
    productVM.showLoading()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    // Both loading sources drive the same overlay, so whichever of them emits last decides whether
    // it shows.
    arrayOf<LiveData<Boolean>>(
        productVM.loadingLiveData,
        reviewCheckVM.loading
    ).forEach { liveData ->
      liveData.observe(viewLifecycleOwner) { loading ->
        when {
          loading -> binding.loader.root.visibility = View.VISIBLE
          else -> binding.loader.root.visibility = View.GONE
        }
      }
    }

    // A dialog event reveals the I/O error layout; nothing in this class hides it again.
    productVM.dialogLiveData.observe(viewLifecycleOwner) { dialog ->
      dialog.handleIfNot {
        binding.ioException.root.visibility = View.VISIBLE
      }
    }

    // Messages from the product and review check models are shown as the same popup anchored to
    // the root view.
    arrayOf<LiveData<Event<MessagePopup.Args>>>(
        productVM.messageLiveData,
        reviewCheckVM.error
    ).forEach { liveData ->
      liveData.observe(viewLifecycleOwner) { message ->
        message.handleIfNot { MessagePopup.create(requireContext(), view, it) }
      }
    }
    // After a successful review check, the send review screen opens only when a selected item
    // exists, the returned id is not blank, and extra is null or MAIN_TYPE. In every other case,
    // including AR_TYPE, nothing happens.
    reviewCheckVM.success.observe(viewLifecycleOwner) { event ->
      event.handleIfNot { id ->
        val item = productVM.addedLiveData.value

        when {
          item != null && !id.isNullOrBlank() -> {
            val info = GalteTixVM.GalteTixArgs(item)

            when {
              productVM.args.extra == null ||
                  productVM.args.extra == ScreenType.MAIN_TYPE -> {
                navigateWithArgs(this, R.id.review_send_fragment, info)
              }
            }
          }
        }
      }
    }
    productVM.snackLiveData.observe(viewLifecycleOwner) { event ->
      event.handleIfNot {
        // A snack event closes this screen by popping the navigation back stack.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
      }
    }

    // Converts 15 dp to pixels and truncates: at a density of 2.0 this gives 30 px, and at 2.75 it
    // gives 41.
    val margin = (15 * requireContext().resources.displayMetrics.density).toInt()

    // Old decorations are removed first so the recycler keeps a single spacing decoration.
    binding.colorsRecycler.removeItemDecorations()
    binding.colorsRecycler.addItemDecoration(
        GridSpacingDecoration2(
            margin,
            null,
            null
        )
    )

    // The similar grid uses 12 dp horizontal and 15 dp vertical and bottom spacing.
    val marginHorizontal = (12 * requireContext().resources.displayMetrics.density).toInt()
    val marginVertical = (15 * requireContext().resources.displayMetrics.density).toInt()
    var marginBottom = (15 * requireContext().resources.displayMetrics.density).toInt()

    binding.similarRecycler.removeItemDecorations()
    binding.similarRecycler.addItemDecoration(
        GridSpacingDecoration2(
            marginHorizontal,
            marginVertical,
            marginBottom
        )
    )

    // addedLiveData carries the currently selected variant; it changes when bindColors or a color
    // tap calls updateProductItem.
    productVM.addedLiveData.observe(viewLifecycleOwner) { item -> bindProductItem(item) }
    // The order matters. bindAttributes ends in bindColors, which selects the variant, and
    // loadReviews is requested last with defaultId, or an empty id when that is null.
    productVM.productLiveData.observe(viewLifecycleOwner) { product ->
      observeProductImages(product)

      bindDeliveryInfo(product)

      bindDescription(product)

      bindSimilarProducts(product)

      bindAttributes(product)
      bindTelnevelWidget(product)
      productVM.loadReviews(product.defaultId.orEmpty())
    }
    // Reviews are requested only from the product observer, so a product value already exists when
    // this runs; the !! depends on that order.
    productVM.reviewsLiveData.observe(viewLifecycleOwner) { response ->
      val product = productVM.productLiveData.value

      bindRating(product!!, response)
    }

    // Starts the whole binding chain; every observer above must be registered before the first
    // result arrives.
    productVM.loadProduct(productVM.args.productId)
  }

  /**
   * Re-evaluates the favorite flag for this product whenever the favorites list emits; the list
   * itself is ignored here.
   */
  private fun observeProductImages(product: Product) {
    productVM.favoritesLiveData.observe(viewLifecycleOwner) { favorites ->
      productVM.updateFavoriteState(product)
    }
  }

  /**
   * With no props, bindColors runs at once and the props recycler is hidden. Otherwise bindColors
   * waits until the grouped adapter reports that its bind is complete.
   */
  private fun bindAttributes(c: Product) {
    when {
      c.props.isNullOrEmpty() -> {
        binding.propsRecycler.visibility = View.GONE

        bindColors(c)
      }

      else -> {
        binding.propsRecycler.visibility = View.VISIBLE
        imagesAdapter.setOnBindComplete { bindColors(c) }
        binding.propsRecycler.adapter = imagesAdapter
        imagesAdapter.setGroups(c.props)
      }
    }
  }

  /**
   * Shows the similar products block only when the list is non-empty. It builds a horizontal card
   * list whose AR button either returns the item as a fragment result in AR_TYPE mode or asks the
   * model to open the AR model.
   */
  private fun bindSimilarProducts(product: Product) {
    when {
      product.similiar.isNullOrEmpty() -> {
        binding.similarTitle.visibility = View.GONE
        binding.similarAllButton.visibility = View.GONE

        binding.similarRecycler.visibility = View.GONE
      }

      else -> {
        binding.similarTitle.visibility = View.VISIBLE
        binding.similarAllButton.visibility = View.VISIBLE

        binding.similarRecycler.visibility = View.VISIBLE
        // Collects only non-blank ids for the "see all" button: ids "a", null, "" and "b" give the
        // list a, b.
        val ids = mutableListOf<String>()

        product.similiar!!
            .filter { !it.id.isNullOrBlank() }
            .forEach { ids.add(it.id!!) }
        binding.similarAllButton.setOnClickListener { openProducts(ids) }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ProductCardAdapter(productVM.isAuthorized)

        adapter.setOnProductClickListener { c -> openProductGraph(c) }
        adapter.setOnBasketChangeListener { item, increase -> productVM.changeBasketItem(item, increase, false) }
        adapter.setOnArClickListener { item ->
          when (productVM.args.extra) {
            ScreenType.AR_TYPE -> {
              sendResult(item)
            }

            else -> productVM.openArModel(item)
          }
        }
        binding.similarRecycler.layoutManager = layoutManager
        binding.similarRecycler.adapter = adapter

        adapter.setProducts(product.similiar)
        // Card favorite marks follow favoritesLiveData for as long as the view lives.
        productVM.favoritesLiveData.observe(viewLifecycleOwner) { response ->
          adapter.setFavorites(response)
        }
      }
    }
  }

  /**
   * Finds the first variant whose id equals defaultId. From it, keeps the service params whose key
   * contains "delivery_price" in any letter case and whose title and value are both non-blank; a
   * key "DELIVERY_PRICE_MSK" matches. When nothing is kept, the delivery block is hidden.
   */
  private fun bindDeliveryInfo(product: Product) {
    val item = product.items
        ?.filterValues { it.id == product.defaultId }
        ?.values
        ?.firstOrNull()
    val params = mutableListOf<ProductServiceParam>()

    item?.serviceParams?.let {
      for (key in it.keys) {
        when {
          key.lowercase(Locale.ROOT).contains("delivery_price") -> {
            val param = it[key]

            if (!param?.title.isNullOrBlank() && !param?.value.isNullOrBlank()) {
              params.add(param!!)
            }
          }
        }
      }
    }
    when {
      params.isEmpty() -> binding.deliveryPreviewLayout.visibility = View.GONE

      else -> {
        binding.deliveryPreviewLayout.visibility = View.VISIBLE

        binding.deliveryPreviewTitle.text = getString(R.string.dialog_product_delivery_info_title)

        val adapter = ProductParamsAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.deliveryRecycler.layoutManager = layoutManager
        binding.deliveryRecycler.adapter = adapter

        adapter.setParams(params)
      }
    }
  }

  /**
   * Hides the block for a blank description. Otherwise the roll toggle appears only when the text
   * runs past 5 lines, and the current expand state is applied.
   */
  private fun bindDescription(product: Product) {
    when {
      product.descriptionFull.isNullOrBlank() -> binding.descriptionLayout.visibility = View.GONE

      else -> {
        binding.descriptionLayout.visibility = View.VISIBLE

        binding.descriptionText.text = product.descriptionFull

        // Captured once and reused by every toggle as the expanded maxLines value.
        val textLineCount = binding.descriptionText.lineCount

        when {
          binding.descriptionText.lineCount > 5 -> {
            binding.descriptionRollText.visibility = View.VISIBLE

            toggleDescription(textLineCount)
          }

          else -> binding.descriptionRollText.visibility = View.GONE
        }

        // Each click flips the shared flag and reapplies it with the captured line count.
        binding.descriptionRollText.setOnClickListener {
          isDescriptionExpanded = !isDescriptionExpanded

          toggleDescription(textLineCount)
        }
      }
    }
  }

  /**
   * Expanded shows every counted line without the fade; collapsed limits the text to 5 lines and
   * shows the fade gradient.
   */
  private fun toggleDescription(textLineCount: Int) {
    when {
      isDescriptionExpanded -> {
        binding.descriptionText.maxLines = textLineCount
        binding.descriptionRollText.text = getString(R.string.roll_up)

        binding.descriptionGradient.visibility = View.GONE
      }

      else -> {
        binding.descriptionText.maxLines = 5
        binding.descriptionRollText.text = getString(R.string.roll_down)

        binding.descriptionGradient.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Shows the first review of the response, or hides the block when the response or its data is
   * null or empty. It always finishes by rebuilding the section tabs, which makes it the last step
   * after each reviews response.
   */
  private fun bindLastReview(
      product: Product,
      response: ReviewResponse?
  ) {
    when {
      response?.data.isNullOrEmpty() -> {
        binding.lastReviewLayout.visibility = View.GONE
      }

      else -> {
        binding.lastReviewLayout.visibility = View.VISIBLE

        // The full reviews list opens only when a selected variant exists and extra is null or
        // MAIN_TYPE.
        binding.lastReviewSeeAllButton.setOnClickListener {
          val item = productVM.addedLiveData.value

          if (item != null) {
            val info = ReviewsAllVM.ProductArgs(item, product)

            when {
              productVM.args.extra == null ||
                  productVM.args.extra == ScreenType.MAIN_TYPE -> {
                navigateWithArgs(this, R.id.reviews_all_fragment, info)
              }
            }
          }
        }

        // Safe to unwrap here: a null response gives null data, which the branch above has already
        // taken.
        val review = response!!.data!![0]
        // The Long rating becomes a Float for the level lookup; a missing rating counts as 0.
        val rating = (review.attributes?.rating ?: 0L).toFloat()
        val ratingLevel = productVM.getRatingStars(rating)

        binding.lastReview.flReviewColor.setBackgroundColor(requireContext().getColor(ratingLevel.colorRes))
        binding.lastReview.tvReviewAuthor.text = review.attributes?.authorName
        binding.lastReview.tvReviewRating.text = rating.formatOneDecimal()
        binding.lastReview.tvReviewRating.compoundDrawableTintList =
            requireContext().getColorStateList(ratingLevel.colorRes)
        binding.lastReview.tvReviewRating.background = requireContext().getDrawable(ratingLevel.backgroundRes)
        // Missing pros, cons and comment text appear as "-".
        binding.lastReview.tvReviewPros.text = review.attributes?.pros ?: "-"
        binding.lastReview.tvReviewCons.text = review.attributes?.cons ?: "-"
        binding.lastReview.tvReviewComment.text = review.attributes?.body ?: "-"

        when {
          review.attributes?.photos.isNullOrEmpty() -> binding.lastReview.rvReviewImages.visibility = View.GONE

          else -> {
            binding.lastReview.rvReviewImages.visibility = View.VISIBLE

            // Photos use 8 dp gaps and 16 dp side padding in a horizontal strip.
            val margin = (8 * requireContext().resources.displayMetrics.density).toInt()
            val sideMargin = (16 * requireContext().resources.displayMetrics.density).toInt()

            binding.lastReview.rvReviewImages.removeItemDecorations()
            binding.lastReview.rvReviewImages.addItemDecoration(
                ListSpacingDecoration(
                    ListSpacingDecoration.Orientation.HORIZONTAL,
                    margin,
                    0,
                    sideMargin,
                    sideMargin,
                    0
                )
            )

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = ReviewImagesAdapter()

            adapter.setOnImageClickListener { photos, position -> openImagesDialog(photos, position) }
            binding.lastReview.rvReviewImages.layoutManager = layoutManager
            binding.lastReview.rvReviewImages.adapter = adapter

            adapter.setImages(review.attributes?.photos)
          }
        }

        binding.lastReview.tvReviewDate.text = review.attributes?.createdAt?.formatDotDate()
        // A missing like or dislike count is shown as 0.
        binding.lastReview.tvReviewLike.text = (review.attributes?.likes ?: 0L).toString()
        binding.lastReview.tvReviewDislike.text = (review.attributes?.dislikes ?: 0L).toString()

        // Votes are sent for this specific review object.
        binding.lastReview.tvReviewLike.setOnClickListener { productVM.voteReview(review, true) }
        binding.lastReview.tvReviewDislike.setOnClickListener { productVM.voteReview(review, false) }
      }
    }

    buildSectionTabs()
  }

  /**
   * Hides the reviews section when ratingDetails is null. Otherwise the product rating level picks
   * between the "best review" button with the finger hint and the plain button. Both buttons run
   * checkReview, whose success observer in onViewCreated opens the send screen. The three detail
   * bars and the positive share donut follow, and bindLastReview always runs last.
   */
  private fun bindRating(
      product: Product,
      response: ReviewResponse?
  ) {
    when {
      product.ratingDetails == null -> binding.reviewsLayout.visibility = View.GONE

      else -> {
        binding.reviewsLayout.visibility = View.VISIBLE

        val rating = product.ratingShoppilot ?: 0f
        val ratingLevel = productVM.getRatingStars(rating)
        val clickListener = View.OnClickListener { reviewCheckVM.checkReview(product.defaultId) }

        when (ratingLevel) {
          RatingLevel.HIGH_RATING -> {
            binding.sendReviewButton.visibility = View.GONE

            binding.sendBestReviewButton.visibility = View.VISIBLE
            binding.reviewsFingerLayout.visibility = View.VISIBLE
            binding.sendBestReviewButton.setOnClickListener(clickListener)
          }

          else -> {
            binding.sendReviewButton.visibility = View.VISIBLE

            binding.sendBestReviewButton.visibility = View.GONE
            binding.reviewsFingerLayout.visibility = View.GONE
            binding.sendReviewButton.setOnClickListener(clickListener)
          }
        }

        binding.reviewsMainLayout.backgroundTintList = requireContext().getColorStateList(ratingLevel.colorRes)
        binding.reviewsRatingAmountText.text = rating.formatOneDecimal()
        binding.ratingStars.rating = rating

        // A missing meta or count is treated as zero reviews.
        val reviewCount = response?.meta?.totalCount ?: 0L

        val reviewCountText = productVM.formatReviewCount(reviewCount)

        binding.reviewsAmountText.text = reviewCountText
        binding.ratingCountText.text = reviewCountText
        binding.ratingCountText.setOnClickListener { scrollToSection(binding.reviewsLayout.top) }

        val quality = product.ratingDetails?.quality ?: 0f
        val qualityLevel = productVM.getRatingStars(quality)

        // Each detail score is formatted with one decimal, shown as a progress score and colored
        // by its own rating level.
        binding.qualityStatText.text = String.format(getString(R.string.rating_out_of), quality.formatOneDecimal())
        binding.qualityProgress.progress = quality.toScore()
        binding.qualityProgress.progressDrawable = requireContext().getDrawable(qualityLevel.progressRes)

        val appearance = product.ratingDetails?.appearance ?: 0f
        val appearanceLevel = productVM.getRatingStars(appearance)

        binding.appearanceStatText.text =
            String.format(getString(R.string.rating_out_of), appearance.formatOneDecimal())
        binding.appearanceProgress.progress = appearance.toScore()
        binding.appearanceProgress.progressDrawable = requireContext().getDrawable(appearanceLevel.progressRes)

        val convenience = product.ratingDetails?.convenience ?: 0f
        val convenienceLevel = productVM.getRatingStars(convenience)

        binding.convenienceStatText.text =
            String.format(getString(R.string.rating_out_of), convenience.formatOneDecimal())
        binding.convenienceProgress.progress = convenience.toScore()
        binding.convenienceProgress.progressDrawable = requireContext().getDrawable(convenienceLevel.progressRes)

        // Clamping to 1 avoids a division by zero. Integer division truncates: 45 positive of 60
        // gives 75%, 2 of 3 gives 66%, and 0 reviews with 0 positive gives 0%.
        val totalCount = reviewCount.coerceAtLeast(1L)
        val positiveCount = response?.meta?.countPositiveReviews ?: 0L
        val valueLong = (positiveCount * 100) / totalCount
        val valueText = "$valueLong%"

        binding.donutPercentText.text = valueText

        val ratingArcSegment = app.futured.donut.DonutSection(
            "rating",
            requireContext().getColor(ratingLevel.colorRes),
            valueLong.toFloat()
        )

        // A cap of 100 makes the single section's value read as a percentage of the full ring.
        binding.reviewsStatisticsDonut.cap = 100f
        binding.reviewsStatisticsDonut.submitData(listOf(ratingArcSegment))
      }
    }

    bindLastReview(product, response)
  }

  /**
   * Builds the color or variant strip; tapping an entry makes it the selected item. The adapter is
   * attached even when there are no items. Otherwise it returns early unless the items map has an
   * entry under defaultId.
   */
  private fun bindColors(product: Product) {
    val adapter = ProductAdapter { item ->
      item?.let { productItem -> productVM.updateProductItem(productItem as ProductItem) }
    }
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    binding.colorsRecycler.layoutManager = layoutManager
    binding.colorsRecycler.adapter = adapter

    if (product.items.isNullOrEmpty()) return

    val item = product.items?.get(product.defaultId)

    if (item == null) return

    // Selecting the default variant here is what makes addedLiveData emit for a newly loaded
    // product.
    productVM.updateProductItem(item)

    val items = product.items?.values?.toList()

    adapter.updateItems(items, item)

    // The map key equals defaultId, but the entry's own id may differ; the strip scrolls to the
    // entry only when they match.
    val hasDefault = item.id == product.defaultId

    if (!hasDefault) return

    val index = items!!.indexOfFirst { it.id == item.id }

    binding.colorsRecycler.scrollToPosition(index)
  }

  /**
   * Builds a paged horizontal image list with one tab per image as a position indicator. When
   * scrolling settles, the tab of the snapped image is selected, and any failure, such as no
   * snapped view, is printed.
   */
  private fun bindImages(c: List<String>?) {
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val orientationHelper = PagerSnapHelper()
    val adapter = ProductImagesAdapter(resources.displayMetrics.widthPixels)

    adapter.setOnImageClickListener { position ->
      openImagesDialog(c ?: emptyList(), position as Int)
    }
    binding.imagesRecycler.layoutManager = layoutManager
    binding.imagesRecycler.adapter = adapter
    // SnapHelper.attachToRecyclerView throws when the recycler already has a fling listener, so it
    // is cleared first.
    binding.imagesRecycler.onFlingListener = null

    orientationHelper.attachToRecyclerView(binding.imagesRecycler)

    binding.imagesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(
          recyclerView: RecyclerView,
          newState: Int
      ) {
        super.onScrollStateChanged(recyclerView, newState)

        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> try {
            val center = orientationHelper.findSnapView(layoutManager)
            val pos = layoutManager.getPosition(center!!)
            val tab = binding.imagesTabs.getTabAt(pos)

            tab?.select()
          } catch (ex: Exception) {
            ex.printStackTrace()
          }
        }
      }
    })

    adapter.setImages(c)

    // A null image list gives zero tabs and an empty adapter; a tap then opens the dialog with an
    // empty list.
    val tabCount = c?.size ?: 0

    binding.imagesTabs.removeAllTabs()

    for (i in 0 until tabCount) {
      binding.imagesTabs.addTab(binding.imagesTabs.newTab())
    }
  }

  /**
   * Binds the selected variant. It shows the discount only when it is above zero, the AR entry
   * only for a non-blank model when authorized, a struck-through old price only when it exceeds
   * the price (a null price counts as 0), and a buy button that follows the basket contents.
   */
  private fun bindProductItem(item: ProductItem) {
    when {
      item.discountValue != null && item.discountValue!! > 0 -> {
        binding.discountText.visibility = View.VISIBLE

        val discountText = String.format(
            requireContext().getString(R.string.discount), item.discountValue!!.formatThreeDecimals()
        )

        // The percent sign is appended after formatting, so the string resource does not include
        // it.
        binding.discountText.text = discountText + "%"
      }

      else -> binding.discountText.visibility = View.INVISIBLE
    }

    when {
      !item.arModel.isNullOrBlank() && productVM.isAuthorized -> {
        binding.arLayout.visibility = View.VISIBLE
        binding.arLayout.setOnClickListener {
          when (productVM.args.extra) {
            ScreenType.AR_TYPE -> sendResult(item)

            else -> productVM.openArModel(item)
          }
        }
      }

      else -> {
        // INVISIBLE keeps the layout space, and the cleared listener stops a previous variant's
        // handler from firing.
        binding.arLayout.visibility = View.INVISIBLE
        binding.arLayout.setOnClickListener(null)
      }
    }
    bindImages(item.images)
    binding.articleText.text = item.idOnes
    binding.articleText.setOnClickListener { productVM.copyToClipboard(item.idOnes) }

    val rating = item.ratingShoppilot
    val ratingLevel = productVM.getRatingStars(rating ?: 0f)

    binding.ratingText.visibility = View.VISIBLE
    binding.ratingText.text = (item.ratingShoppilot ?: 0f).formatOneDecimal()
    binding.ratingText.compoundDrawableTintList = requireContext().getColorStateList(ratingLevel.colorRes)
    binding.ratingText.background = requireContext().getDrawable(ratingLevel.backgroundRes)
    // Tapping the rating scrolls to the top of the reviews section, as the rating count does in
    // bindRating.
    binding.ratingText.setOnClickListener { scrollToSection(binding.reviewsLayout.top) }
    binding.nameText.text = item.modelName
    binding.oldPriceText.apply {
      text = when {
        item.oldPrice != null && item.oldPrice!! > (item.price ?: 0f) -> {
          paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

          item.oldPrice!!.formatWithSpaces()
        }

        else -> ""
      }
    }
    binding.priceText.text =
        String.format(requireContext().getString(R.string.price), (item.price ?: 0f).formatWithSpaces())

    // The basket is keyed by variant id; an item already in it disables the button and shows the
    // "in basket" text.
    productVM.basketLiveData.observe(viewLifecycleOwner) { basket ->
      when {
        basket.containsKey(item.id) -> {
          binding.buyButton.isEnabled = false
          binding.buyButton.text = requireContext().getString(R.string.in_basket)
        }

        else -> {
          binding.buyButton.isEnabled = true
          binding.buyButton.text =
              String.format(requireContext().getString(R.string.fragment_product_buy), (item.price ?: 0f).formatWithSpaces())
          binding.buyButton.setOnClickListener { productVM.addToBasket(item) }
        }
      }
    }
  }

  /**
   * Shows the widget only when the product has a non-null sum. The text is the first pattern
   * filled with the formatted sum, a space, and the second pattern in bold; tapping the widget
   * opens the info dialog.
   */
  private fun bindTelnevelWidget(product: Product) {
    val telnevelSum = product.telnevel?.sum

    when {
      telnevelSum != null -> {
        binding.chastymiWidget.root.visibility = View.VISIBLE

        binding.chastymiWidget.root.setOnClickListener { openTelnevelInfo() }

        val telnevelString = buildSpannedString {
          append(String.format(getString(R.string.pattern_telnevel_widget_1), telnevelSum.formatWithSpaces()))
          append(" ")
          bold {
            append(getString(R.string.pattern_telnevel_widget_2))
          }
        }

        binding.chastymiWidget.widgetText?.text = telnevelString
      }

      else -> binding.chastymiWidget.root.visibility = View.GONE
    }
  }

  /**
   * Ignores products with a blank id. Otherwise it passes the current extra on, so the opened
   * product screen stays in the same mode.
   */
  private fun openProductGraph(product: Product) {
    when {
      product.id.isNullOrBlank() -> return
    }

    val args = ProductVM.ProductArgs(
        product.id!!,
        product.defaultId,
        productVM.args.extra
    )

    when (productVM.args.extra) {
      // In AR mode the new screen replaces the content of the fcv_ar_add container in the parent
      // fragment manager instead of going through navigation.
      ScreenType.AR_TYPE -> {
        val vm = ProductVM.newInstance(args)

        parentFragmentManager.replaceFragment(R.id.fcv_ar_add, vm)
      }

      else -> {
        navigateWithArgs(this, R.id.product_graph, args)
      }
    }
  }

  /**
   * Opens the product list filtered by the given ids; the first two arguments are left null.
   */
  private fun openProducts(ids: List<String>) {
    val args = ProductsVM.ProductsArgs(
        null,
        null,
        ids,
        productVM.args.extra
    )

    openProductsFragment(args)
  }

  private fun openProductsFragment(args: ProductsVM.ProductsArgs) {
    when (productVM.args.extra) {
      ScreenType.AR_TYPE -> {
        val vm = ProductsVM.newInstance(args)

        parentFragmentManager.replaceFragment(R.id.fcv_ar_add, vm)
      }

      else -> navigateWithArgs(this, R.id.product_products_fragment, args)
    }
  }

  /**
   * The fixed tag is what showDialogIfAbsent uses to tell whether an images dialog is already
   * shown.
   */
  private fun openImagesDialog(
      list: List<String>,
      position: Int
  ) {
    val args = ImagesVM.ImagesArgs(list, position)
    val dialog = ImagesVM.createDialog(args)

    parentFragmentManager.showDialogIfAbsent(
        dialog,
        "IMAGES_DIALOG"
    )
  }

  private fun openTelnevelInfo() {
    val telnevelArgs = TelnevelInfoVM.create()

    parentFragmentManager.showDialogIfAbsent(
        telnevelArgs,
        "TELNEVEL_INFO_DIALOG"
    )
  }

  /**
   * The request key is the extra's enum name, so AR_TYPE gives "AR_TYPE", and the item goes in the
   * bundle under the same key. bundleOf throws for types a Bundle cannot store.
   */
  private fun sendResult(item: ProductItem) {
    val requestKey = productVM.args.extra?.name.orEmpty()
    val bundle = bundleOf(requestKey to item)

    setFragmentResult(
        requestKey,
        bundle
    )
  }

  /**
   * Scrolls smoothly to the given y and then selects tab 0. The false flag makes the listener's
   * resulting callback a no-op, so this does not cause another scroll.
   */
  private fun scrollToSection(position: Int) {
    binding.mainScrollView.smoothScrollTo(
        0,
        position
    )
    isScrolledToTop = false

    binding.sectionsTabs.getTabAt(0)?.select()
  }

  private fun onScrollChanged() {
    val tabCount = binding.sectionsTabs.getTabCount()

    for (i in 0 until tabCount) {
      binding.sectionsTabs.getTabAt(i)
    }
  }

  /**
   * The tag is read back by sectionTabListener to find the scroll target.
   */
  private fun addSectionTab(
      text: String,
      tag: String
  ) {
    val tab = binding.sectionsTabs.newTab()
    tab.text = text
    tab.tag = tag

    binding.sectionsTabs.addTab(tab)
  }

  /**
   * Rebuilds the tabs in a fixed order: one per props group, then description, reviews, last
   * review and similar products, each only if currently visible.
   */
  private fun buildSectionTabs() {
    binding.sectionsTabs.removeAllTabs()
    // The listener stays detached while tabs are rebuilt so adding them does not scroll the page
    binding.sectionsTabs.removeOnTabSelectedListener(sectionTabListener)

    when {
      binding.propsRecycler.visibility == View.VISIBLE -> {
        // Group offsets are fixed now as absolute pixels: a recycler top of 800 and a child top of
        // 120 give the tag "POSITION_VALUE_MARKER920". childCount counts only the children
        // currently laid out.
        val startPosition = binding.propsRecycler.top

        for (i in 0 until binding.propsRecycler.childCount) {
          val view = binding.propsRecycler.getChildAt(i)
          val position = startPosition + view.top

          addSectionTab(imagesAdapter.getGroupName(i), "POSITION_VALUE_MARKER$position")
        }
      }
    }

    when {
      binding.descriptionLayout.visibility == View.VISIBLE -> {
        // Id tags, unlike group tags, are turned into positions only when the tab is selected.
        addSectionTab(
            getString(R.string.fragment_product_description),
            binding.descriptionLayout.id.toString()
        )
      }
    }

    when {
      binding.reviewsLayout.visibility == View.VISIBLE -> {
        addSectionTab(
            getString(R.string.fragment_product_reviews),
            binding.reviewsLayout.id.toString()
        )
      }
    }

    when {
      binding.lastReviewLayout.visibility == View.VISIBLE -> {
        addSectionTab(
            getString(R.string.fragment_product_last_review_title),
            binding.lastReviewLayout.id.toString()
        )
      }
    }

    when {
      binding.similarTitle.visibility == View.VISIBLE -> {
        addSectionTab(
            getString(R.string.fragment_product_similar_title),
            binding.similarTitle.id.toString()
        )
      }
    }

    // Reattached only after every tab exists, matching the detach at the start.
    binding.sectionsTabs.addOnTabSelectedListener(sectionTabListener)
    binding.mainScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ -> onScrollChanged() })
  }

  /**
   * Shares "name url" as plain text through the system chooser with no title. With no product
   * loaded, both parts are formatted from null.
   */
  private fun shareProduct() {
    val product = productVM.productLiveData.value

    val shareBody = String.format("%s %s", product?.name, product?.url)

    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
    sharingIntent.type = "text/plain"

    startActivity(Intent.createChooser(sharingIntent, null))
  }

  companion object
}
