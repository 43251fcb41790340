/*
 * Shows a list of regions in a RecyclerView, lets a text filter narrow it and marks one selected
 * region. setRegions sets both the full list and the shown list. The filter searches the full list
 * and publishResults replaces only the shown list, which binding reads. The selected region is
 * matched by id, and changing it redraws every row.
 */
package ui.region

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.eltalin.obbevex.domain.models.region.Region
import su.ias.obbevex.R
import theme.ThemeColors

/**
 * Адаптер для списка выбора региона.
 */
class RegionAdapter(
    private var selectedRegion: Region?,
    private val onItemClickListener: (Region) -> Unit
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>(), Filterable {

    /**
     * Full list that the filter searches; filtering never changes it, so clearing the query brings
     * back every region.
     */
    private var sourceRegions: List<Region> = emptyList()
    private var visibleRegions: List<Region> = emptyList()

    override fun getItemCount(): Int {
        return visibleRegions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_region, parent, false)
        return RegionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val item = visibleRegions[position]
        val firstLetter = item.name?.substring(0, 1)
        // A letter header is shown only on the first row of a run with the same first letter. For
        // "Амурская" followed by "Архангельская", the first row gets "А" and the second gets empty
        // text. The empty text is needed because holders are reused.
        if (position == 0 || visibleRegions[position - 1].name?.substring(0, 1) != firstLetter) {
            holder.tagView?.text = firstLetter
        } else {
            holder.tagView?.text = ""
        }
        holder.nameView?.text = item.name
        // Rows are compared by id, so a different Region instance with the same id is still shown
        // as selected.
        if (item.id == selectedRegion?.id) {
            holder.nameView?.setTextColor(ThemeColors.selectedTextColor(holder.itemView.context))
            holder.checkView?.visibility = View.VISIBLE
        } else {
            holder.nameView?.setTextColor(ThemeColors.defaultTextColor(holder.itemView.context))
            // INVISIBLE keeps the icon's space, so names stay aligned whether or not the row is
            // selected.
            holder.checkView?.visibility = View.INVISIBLE
        }
        // Only the callback is called. The highlight changes after the caller calls
        // setSelectedRegion.
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(item)
        }
    }

    /**
     * Объект - держатель для представлений. Именно он подставляется под [RecyclerView.ViewHolder].
     */
    class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Заголовок.
         */
        val tagView: TextView? = itemView.findViewById(R.id.tv_region_tag)

        /**
         * Название области.
         */
        val nameView: TextView? = itemView.findViewById(R.id.tv_region_name)

        /**
         * Чекбокс.
         */
        val checkView: ImageView? = itemView.findViewById(R.id.iv_region_check)

    }

    /**
     * Назначение выбранной области.
     */
    fun setSelectedRegion(region: Region?) {
        selectedRegion = region
        notifyDataSetChanged()
    }

    /**
     * Назначение списка выборов.
     */
    fun setRegions(regions: List<Region>) {
        sourceRegions = regions
        // Replacing the list also drops any filtered view, and the current query is not applied to
        // the new list.
        visibleRegions = regions
        notifyDataSetChanged()
    }

    /**
     * Объект для фильтрации списка.
     */
    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(filterString: CharSequence?): Filter.FilterResults {
                val results = Filter.FilterResults()
                // A null or blank query returns the whole list.
                val values = if (filterString.isNullOrBlank()) {
                    results.count = sourceRegions.size
                    sourceRegions
                } else {
                    // Matching is a case-insensitive substring search, so "мос" matches
                    // "Московская". Regions with a null name never match.
                    sourceRegions.filter { r ->
                        r.name?.lowercase(Locale.ROOT)
                            ?.contains(filterString.toString().lowercase(Locale.ROOT)) ?: false
                    }
                }
                results.count = values.size
                results.values = values
                return results
            }

            override fun publishResults(filterString: CharSequence?, results: FilterResults?) {
                visibleRegions = results?.values as List<Region>
                notifyDataSetChanged()
            }

        }
    }

}
