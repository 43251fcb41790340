/*
 * Feeds a RecyclerView with products shown as grid cards or list rows, with banners spliced in and
 * an optional loading footer at the end. Callers push data through setProducts or
 * addLoadingFooter. Both build a new ListItem list and post its assignment to the attached
 * RecyclerView, and the observable items property then hands the old and new lists to notifyDiff.
 * getItemViewType maps each entry to a layout, onCreateViewHolder inflates the matching binding,
 * and bindItem casts the holder's binding back to fill images, color swatches, prices, favorite
 * and basket controls. Taps are reported through the nullable listener properties, and binding the
 * last product row asks for the next page through loadMoreListener.
 */
package ru.eltalin.obbevex.presentation.main.products

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.DiffUpdater
import app.format.formatOneDecimal
import app.format.formatThreeDecimals
import app.format.formatWithSpaces
import app.products.ProductImagesAdapter
import app.ui.ext.loadUrl
import com.google.android.material.tabs.TabLayout
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import app.ui.binding.BannerProductItemBinding
import app.ui.binding.ProductGridItemBinding
import app.ui.binding.ProductListItemBinding
import app.ui.binding.PaginationProgressBinding
import su.ias.obbevex.R
import kotlin.properties.Delegates

/**
 * The constructor's viewType is the layout used for product rows; setViewTypeAndSpan can swap it
 * later.
 */
