/*
 * setItems swaps in a new list and redraws every row. Each bind shows the item's image and name
 * and wires a tap to the constructor's callback with that row's item.
 */
package app.pool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IdeaImageItemBinding
import app.ui.ext.loadUrl
import ru.eltalin.obbevex.domain.models.idea.IdeaItem
import su.ias.obbevex.R

/**
 * The items of the selected idea on the home screen; a tap passes the item to onItemClick.
 */
class IdeaItemsAdapter(
    private val onItemClick: (IdeaItem) -> Unit
) : RecyclerView.Adapter<IdeaItemsAdapter.ItemViewHolder>(), IdeaItemsView {

    private var items: List<IdeaItem> = emptyList()

    override fun setItems(items: List<IdeaItem>?) {
        // A null list empties the adapter instead of failing.
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(IdeaImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivInteriorItem.loadUrl(item.image, R.drawable.ic_default_image)
        holder.binding.tvInteriorItemName.text = item.name
        // The listener captures the item from this bind, so a recycled view is rewired on every
        // bind and a tap reports the item it shows.
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    class ItemViewHolder(val binding: IdeaImageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
