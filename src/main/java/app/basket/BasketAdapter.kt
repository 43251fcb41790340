/*
 * Shows a basket as one flat RecyclerView list in which each map entry is a row: an entry with a
 * null value is a supplier heading whose key is the text, and an entry with a BasketItem is a
 * product card. Callers push data through setGroupedItems and setFavoriteIds, each of which
 * replaces the state and rebinds every row. getItemViewType and bindItem both index the map by
 * position in its iteration order, so the order of the supplied map is the on-screen order. Clicks
 * on a card are passed to the public listener properties, which do nothing until the caller sets
 * them.
 */
package app.basket

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.format.FloatFormatsKt.formatOneDecimal
import app.format.FloatFormatsKt.formatThreeDecimals
import app.format.FloatFormatsKt.formatWithSpaces
import app.ui.ext.loadUrl
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import app.ui.binding.ItemBasketProductBinding
import app.ui.binding.BasketTitleBinding as ItemBasketTitleBinding
import su.ias.obbevex.R

class BasketAdapter : RecyclerView.Adapter<BasketAdapter.ViewHolder>() {

    /**
     * Integer codes returned by getItemViewType and compared in onCreateViewHolder and bindItem;
     * TYPE_TITLE marks a heading row and TYPE_ITEM a product row.
     */
    enum class ViewType(val value: Int) {
        TYPE_TITLE(0),
        TYPE_ITEM(1);
    }

    /**
     * Callbacks invoked from card clicks; each does nothing while null, and none fires for a row
     * whose item is null.
     */
    var onItemClickListener: ((BasketItem) -> Unit)? = null
    var onIncreaseClickListener: ((BasketItem) -> Unit)? = null
    var onDecreaseClickListener: ((BasketItem) -> Unit)? = null
    var onRemoveClickListener: ((BasketItem) -> Unit)? = null
    /**
     * Receives the item and the requested favorite state: true to add, false to remove.
     */
    var onFavoriteChangeListener: ((BasketItem, Boolean) -> Unit)? = null

