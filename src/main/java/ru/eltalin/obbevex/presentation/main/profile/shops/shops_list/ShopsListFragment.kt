/*
 * The list tab of the shops screen. It shows the shops from its arguments in a ShopsAdapter and
 * opens a shop's card as a ShopDialog. It loads nothing; the shops are whatever was put into
 * ShopsListArgs when the page was created.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentShopsListBinding
import ru.eltalin.obbevex.domain.models.shop.Shop
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_list.shop.ShopVM
import ui.fragment.clearOnViewDestroy
import ui.fragment.showDialogIfAbsent

/** The list page of the shops screen; a tap opens the shop's card. */
class ShopsListFragment : Fragment() {

    private var binding by clearOnViewDestroy<FragmentShopsListBinding>()

    private val viewModel by viewModels<ShopsListVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.shopsList.layoutManager = LinearLayoutManager(requireContext())
        // Null shops show an empty list.
        binding.shopsList.adapter = ShopsAdapter(viewModel.args.shops.orEmpty(), ::openShop)
    }

    private fun openShop(shop: Shop) {
        // The card is shown on the parent's fragment manager under one fixed tag, the same for
        // every shop tapped.
        parentFragmentManager.showDialogIfAbsent(ShopVM.newInstance(ShopVM.Args(shop)), "SHOP_DIALOG")
    }
}
