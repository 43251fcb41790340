/*
 * Binds the profile's delivery addresses to rows that show the address text. When a row's edit or
 * delete button is tapped, the row's address is handed to onEdit or onDelete.
 */
package ru.eltalin.obbevex.presentation.main.profile.profile_edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeliveryAddressItemBinding
import ru.eltalin.obbevex.domain.models.profile.UserAddress

/**
 * The user's delivery addresses in the profile editor, each with its edit and delete buttons.
 */
class ProfileAddressesAdapter(
    private val onEdit: (UserAddress) -> Unit,
    private val onDelete: (UserAddress) -> Unit,
) : RecyclerView.Adapter<ProfileAddressesAdapter.AddressViewHolder>() {

    private var addresses: List<UserAddress> = emptyList()

    fun setAddresses(addresses: List<UserAddress>?) {
        // A null list is shown as no rows, and every call rebinds all rows.
        this.addresses = addresses.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressViewHolder(
        DeliveryAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = addresses.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        holder.binding.tvDeliveryAddress.text = address.strAddress
        // The listeners are set on each bind, so a recycled holder reports the address at its
        // current position.
        holder.binding.btnDeliveryAddressEdit.setOnClickListener { onEdit(address) }
        holder.binding.btnDeliveryAddressDelete.setOnClickListener { onDelete(address) }
    }

    class AddressViewHolder(val binding: DeliveryAddressItemBinding) : RecyclerView.ViewHolder(binding.root)
}
