/*
 * Shows the region's shops as two tabs over a ViewPager2, the list first and the map second, in
 * the order of ShopsVM.pages. ShopsVM loads the shops. Each time its list changes, a fresh
 * ShopsPagerAdapter is built from that list, and the tabs are attached again with titles chosen by
 * page type. Loading shows the loader, and a network failure shows a short toast.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.binding.ShopsBinding
import com.google.android.material.tabs.TabLayoutMediator
import shops.Hilt_ShopsFragment
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/** The shops of the region: a list page and a map page, one tab each. */
class ShopsFragment : Hilt_ShopsFragment() {

    private var binding by clearOnViewDestroy<ShopsBinding>()

    private val viewModel by viewModels<ShopsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.shops_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map page is not swiped to, so dragging the map moves the map, not the pager.
        binding.pager.isUserInputEnabled = false

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loaderBinding.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.ioException.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                Toast.makeText(requireContext(), R.string.io_exception_text, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.shops.observe(viewLifecycleOwner) { shops ->
            binding.pager.adapter = ShopsPagerAdapter(this, viewModel.pages, shops)
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.setText(
                    when (viewModel.pages[position]) {
                        ShopsVM.ShopsPage.SHOPS_LIST -> R.string.shops_list
                        ShopsVM.ShopsPage.SHOPS_MAP -> R.string.shops_map
                    }
                )
            }.attach()
        }

        // Shops are fetched only while none are stored. The view model keeps them across view
        // recreation, and a failed load leaves the value null so the next view retries.
        if (viewModel.shops.value == null) viewModel.loadShops()
    }
}
