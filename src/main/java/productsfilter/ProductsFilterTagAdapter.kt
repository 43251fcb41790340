/*
 * RecyclerView adapter that lists colours as check-box rows. submitData replaces both the colour
 * list and the checked ids, then rebinds everything. Each bind sets the row's label and state,
 * then installs a listener that edits selected and sends a copy to onSelectionChanged. Row order
 * follows the iteration order of the map given to submitData.
 */
package productsfilter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductsFilterCheckBoxItemBinding
import ru.eltalin.obbevex.domain.models.product.filter.Color

/**
 * The colours of the filter sheets: one check box per available colour (by name); every change
 * reports the ids of the checked colours.
 */
class ProductsFilterTagAdapter(
    private val context: Context,
    private val onSelectionChanged: (List<String>) -> Unit
) : RecyclerView.Adapter<ProductsFilterTagAdapter.ItemViewHolder>() {

    /**
     * Each colour id paired with its colour, in the order of the submitted map.
     */
    private var items: List<Pair<String, Color>> = emptyList()
    /**
     * The checked ids. This is a new list, so toggles never modify the list the caller passed in.
     */
    private var selected: MutableList<String> = mutableListOf()

    /** [available]: colour id to colour; [checked]: the ids checked so far (copied). */
    fun submitData(available: Map<String, Color>?, checked: List<String>?) {
        items = available.orEmpty().toList()
        selected = checked.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ProductsFilterCheckBoxItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Destructures the pair into the id, used for selection, and the colour, used for display.
        val (id, color) = items[position]
        // Shows the id when the colour has no name.
        holder.binding.tvProductsFilterCheckBoxName.text = color.name ?: id
        // The listener is cleared first, so restoring a recycled row's state reports nothing.
        holder.binding.cbProductsFilterCheckBox.setOnCheckedChangeListener(null)
        holder.binding.cbProductsFilterCheckBox.isChecked = id in selected
        holder.binding.cbProductsFilterCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selected.add(id) else selected.remove(id)
            // Sends a snapshot, so later toggles do not change a list the caller kept.
            onSelectionChanged(selected.toList())
        }
        // Tapping anywhere on the row toggles the box, which fires the listener above just like a
        // direct tap.
        holder.binding.root.setOnClickListener { holder.binding.cbProductsFilterCheckBox.toggle() }
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(val binding: ProductsFilterCheckBoxItemBinding) : RecyclerView.ViewHolder(binding.root)
}
