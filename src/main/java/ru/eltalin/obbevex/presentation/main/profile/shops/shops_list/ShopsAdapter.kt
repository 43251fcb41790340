/*
 * Binds a fixed list of shops to rows. The list is given at construction and cannot be replaced,
 * so new data needs a new adapter. Each row passes its shop to onShopClick when tapped.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShopBinding
import ru.eltalin.obbevex.domain.models.shop.Shop

/** The shops as rows of name, address, hours and phones; rows without hours or phones hide them. */
class ShopsAdapter(
    private val shops: List<Shop>,
    private val onShopClick: (Shop) -> Unit,
) : RecyclerView.Adapter<ShopsAdapter.ShopViewHolder>() {

    class ShopViewHolder(val binding: ShopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShopViewHolder(ShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = shops.size

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        val shop = shops[position]
        // Phones are joined with commas, so ["111", "222"] becomes "111, 222". A null or empty
        // list gives an empty string, which hides the phone line.
        val phones = shop.phone.orEmpty().joinToString(", ")
        with(holder.binding) {
            tvName.text = shop.title
            tvAddress.text = shop.address
            tvHours.text = shop.hours
            tvHours.visibility = if (shop.hours.isNullOrBlank()) View.GONE else View.VISIBLE
            // The icon copies its text's visibility, so it never shows beside an empty line.
            ivHours.visibility = tvHours.visibility
            tvPhone.text = phones
            tvPhone.visibility = if (phones.isBlank()) View.GONE else View.VISIBLE
            ivPhone.visibility = tvPhone.visibility
            // The last row has no divider under it.
            ivDivider.visibility = if (position == shops.lastIndex) View.INVISIBLE else View.VISIBLE
            root.setOnClickListener { onShopClick(shop) }
        }
    }
}
