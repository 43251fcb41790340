/*
 * Shows a mixed list of search results in one RecyclerView. Each Item's type says which field it
 * uses: titles use title, categories use category, and products use product. The type's ordinal is
 * the view type. Titles and categories share the title layout while products get their own, and
 * onBindViewHolder tells them apart by the binding's class. Click listeners are set from outside
 * and may be absent, in which case taps do nothing.
 */
package ru.eltalin.obbevex.presentation.main.search

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.format.formatWithSpaces
import app.ui.binding.SearchProductBinding
import app.ui.binding.SearchTitleItemBinding
import app.ui.ext.loadUrl
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.Product
import su.ias.obbevex.R

/**
 * The results of a text search: section titles, categories and products, in the order given. A
 * tap on a category or a product goes to its listener.
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    enum class ItemType {
        TYPE_TITLE,
        TYPE_CATEGORY,
        TYPE_PRODUCT
    }

    /**
     * Only the field that matches type is expected to be set; the others stay null.
     */
    data class Item(
        val title: String? = null,
        val category: Category? = null,
        val product: Product? = null,
        val type: ItemType
    )

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<Item> = emptyList()
    private var categoryClickListener: ((Category) -> Unit)? = null
    private var productClickListener: ((Product) -> Unit)? = null

    fun setOnCategoryClickListener(listener: (Category) -> Unit) {
        categoryClickListener = listener
    }

    fun setOnProductClickListener(listener: (Product) -> Unit) {
        productClickListener = listener
    }

    /**
     * Replaces the whole list, and every row is redrawn. Null means no results.
     */
    fun setResults(items: List<Item>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The ordinal goes out as the view type and comes back in onCreateViewHolder through values(),
     * so both sides keep matching even if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ItemType.values()[viewType]) {
            // TYPE_TITLE and TYPE_CATEGORY fall through to the same title layout.
            ItemType.TYPE_PRODUCT -> ViewHolder(SearchProductBinding.inflate(inflater, parent, false))
            else -> ViewHolder(SearchTitleItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            is SearchTitleItemBinding -> {
                // A title row shows its title; a category row has none and shows the category
                // name.
                binding.titleText.text = item.title ?: item.category?.name
                binding.root.setOnClickListener {
                    // Title rows have no category, so a tap on them does nothing.
                    item.category?.let { category -> categoryClickListener?.invoke(category) }
                }
            }
            is SearchProductBinding -> {
                val product = item.product ?: return
                // The product's default item gives the picture and the prices; without one, the first item.
                val productItem = product.items?.values?.firstOrNull { it.id == product.defaultId }
                    ?: product.items?.values?.firstOrNull()
                val context = binding.root.context

                // The picture is the chosen item's first image, or else the product's preview,
                // with ic_default_image passed to loadUrl as the placeholder.
                binding.ivSearchProductImage.loadUrl(productItem?.images?.firstOrNull() ?: product.previewImage, R.drawable.ic_default_image)
                // Without a product name, the item's model name is shown.
                binding.tvSearchProductName.text = product.name ?: productItem?.modelName
                val oldPrice = productItem?.oldPrice
                // The old price shows, struck through, only when it is above the current price,
                // and a missing price counts as 0. For example, an old price of 1200 with a price
                // of 1000 shows both, while equal prices leave the old-price text empty.
                if (oldPrice != null && oldPrice > (productItem?.price ?: 0f)) {
                    binding.tvSearchProductOldPrice.paintFlags = binding.tvSearchProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvSearchProductOldPrice.text = oldPrice.formatWithSpaces()
                } else {
                    binding.tvSearchProductOldPrice.text = ""
                }
                // The string resource is a format pattern that receives the formatted price; a
                // missing price shows as 0.
                binding.tvSearchProductPrice.text = context.getString(R.string.price).format((productItem?.price ?: 0f).formatWithSpaces())
                binding.root.setOnClickListener { productClickListener?.invoke(product) }
            }
        }
    }
}
