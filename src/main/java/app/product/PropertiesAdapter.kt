/*
 * Lists product properties as title and value rows, and collapses them to the first three with a
 * toggle row below when there are more. setDetails stores the full map; getItemCount rebuilds
 * visibleItems from it and the expanded flag on each call, and getItemViewType and bindItem then
 * read visibleItems by position, so they rely on the count having been taken first. Clicking the
 * toggle flips expanded and rebinds everything, which recounts the list. Values of certain keys
 * under a particular characteristic title get unit formatting.
 */
package app.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.format.FloatFormatsKt.formatThreeDecimals
import app.ui.binding.PropValueItemBinding
import app.ui.binding.RollNoMarginItemBinding
import su.ias.obbevex.R

class PropertiesAdapter : RecyclerView.Adapter<PropertiesAdapter.ViewHolder>() {

    companion object {

        /**
         * Key of the toggle row inside visibleItems; it is added after the detail entries and
         * carries a null value.
         */
        const val ROLL_KEY = "key_roll_item"

        const val COMMON_ITEM_TYPE = 1
        const val ROLL_ITEM_TYPE = 2
    }

    /**
     * Full set of properties in the order of the supplied map; collapsing never changes it.
     */
    private var details: Map<String, String?> = mapOf()
    private var characteristicTitle: String? = null
    /**
     * Rows currently shown, rebuilt by getItemCount; mutableMapOf keeps insertion order, so the
     * toggle key stays last.
     */
    private val visibleItems = mutableMapOf<String, String?>()

    /**
     * Whether all details are shown; starts collapsed and is flipped only from the toggle row.
     */
    private var expanded = false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == COMMON_ITEM_TYPE) {
            val binding = PropValueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            val binding = RollNoMarginItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun setDetails(title: String?, details: Map<String, String?>?) {
        characteristicTitle = title
        // A null map leaves the list empty; the expanded state is kept across new details.
        this.details = details ?: mapOf()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ViewHolder, position: Int) {

        val pair = visibleItems.toList()[position]
        val key = pair.first
        val value = pair.second

        val context = holder.itemView.context

        val type = getItemViewType(position)

        // Type 1 is COMMON_ITEM_TYPE and type 2 is ROLL_ITEM_TYPE.
        if (type == 1) {

            val binding = holder.binding as PropValueItemBinding

            binding.tvPropValueTitle.text = key

            val compareCharacteristic = context.getString(R.string.characteristic).lowercase()

            // Under a title equal to the characteristic string, ignoring case, depth, height and
            // length values are parsed as numbers and divided by ten before the centimeters
            // format, so "125" gives 12.5. A null value is shown as zero, and a value that does
            // not parse goes into the centimeters string unchanged.
            if ((characteristicTitle?.lowercase() == compareCharacteristic && (
                        key.lowercase() == context.getString(R.string.depth).lowercase() ||
                                key.lowercase() == context.getString(R.string.height)
                                    .lowercase() ||
                                key.lowercase() == context.getString(R.string.length)
                                    .lowercase()))
            ) {
                val number = try {
                    value?.toFloat() ?: 0f
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                binding.tvPropValueData.text = if (number != null) {
                    String.format(
                        context.getString(R.string.centimeters),
                        formatThreeDecimals(number / 10)
                    )
                } else {
                    String.format(context.getString(R.string.centimeters), value)
                }
            } else if (characteristicTitle?.lowercase() == compareCharacteristic && (
                        key.lowercase().contains(context.getString(R.string.weight).lowercase()))
            ) {
                // Any key containing the weight string gets the kilograms format with its raw,
                // unconverted value.
                binding.tvPropValueData.text = String.format(
                    context.getString(R.string.kilograms),
                    value
                )
            } else {
                binding.tvPropValueData.text = value
            }



            // Only while collapsed, the row just before the toggle shows a gradient overlay; with
            // five details that is the third row.
            if (!expanded && position < (visibleItems.size - 1) &&
                visibleItems.toList()[position + 1].first == ROLL_KEY
            ) {
                binding.flPropGradient.visibility = View.VISIBLE
            } else {
                binding.flPropGradient.visibility = View.GONE
            }

        } else if (type == 2) {

            val binding = holder.binding as RollNoMarginItemBinding

            // The toggle reads roll_up while expanded and roll_down while collapsed.
            if (expanded) {
                binding.tvRoll.text = binding.root.context.getString(R.string.roll_up)
            } else {
                binding.tvRoll.text = binding.root.context.getString(R.string.roll_down)
            }

            // Flipping the flag and rebinding makes RecyclerView call getItemCount again, which
            // rebuilds visibleItems for the new state.
            fun onRollToggleClick(v: View) {
                expanded = !expanded
                notifyDataSetChanged()
            }

            binding.tvRoll.setOnClickListener(::onRollToggleClick)

        }
    }

    /**
     * Rebuilds visibleItems on every call. With five details, collapsed gives three detail rows
     * plus the toggle, four in all, and expanded gives five plus the toggle, six. With three or
     * fewer details neither state has a toggle.
     */
    override fun getItemCount(): Int {
        visibleItems.clear()

        if (expanded) {
            visibleItems.putAll(details)
            if (details.size > 3) {
                visibleItems[ROLL_KEY] = null
            }
        } else {
            details.entries
                .forEachIndexed { index, entry ->
                    if (index < 3) {
                        visibleItems[entry.key] = entry.value
                    }
                }
            if (details.size > 3) {
                visibleItems[ROLL_KEY] = null
            }
        }

        return visibleItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the toggle key maps to the toggle row type.
        return if (visibleItems.toList()[position].first == ROLL_KEY) {
            ROLL_ITEM_TYPE
        } else {
            COMMON_ITEM_TYPE
        }
    }

    /**
     * Wraps either binding; bindItem casts it by view type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
