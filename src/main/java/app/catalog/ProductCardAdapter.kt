/*
 * Feeds a RecyclerView from two replaceable lists: products, and the ids of favourite items.
 * setProducts and setFavorites swap a list (null becomes empty) and rebind every row.
 * onBindViewHolder picks one item per product and fills the card from that item, falling back to
 * product-level fields. Click handlers read the listener fields only when tapped, so listeners set
 * after binding still receive clicks.
 */
package app.catalog

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.formatOneDecimal
import app.format.formatThreeDecimals
import app.format.formatWithSpaces
import app.ui.binding.ProductSimilarItemBinding
import app.ui.ext.loadUrl
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import su.ias.obbevex.R

/**
 * Cards of a horizontal product list (a product card's similar products): picture, colours,
 * rating, name and prices of each product's default item, its favourite mark and, for a signed-in
 * user, the AR link when the item has a model.
 */
class ProductCardAdapter(
    private val isAuthorized: Boolean
) : RecyclerView.Adapter<ProductCardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ProductSimilarItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var products: List<Product> = emptyList()
    /**
     * Item ids, matched against the chosen item's id when a card is bound.
     */
    private var favorites: List<String> = emptyList()
    /**
     * All three listeners start null, and taps before a setter runs do nothing.
     */
    private var productClickListener: ((Product) -> Unit)? = null
    private var basketChangeListener: ((ProductItem, Boolean) -> Unit)? = null
    private var arClickListener: ((ProductItem) -> Unit)? = null

    fun setOnProductClickListener(listener: (Product) -> Unit) {
        productClickListener = listener
    }

    /** Called with the item and true to add it to the favourites, false to take it out. */
    fun setOnBasketChangeListener(listener: (ProductItem, Boolean) -> Unit) {
        basketChangeListener = listener
    }

    fun setOnArClickListener(listener: (ProductItem) -> Unit) {
        arClickListener = listener
    }

    /**
     * notifyDataSetChanged rebinds every visible card, not just the rows that changed.
     */
    fun setProducts(products: List<Product>?) {
        this.products = products ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * Every card is redrawn because each card's favourite mark is read from this list at bind
     * time.
     */
    fun setFavorites(favorites: List<String>?) {
        this.favorites = favorites ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ProductSimilarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        val product = products[position]
        // The default item is the one the card stands for; without it, the first item.
        val item = product.items?.values?.firstOrNull { it.id == product.defaultId }
            ?: product.items?.values?.firstOrNull()

        // Uses the chosen item's first image, or the product preview when the item or its images
        // are missing.
        binding.ivProductSimilarImage.loadUrl(item?.images?.firstOrNull() ?: product.previewImage, R.drawable.ic_default_image)
        binding.tvProductSimilarName.text = product.name ?: item?.modelName

        // Every item of the product counts as one colour, in the map's iteration order.
        val colors = product.items?.values?.toList().orEmpty()
        val colorCards = listOf(binding.cvProductSimilarColor1, binding.cvProductSimilarColor2, binding.cvProductSimilarColor3, binding.cvProductSimilarColor4)
        val colorImages = listOf(binding.ivProductSimilarColor1, binding.ivProductSimilarColor2, binding.ivProductSimilarColor3, binding.ivProductSimilarColor4)
        // Up to four colours are shown; a count stands for the rest.
        colorCards.forEachIndexed { index, card ->
            val color = colors.getOrNull(index)
            // A product with a single item shows no swatches. With 6 items, cards 0 to 3 show
            // items 0 to 3.
            card.visibility = if (colors.size > 1 && color != null) View.VISIBLE else View.GONE
            if (color != null) colorImages[index].loadUrl(color.colorImage, R.drawable.ic_default_image)
        }
        // With 6 items the counter is visible and reads "+2".
        binding.tvProductSimilarColorMore.visibility = if (colors.size > 4) View.VISIBLE else View.GONE
        binding.tvProductSimilarColorMore.text = "+${colors.size - 4}"

        val rating = item?.ratingShoppilot ?: product.ratingShoppilot
        // INVISIBLE rather than GONE keeps the rating's space, so a missing or zero rating leaves
        // a gap.
        binding.tvProductSimilarRating.visibility = if (rating != null && rating > 0f) View.VISIBLE else View.INVISIBLE
        binding.tvProductSimilarRating.text = (rating ?: 0f).formatOneDecimal()

        val oldPrice = item?.oldPrice
        // The old price is shown struck through only when it beats the current price, and a
        // missing price counts as 0. For example, 1500 against 1200 is shown, but 1200 against
        // 1200 leaves the text empty.
        if (oldPrice != null && oldPrice > (item.price ?: 0f)) {
            binding.tvProductSimilarOldPrice.paintFlags = binding.tvProductSimilarOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvProductSimilarOldPrice.text = oldPrice.formatWithSpaces()
        } else {
            binding.tvProductSimilarOldPrice.text = ""
        }
        val discount = item?.discountValue
        if (discount != null && discount > 0f) {
            binding.tvProductSimilarOldPriceDiscount.visibility = View.VISIBLE
            // The discount value goes into the discount string with three decimals, followed by a
            // percent sign.
            binding.tvProductSimilarOldPriceDiscount.text = context.getString(R.string.discount).format(discount.formatThreeDecimals()) + "%"
        } else {
            binding.tvProductSimilarOldPriceDiscount.visibility = View.INVISIBLE
        }
        binding.tvProductSimilarPrice.text = context.getString(R.string.price).format((item?.price ?: 0f).formatWithSpaces())

        // With no item, the null id is never in the list of strings, so the card shows as not a
        // favourite.
        val isFavorite = item?.id in favorites
        binding.ivProductSimilarFavorite.setImageResource(if (isFavorite) R.drawable.ic_favorites_red else R.drawable.ic_favorites_stroke)
        // Passes the opposite of the mark captured at bind time. The icon only changes once
        // setFavorites supplies a new list.
        binding.ivProductSimilarFavorite.setOnClickListener { if (item != null) basketChangeListener?.invoke(item, !isFavorite) }

        // Needs both the constructor's authorization flag and a non-blank model. A missing item
        // hides the link.
        val hasAr = isAuthorized && !item?.arModel.isNullOrBlank()
        binding.tvProductSimilarAr.visibility = if (hasAr) View.VISIBLE else View.GONE
        binding.tvProductSimilarAr.setOnClickListener { if (item != null) arClickListener?.invoke(item) }

        // A tap on the card passes the whole product, not the chosen item.
        binding.root.setOnClickListener { productClickListener?.invoke(product) }
    }
}
