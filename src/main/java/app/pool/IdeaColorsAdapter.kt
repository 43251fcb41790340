/*
 * setColors replaces the whole list and redraws every row. Each bind loads the colour image and
 * sets a click listener, and that listener reads the onRename field when tapped, so a listener set
 * after binding still applies.
 */
package app.pool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IdeaColorBinding
import app.ui.ext.loadUrl
import ru.eltalin.obbevex.domain.models.idea.IdeaColor
import su.ias.obbevex.R

/**
 * The colours of the selected idea on the home screen. Tapping a colour passes its id to the
 * rename listener, which loads the idea's items in that colour.
 */
class IdeaColorsAdapter : RecyclerView.Adapter<IdeaColorsAdapter.ColorViewHolder>(), IdeaDetailsView {

    private var colors: List<IdeaColor> = emptyList()
    /**
     * Null until setOnRenameListener is called; a tap before then does nothing.
     */
    private var onRename: ((String) -> Unit)? = null

    override fun setOnRenameListener(listener: (String) -> Unit) {
        onRename = listener
    }

    override fun setColors(colors: List<IdeaColor>?) {
        // A null list empties the adapter.
        this.colors = colors.orEmpty()
        // Every row is redrawn, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(IdeaColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        holder.binding.colorImage.loadUrl(color.image, R.drawable.ic_default_image, null, true)
        // The selected colour is drawn raised above the others.
        holder.binding.imageCard.cardElevation = if (color.selected == true) 8f else 0f
        holder.binding.root.setOnClickListener {
            // A colour without an id ignores taps.
            color.id?.let { id -> onRename?.invoke(id) }
        }
    }

    class ColorViewHolder(val binding: IdeaColorBinding) : RecyclerView.ViewHolder(binding.root)
}
