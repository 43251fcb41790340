/*
 * Shows the service pages as rows of their titles and hands the tapped page to onPageClick.
 */
package ru.eltalin.obbevex.presentation.main.profile.service_info

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServiceInfoItemBinding
import ru.eltalin.obbevex.domain.models.service.ServiceInfo

/** The service pages as rows of their titles. */
class ServiceInfoAdapter(
    private val onPageClick: (ServiceInfo) -> Unit,
) : RecyclerView.Adapter<ServiceInfoAdapter.ServiceInfoViewHolder>() {

    private var pages = listOf<ServiceInfo>()

    class ServiceInfoViewHolder(val binding: ServiceInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The new list replaces the old one by reference, and all rows are rebound; no item diffing is
     * done.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ServiceInfo>) {
        pages = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ServiceInfoViewHolder(ServiceInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: ServiceInfoViewHolder, position: Int) {
        val page = pages[position]
        holder.binding.titleText.text = page.title
        // The listener captures the page bound at this position, so a recycled row reports its
        // current page.
        holder.binding.root.setOnClickListener { onPageClick(page) }
    }
}