class ProductsAdapter(
    private var viewType: ViewType
) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>(), DiffUpdater {

    /**
     * value doubles as the RecyclerView view type id; the loading footer uses -1, which is outside
     * this enum.
     */
    enum class ViewType(val value: Int) {
        TYPE_GRID(0),
        TYPE_LINEAR(1),
        TYPE_BANNER(2)
    }

    // Listeners
    var showExtra: Boolean = false
    /**
     * Read by the pagination check in bindItem; nothing shown assigns it, so it stays false.
     */
    private var allLoaded: Boolean = false
    var productClickListener: ((Product) -> Unit)? = null
    var itemClickListener: ((ProductItem) -> Unit)? = null
    var favoriteListener: ((ProductItem, Boolean) -> Unit)? = null
    var basketClickListener: ((ProductItem?) -> Unit)? = null
    var bannerClickListener: ((Banner) -> Unit)? = null
    var loadMoreListener: (() -> Unit)? = null
    /**
     * Set in onAttachedToRecyclerView. updateItems and addLoadingFooter post through it, so while
     * it is null their updates are dropped.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Kept so setViewTypeAndSpan can tell whether any data has been set; the displayed rows come
     * from items.
     */
    private var products: List<Product> = emptyList()
    private var banners: List<Banner> = emptyList()

    /**
     * Each assignment runs this callback after the new value is stored and hands both lists to
     * notifyDiff. Two entries count as the same row when both are products with equal ids, both
     * are banners with equal ids, or both are loading footers. The content check uses ==, and
     * ProductEntry and BannerItem don't override equals, so it holds only for the very same
     * instance, such as the entries updateItems carries over.
     */
    private var items: List<ListItem> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        notifyDiff(
            this,
            oldItems,
            newItems,
            { first, second ->
                (
                    first is ProductEntry &&
                        second is ProductEntry &&
                        first.product.id == second.product.id
                    ) ||
                    (
                        first is BannerItem &&
                            second is BannerItem &&
                            first.banner.id == second.banner.id
                        ) ||
                    (
                        first is LoadingItem &&
                            second is LoadingItem
                        )
            },
            { first, second -> first == second }
        )
    }

    /**
     * Product ids marked as favorite; bindFavoriteIcon reads this at bind time and again on each
     * tap.
     */
    private var favorites: List<String> = listOf()
    /**
     * Keyed by variant id; a row shows the check icon when its default variant's id is a key here.
     */
    var basketItems: Map<String?, ProductItem?> = mapOf()

    // Layout state
    private var gridSpan = GRID_COLUMN_COUNT
    /**
     * clickedPosition and selectedPosition record the row of the last favorite tap and the last
     * basket tap.
     */
    private var clickedPosition = INVALID_POSITION
    private var selectedPosition = INVALID_POSITION
    /**
     * updateItems applies its posted list only while this is true.
     */
    private var isReady = true

    /**
     * Null is stored as an empty list; only binds made after this call use the new set.
     */
    fun setFavorites(favorites: List<String>?) {
        this.favorites = favorites ?: emptyList()
    }

    // Has no effect on the adapter state
    fun setAllLoaded(allLoaded: Boolean) {}

    /**
     * The nullable list is passed on unchanged; updateItems treats null as empty.
     */
    fun setProducts(products: List<Product>?, banners: List<Banner>) {
        this.products = products ?: emptyList()
        this.banners = banners
        updateItems(products, banners)
    }

    fun setViewTypeAndSpan(viewType: ViewType, gridSpan: Int) {
        this.gridSpan = gridSpan
        this.viewType = viewType
        // With no data, this just reposts the current rows minus the loading footer; otherwise
        // every row is rebound in the new layout. Banner placement already in items isn't
        // recomputed for the new span; only later updateItems calls use it.
        if (products.isEmpty() && banners.isEmpty()) {
            updateItems(products, banners)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItemAt(position: Int) = items[position]

    /**
     * Returns the variant whose id equals the product's defaultId, or null when the product has no
     * variants or none matches. This variant supplies the prices and images and is the target of
     * the basket and favorite actions.
     */
    fun findBasketItem(product: Product): ProductItem? {
        val id = product.defaultId ?: ""
        return product.items?.values?.firstOrNull { it.id == id }
    }

    /**
     * Appends rather than replaces: the current rows are kept, minus any loading footer, and the
     * given products follow them.
     */
    fun updateItems(products: List<Product>?, banners: List<Banner>) {
        val newItems = items.toMutableList().filter { it !is LoadingItem }.toMutableList()

        val productList = products ?: emptyList()
        var productIndex = 0
        var bannerIndex = 0

        // When banners exist, the first gridSpan * 2 products of this call go in plainly, and
        // after that a banner goes in before every further group of gridSpan * 2 products, cycling
        // through the banners. With gridSpan 2 and banners A and B, the order is products 1-4, A,
        // products 5-8, B, products 9-12, then A again. The counters restart on each call.
        productList.forEach {
            if (banners.isNotEmpty()) {
                when {
                    productIndex < gridSpan * 2 -> {
                        newItems.add(ProductEntry(it))
                        productIndex++
                    }
                    else -> {
                        // Wraps around so the banners repeat once all of them have been used.
                        if (bannerIndex >= banners.size)
                            bannerIndex = 0
                        newItems.add(BannerItem(banners[bannerIndex]))
                        bannerIndex++
                        newItems.add(ProductEntry(it))
                        // Set to 1, not 0, because the product just added counts toward the next
                        // group.
                        productIndex = 1
                    }
                }
            } else {
                newItems.add(ProductEntry(it))
            }
        }

        // Posting moves the assignment and its change notifications to a later message, so they
        // don't fire during a bind or layout already in progress, as when loadMoreListener calls
        // this from inside bindItem.
        recyclerView?.post {
            if (isReady) this.items = newItems
        }
    }

    /**
     * Takes a snapshot of the rows at call time and appends the single LoadingItem; the posted
     * assignment lets notifyDiff insert it at the end. A later updateItems call strips it again.
     */
    fun addLoadingFooter() {
        val newItems = items.toMutableList().also { it.add(LoadingItem) }
        recyclerView?.post { items = newItems }
    }

    /**
     * Unlike updateItems, this clears the rows at once without posting, so the notifications fire
     * during this call.
     */
    fun clearItems() {
        items = emptyList()
        products = emptyList()
        banners = emptyList()
    }

    /**
     * Color swatches for grid cards: up to four variant color images, then a +N label for the
     * rest.
     */
    private fun bindGridColors(
        colorCard1: CardView,
        colorImage1: ImageView,
        colorCard2: CardView,
        colorImage2: ImageView,
        colorCard3: CardView,
        colorImage3: ImageView,
        colorCard4: CardView,
        colorImage4: ImageView,
        colorMoreLabel: TextView,
        item: Product
    ) {
        // Variants without a color image are skipped; the order follows the map's iteration order.
        val colorList = buildList {
            item.items
                ?.filterValues { value -> !value.colorImage.isNullOrBlank() }
                ?.forEach { (_, value) -> add(value.colorImage!!) }
        }

        val colorCards = arrayOf(
            colorCard1,
            colorCard2,
            colorCard3,
            colorCard4
        )

        val imageViews = arrayOf(
            colorImage1,
            colorImage2,
            colorImage3,
            colorImage4,
        )

        val views = colorCards
            .zip(
                imageViews
            )

        // Index 4 drives the overflow label instead of a swatch. With 7 colors, four swatches show
        // and the label reads +3; with 4 or fewer colors the label is hidden.
        repeat(5) { index ->
            val url = colorList.getOrNull(index)
            when (index) {
                4 -> {
                    if (url != null) {
                        colorMoreLabel.visibility = View.VISIBLE
                        colorMoreLabel.text = "+${colorList.size - 4}"
                    } else
                        colorMoreLabel.visibility = View.INVISIBLE
                }

                else -> {
                    val (card, image) = views[index]
                    if (url == null)
                        // INVISIBLE keeps the empty slot's space, so the remaining swatches stay
                        // in place.
                        card.visibility = View.INVISIBLE
                    else {
                        card.visibility = View.VISIBLE
                        image.loadUrl(url, R.drawable.ic_default_image, circleCrop = true)
                    }
                }
            }
        }
    }

    /**
     * Same scheme as bindGridColors with two swatches: 3 colors show two swatches and +1.
     */
    private fun bindListColors(
        colorCard1: CardView,
        colorImage1: ImageView,
        colorCard2: CardView,
        colorImage2: ImageView,
        colorMoreLabel: TextView,
        item: Product
    ) {
        val colorList = buildList {
            item.items
                ?.filterValues { value -> !value.colorImage.isNullOrBlank() }
                ?.forEach { (_, value) -> add(value.colorImage!!) }
        }

        val colorCards = arrayOf(
            colorCard1,
            colorCard2
        )

        val imageViews = arrayOf(
            colorImage1,
            colorImage2
        )

        val views = colorCards.zip(imageViews)

        repeat(3) { index ->
            val url = colorList.getOrNull(index)
            when (index) {
                2 -> {
                    if (url != null) {
                        colorMoreLabel.visibility = View.VISIBLE
                        colorMoreLabel.text = "+${colorList.size - 2}"
                    } else
                        colorMoreLabel.visibility = View.INVISIBLE
                }

                else -> {
                    val (card, image) = views[index]
                    if (url == null)
                        card.visibility = View.INVISIBLE
                    else {
                        card.visibility = View.VISIBLE
                        image.loadUrl(url, R.drawable.ic_default_image, circleCrop = true)
                    }
                }
            }
        }
    }

    /**
     * Turns the row's inner RecyclerView into a paged image carousel whose tabs in tabLayout
     * follow the page snapped into view. It runs on every bind of a reused view, so it first
     * removes what an earlier bind attached.
     */
    fun setupImageList(
        context: Context,
        recyclerView: RecyclerView,
        tabLayout: TabLayout,
        item: Product,
        images: List<String>?,
        width: Int
    ) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        // Tapping any image reports the whole product through productClickListener.
        val imagesAdapter = ProductImagesAdapter(width).apply {
            setOnItemClickListener { productClickListener?.invoke(item) }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = imagesAdapter
        // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
        // set, and an earlier bind's snap helper leaves one behind; clearing it lets the new
        // helper attach.
        recyclerView.onFlingListener = null
        // Drops the earlier bind's tab-syncing listener so only one listener selects tabs.
        recyclerView.clearOnScrollListeners()

        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val scrollStateIdle = RecyclerView.SCROLL_STATE_IDLE
                    // Once a swipe settles, the position of the page under the snap helper gives
                    // the index of the tab to select. A null snap view throws on !! and the catch
                    // swallows it.
                    if (newState == scrollStateIdle) {
                        try {
                            val snapView = snapHelper.findSnapView(layoutManager)
                            val position = layoutManager.getPosition(snapView!!)
                            tabLayout.getTabAt(position)?.select()
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }
        )

        imagesAdapter.setImages(images)
        val imagesCount = images?.size ?: 0

        // Add tabs
        tabLayout.removeAllTabs()
        // Tabs appear only for two or more images, one per image, so each tab index equals a page
        // position.
        if (imagesCount > 1) {
            repeat(imagesCount) {
                tabLayout.addTab(tabLayout.newTab())
            }
            tabLayout.visibility = View.VISIBLE
        } else
            tabLayout.visibility = View.INVISIBLE
    }

    /**
     * Fills the rating, AR and price labels from one variant. A null variant hides the optional
     * labels and shows a price of zero.
     */
    private fun bindPrices(
        context: Context,
        ratingLabel: TextView,
        arLabel: TextView,
        oldPriceLabel: TextView,
        oldPriceDiscountLabel: TextView,
        priceLabel: TextView,
        item: ProductItem?
    ) {
        // Rating
        val rating = item?.ratingShoppilot
        // A missing or zero rating hides the label.
        if (rating != null && rating > 0.0f) {
            ratingLabel.visibility = View.VISIBLE
            ratingLabel.text = rating.formatOneDecimal()
        } else ratingLabel.visibility = View.INVISIBLE

        // AR label
        if (!item?.arModel.isNullOrBlank())
            // The isExtra branch in bindProductItem runs afterwards and overwrites the visibility
            // set here.
            arLabel.visibility = View.VISIBLE
        else arLabel.visibility = View.INVISIBLE

        // Old price
        val oldPrice = if (item?.oldPrice != null && item.oldPrice!! > item.price ?: 0.0f) {
            // The old price shows only when it is above the price, with a missing price counted as
            // 0. oldPrice 1200 with price 999 shows 1200 struck through, while oldPrice 999 with
            // price 999 empties the label. The strike-through flag stays on the reused view, but
            // empty text draws nothing.
            oldPriceLabel.paintFlags = oldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            item.oldPrice!!.formatWithSpaces()
        } else ""
        oldPriceLabel.text = oldPrice

        // Discount label
        val discount = item?.discountValue
        // The discount text is R.string.discount formatted with the value to three decimals, plus
        // a percent sign; a missing or zero discount hides the label.
        if (discount != null && discount > 0.0f) {
            oldPriceDiscountLabel.visibility = View.VISIBLE
            oldPriceDiscountLabel.text =
                context.getString(R.string.discount).format(discount.formatThreeDecimals()) + "%"
        } else oldPriceDiscountLabel.visibility = View.INVISIBLE

        // Price
        priceLabel.text = context.getString(R.string.price).format(
            (item?.price ?: 0.0f).formatWithSpaces()
        )
    }

    /**
     * viewType here is the id from getItemViewType: 0 is grid, 1 is list, 2 is banner, and
     * anything else, meaning the footer's -1, gets the pagination spinner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ViewType.TYPE_LINEAR.value -> {
            val binding = ProductListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductViewHolder(binding)
        }

        ViewType.TYPE_GRID.value -> {
            val binding = ProductGridItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductViewHolder(binding)
        }

        ViewType.TYPE_BANNER.value -> {
            val binding = BannerProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductViewHolder(binding)
        }

        else -> {
            val binding = PaginationProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductViewHolder(binding)
        }
    }

    /**
     * Product rows take the adapter's current layout type, so changing it through
     * setViewTypeAndSpan changes how every product row is inflated.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ProductEntry -> viewType.value
        is BannerItem -> ViewType.TYPE_BANNER.value
        is LoadingItem -> -1
        else -> 0
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored so updateItems and addLoadingFooter have a view to post to.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: ProductViewHolder, position: Int) {
        with(items[position]) {
            val context = holder.itemView.context
            when (this) {
                is BannerItem -> {
                    // Banners only load an image and report clicks.
                    val item = banner
                    (holder.binding as BannerProductItemBinding).apply {
                        // Image
                        vBanner.image.loadUrl(item.img, R.drawable.ic_default_image, circleCrop = false)

                        // Click
                        holder.itemView.setOnClickListener { bannerClickListener?.invoke(item) }
                    }
                }

                is ProductEntry -> {
                    val item = product
                    // basketItem is the default variant; defaultModelItem is the first variant
                    // that has an AR model.
                    val basketItem = findBasketItem(item)
                    val defaultModelItem =
                        item.items?.values?.find { !it.arModel.isNullOrBlank() }
                    // isExtra needs both a variant with an AR model and showExtra enabled.
                    val isExtra = defaultModelItem != null && showExtra
                    bindProductItem(holder, context, item, basketItem, position, defaultModelItem, isExtra)

                    // Pagination
                    if (position == itemCount - 1 && !allLoaded)
                        // Fires on every bind of the last row when that row is a product. Once
                        // addLoadingFooter has appended the footer, the last row is the spinner,
                        // and binding it doesn't fire again until new rows arrive.
                        loadMoreListener?.invoke()
                }

                else -> null
            }
        }
    }

    private fun bindProductItem(
        holder: ProductViewHolder,
        context: Context,
        item: Product,
        basketItem: ProductItem?,
        position: Int,
        defaultModelItem: ProductItem?,
        isExtra: Boolean
    ) {
        // Dispatches by view type; the casts hold because onCreateViewHolder inflated the binding
        // for the same type.
        when (getItemViewType(position)) {
            ViewType.TYPE_GRID.value -> {
                (holder.binding as ProductGridItemBinding).apply {
                    // Posted so the card has been laid out and root.width is measured; the
                    // carousel pages are as wide as the card.
                    root.post {
                        val imageWidth = root.width
                        val imageContext = root.context
                        setupImageList(
                            imageContext,
                            rvProductGridImages,
                            tlProductGridImages,
                            item,
                            basketItem?.images,
                            imageWidth
                        )
                    }

                    // Colors
                    bindGridColors(
                        cvProductGridColor1,
                        ivProductGridColor1,
                        cvProductGridColor2,
                        ivProductGridColor2,
                        cvProductGridColor3,
                        ivProductGridColor3,
                        cvProductGridColor4,
                        ivProductGridColor4,
                        tvProductGridColorMore,
                        item
                    )

                    // Prices
                    bindPrices(
                        holder.binding.root.context,
                        tvProductGridRating,
                        tvProductGridAr,
                        tvProductGridOldPrice,
                        tvProductGridOldPriceDiscount,
                        tvProductGridPrice,
                        basketItem
                    )

                    // Name
                    tvProductGridName.text = item.name

                    // AR Label
                    if (isExtra) {
                        tvProductGridAr.visibility = View.VISIBLE
                        // defaultModelItem is non-null whenever isExtra is true.
                        tvProductGridAr.setOnClickListener { itemClickListener?.invoke(defaultModelItem!!) }
                    } else tvProductGridAr.visibility = View.GONE

                    // Favorite
                    bindFavoriteIcon(ivProductGridFavorite, item, basketItem, position)

                    // Basket
                    val isInBasket = (basketItem?.id in basketItems)
                    // An item already in the basket gets only the check icon and no click handler,
                    // so it can't be added twice from the card.
                    if (isInBasket) {
                        ivProductGridPutInBasket.setImageResource(R.drawable.ic_check_clear)
                        ivProductGridPutInBasket.setOnClickListener(null)
                    } else {
                        ivProductGridPutInBasket.setImageResource(R.drawable.ic_shopping_cart)

                        // Basket button click
                        ivProductGridPutInBasket.setOnClickListener {
                            // Reports the default variant, which may be null, then switches this
                            // view to the in-basket look at once. basketItems itself isn't changed
                            // here, so a rebind shows whatever map the caller has set.
                            selectedPosition = position
                            basketClickListener?.invoke(basketItem)
                            ivProductGridPutInBasket.setImageResource(R.drawable.ic_check_clear)
                            ivProductGridPutInBasket.setOnClickListener(null)
                        }
                    }

                    // Click
                    holder.itemView.setOnClickListener { productClickListener?.invoke(item) }
                }
            }

            ViewType.TYPE_LINEAR.value -> {
                (holder.binding as ProductListItemBinding).apply {
                    // Item images
                    root.post {
                        // A fixed 143 dp converted to pixels: with density 2.0 the pages are 286
                        // px wide.
                        val width =
                            (LIST_ITEM_IMAGE_WIDTH.toFloat() * context.resources.displayMetrics.density).toInt()
                        setupImageList(
                            root.context,
                            imagesRecycler,
                            imagesTabs,
                            item,
                            basketItem?.images,
                            width
                        )
                    }

                    // Colors
                    bindListColors(
                        color1Card,
                        color1Image,
                        color2Card,
                        color2Image,
                        colorMoreLabel,
                        item
                    )

                    // Prices
                    bindPrices(
                        holder.binding.root.context,
                        ratingLabel,
                        arLabel,
                        oldPriceLabel,
                        oldPriceDiscountLabel,
                        priceLabel,
                        basketItem
                    )

                    // Name
                    nameLabel.text = item.name

                    // AR Label
                    if (isExtra) {
                        // List rows hide the AR label with INVISIBLE, while grid cards use GONE.
                        arLabel.visibility = View.VISIBLE
                        arLabel.setOnClickListener { itemClickListener?.invoke(defaultModelItem!!) }
                    } else arLabel.visibility = View.INVISIBLE

                    // Favorite
                    bindFavoriteIcon(favoriteImage, item, basketItem, position)

                    // Basket
                    val isInBasket = (basketItem?.id in basketItems)
                    if (isInBasket) {
                        putInBasketButton.icon = context.getDrawable(R.drawable.ic_check_clear)
                        putInBasketButton.setOnClickListener(null)
                    } else {
                        putInBasketButton.icon = context.getDrawable(R.drawable.ic_shopping_cart)

                        // Basket button click
                        putInBasketButton.setOnClickListener {
                            selectedPosition = position
                            basketClickListener?.invoke(basketItem)
                            putInBasketButton.icon = context.getDrawable(R.drawable.ic_check_clear)
                            putInBasketButton.setOnClickListener(null)
                        }
                    }

                    // Click
                    holder.itemView.setOnClickListener { productClickListener?.invoke(item) }
                }
            }

            else -> null
        }
    }

    /**
     * The favorite heart exists only when the product has a default variant.
     */
    private fun bindFavoriteIcon(
        favoriteIcon: ImageView,
        item: Product,
        basketItem: ProductItem?,
        position: Int
    ) {
        if (basketItem == null)
            favoriteIcon.visibility = View.INVISIBLE
        else {
            favoriteIcon.visibility = View.VISIBLE

            // Set icon
            favoriteIcon.setImageResource(
                if (item.id in favorites) R.drawable.ic_favorites_red
                else R.drawable.ic_favorites_stroke
            )
            favoriteIcon.setOnClickListener {
                // Read at tap time, so the toggle reports the opposite of the current list state:
                // a product already in favorites sends false and shows the outline.
                val isFavorite = item.id in favorites
                clickedPosition = position
                val iconResId =
                    if (isFavorite) {
                        favoriteListener?.invoke(basketItem, false)
                        R.drawable.ic_favorites_stroke
                    } else {
                        favoriteListener?.invoke(basketItem, true)
                        R.drawable.ic_favorites_red
                    }
                // Only the icon flips here; favorites changes only through setFavorites, so later
                // binds and taps use the list the caller last set.
                favoriteIcon.setImageResource(iconResId)
            }
        }
    }

    /**
     * Holds the binding as the base type; the bind code casts it to the concrete binding chosen in
     * onCreateViewHolder.
     */
    class ProductViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The kinds of row in items: a product, a banner, or the single loading footer.
     */
    sealed class ListItem
    class ProductEntry(val product: Product) : ListItem()
    class BannerItem(val banner: Banner) : ListItem()
    object LoadingItem : ListItem()

    private companion object {
        /**
         * The default span until setViewTypeAndSpan is called; updateItems places gridSpan * 2
         * products between banners.
         */
        const val GRID_COLUMN_COUNT = 2
        const val INVALID_POSITION = -1
        /**
         * In dp; converted with the display density for list carousels.
         */
        const val LIST_ITEM_IMAGE_WIDTH = 143
    }
}
