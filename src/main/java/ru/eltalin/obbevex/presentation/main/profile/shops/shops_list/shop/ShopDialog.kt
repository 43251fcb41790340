/*
 * A bottom sheet with one shop's details from ShopVM.Args. Hours are hidden when blank, and phones
 * are listed one per line. A tap on the phones opens the dialer with the first number, and the
 * route button opens a maps app at the shop's coordinates. The route button appears only when both
 * coordinates exist.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_list.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ShopDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.fragment.clearOnViewDestroy

/** A shop's card: name, address, hours and phones, and the way there in a maps app. */
class ShopDialog : BottomSheetDialogFragment() {

    private var binding by clearOnViewDestroy<ShopDialogBinding>()

    private val viewModel by viewModels<ShopVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shop = viewModel.args.shop
        binding.tvName.text = shop.title
        binding.tvAddress.text = shop.address
        binding.tvHours.text = shop.hours
        binding.tvHours.visibility = if (shop.hours.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.ivHours.visibility = binding.tvHours.visibility
        // Each phone goes on its own line; a null list leaves the text empty.
        binding.tvPhone.text = shop.phone.orEmpty().joinToString("\n")
        binding.tvPhone.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Only the first number is used, and nothing happens when there is none.
            shop.phone?.firstOrNull()?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        }
        // Copying into local vals lets the null check and the click handler see the same values.
        val lat = shop.lat
        val lon = shop.lon
        // A shop without coordinates has no route.
        binding.btnRoute.visibility = if (lat != null && lon != null) View.VISIBLE else View.GONE
        binding.btnRoute.setOnClickListener {
            try {
                // For lat 55.75, lon 37.61 and title "Main shop", the URI is
                // geo:55.75,37.61?q=55.75,37.61(Main%20shop). The part in parentheses labels the
                // pin, and Uri.encode keeps spaces and other characters in the title from breaking
                // the URI.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(shop.title.orEmpty())})")))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