    /**
     * Keys are display names for heading rows, and a null value makes the entry a heading; being a
     * map, each key appears at most once.
     */
    private var groupedItems: Map<String, BasketItem?> = mapOf()

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "UseCompatLoadingForDrawables")
    fun setGroupedItems(items: Map<String, BasketItem?>) {
        groupedItems = items
        // A new map can shift every position, so the whole list is rebound.
        notifyDataSetChanged()
    }

    /**
     * modelId values of favorited products, read by setFavoriteState on every bind.
     */
    private var favoriteIds: List<String> = listOf()

    fun setFavoriteIds(favoriteIds: List<String>?) {
        // A null list clears all favorites rather than keeping the previous ones.
        this.favoriteIds = (favoriteIds ?: listOf())
        notifyDataSetChanged()
    }

    /**
     * One row per map entry, headings included.
     */
    override fun getItemCount() = groupedItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Any view type other than TYPE_ITEM inflates the heading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ViewType.TYPE_ITEM.value) {
            val binding = ItemBasketProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            val binding = ItemBasketTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        }
    }

    /**
     * Shows the heart icon for a product card and wires its click to request the opposite state;
     * with a null item the icon is hidden but keeps its space.
     */
    fun setFavoriteState(ivFavorite: ImageView, item: BasketItem?) {
        if (item != null) {

            fun onFavoriteOnClick(v: View) {
                onFavoriteChangeListener?.invoke(item, true)
            }

            fun onFavoriteOffClick(v: View) {
                onFavoriteChangeListener?.invoke(item, false)
            }

            ivFavorite.visibility = View.VISIBLE
            // A filled icon means the item is a favorite, so a click asks to remove it, while the
            // outline icon asks to add it. The listener is reset on each bind because holders are
            // reused for other items.
            if (favoriteIds.contains(item.modelId)) {
                ivFavorite.setImageResource(R.drawable.ic_favorites_red)
                ivFavorite.setOnClickListener(::onFavoriteOffClick)
            } else {
                ivFavorite.setImageResource(R.drawable.ic_favorites_stroke)
                ivFavorite.setOnClickListener(::onFavoriteOnClick)
            }
        } else {
            ivFavorite.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun bindItem(holder: ViewHolder, position: Int) {

        val pair = groupedItems.toList()[position]
        val name = pair.first
        val item = pair.second

        val context = holder.itemView.context

        val type = getItemViewType(position)

        if (type == ViewType.TYPE_TITLE.value) {

            // The cast matches what onCreateViewHolder inflated for the same view type.
            val binding = holder.binding as ItemBasketTitleBinding

            binding.titleText.text = String.format(
                context.getString(R.string.basket_supplier_title),
                name
            )

        } else if (type == ViewType.TYPE_ITEM.value) {

            val binding = holder.binding as ItemBasketProductBinding

            binding.ivBasketProductImage.loadUrl(
                item?.image,
                placeholderId = R.drawable.ic_default_image
            )

            // установка рейтинга
            val ratingTextView = binding.tvBasketProductRating
            // A rating of zero or below, or none at all, hides the label with INVISIBLE, so the
            // card layout does not shift.
            val rating = item?.ratingShoppilot
            if (rating != null) {
                if (rating > 0) {
                    ratingTextView.visibility = View.VISIBLE
                    ratingTextView.text = formatOneDecimal(rating)
                } else {
                    ratingTextView.visibility = View.INVISIBLE
                }
            } else {
                ratingTextView.visibility = View.INVISIBLE
            }

            val ivFavorite = binding.ivBasketProductFavorite
            setFavoriteState(ivFavorite, item)

            binding.tvBasketProductTitle.text = item?.title

            // Missing prices count as zero and a missing quantity as one, so the quantity field is
            // never empty.
            val oldPrice = item?.oldPrice ?: 0f
            val price = item?.price ?: 0f
            val quantity = item?.quantity ?: 1

            binding.tvBasketProductPrice.text =
                String.format(
                    context.getString(R.string.price),
                    formatWithSpaces(price)
                )

            // The old price appears, struck through, only when it is above the current price;
            // otherwise the text is empty.
            binding.tvBasketProductOldPrice.text =
                if (oldPrice > price) {
                    binding.tvBasketProductOldPrice.paintFlags =
                        binding.tvBasketProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    formatWithSpaces(oldPrice)
                } else {
                    ""
                }

            // The discount percent is truncated to a whole number: old 1000 and price 667 give
            // 33.3, stored as 33f. When either price is zero the discount is zero, and a price
            // above the old price gives a negative value; in both cases the label is hidden.
            val discount = if (oldPrice > 0 && price > 0) {
                val value = ((oldPrice - price) / oldPrice * 100).toInt().toFloat()
                value
            } else {
                0f
            }

            val discountTextView = binding.tvBasketProductDiscount
            if (discount > 0) {
                discountTextView.visibility = View.VISIBLE
                discountTextView.text = String.format(
                    context.getString(R.string.discount),
                    formatThreeDecimals(discount)
                ) + "%"
            } else {
                discountTextView.visibility = View.INVISIBLE
            }

            binding.tvBasketProductQuantity.text = quantity.toString()
            // A quantity of one cannot be lowered with this button; taking the item out goes
            // through the remove button.
            binding.btnBasketProductDecrease.isEnabled = quantity != 1

            // Click handlers are local functions capturing this row's item, set again on every
            // bind so a recycled holder acts on its current item. The tick haptic plays only on
            // Android R (API 30) and above.
            fun onDecreaseClick(view: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                }
                item?.let { onDecreaseClickListener?.invoke(it) }
            }

            binding.btnBasketProductDecrease.setOnClickListener(::onDecreaseClick)

            fun onIncreaseClick(view: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                }
                item?.let { onIncreaseClickListener?.invoke(it) }
            }

            binding.btnBasketProductIncrease.setOnClickListener(::onIncreaseClick)

            fun onRemoveClick(view: View) {
                item?.let { onRemoveClickListener?.invoke(it) }
            }

            binding.btnBasketProductRemove.setOnClickListener(::onRemoveClick)

            fun onItemClick(view: View) {
                item?.let { onItemClickListener?.invoke(it) }
            }

            holder.itemView.setOnClickListener(::onItemClick)
        }
    }

    /**
     * A non-null value means a product row and null a heading; values are read in the same order
     * as bindItem reads entries, so both agree on each position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (groupedItems.values.toList()[position] != null) {
            ViewType.TYPE_ITEM
        } else {
            ViewType.TYPE_TITLE
        }.value
    }

    /**
     * Holds either binding type; bindItem casts it according to the row's view type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
