/*
 * Hosts the AR screen's two pages in a ViewPager2 under a tab strip. It takes the product from
 * IxriNexVM's arguments and hands it to every page through ArPagerAdapter. Both the tab titles and
 * the pages follow viewModel.modes, so the order of that list decides which page sits under which
 * tab. The close button ends the activity. The basket button opens the main screen on its basket
 * link and then ends this activity.
 */
package ru.eltalin.obbevex.presentation.ar.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ixriNex.IxriNexFragmentBase
import app.ui.binding.IxriNexBinding
import com.google.android.material.tabs.TabLayoutMediator
import ru.eltalin.obbevex.presentation.main.MainActivity
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * The AR main screen: the AR and 3D pages of the product under their tabs, close and go to basket.
 */
class IxriNexFragment : IxriNexFragmentBase() {

    private var binding: IxriNexBinding by clearOnViewDestroy()

    private val viewModel: IxriNexVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IxriNexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipes belong to the scene (moving and turning models), so pages change by tab only.
        binding.vpAr.isUserInputEnabled = false
        // The adapter and the tab mediator read the same modes list, so position 0 is the AR page
        // and position 1 is the 3D page in both.
        binding.vpAr.adapter = ArPagerAdapter(this, viewModel.modes, viewModel.args.productItem)
        TabLayoutMediator(binding.tlAr, binding.vpAr) { tab, position ->
            tab.setText(
                when (viewModel.modes[position]) {
                    IxriNexVM.ArMode.AR_AR -> R.string.ar_mode_ar
                    IxriNexVM.ArMode.AR_3D -> R.string.ar_mode_3d
                }
            )
        }.attach()

        binding.btnArClose.setOnClickListener { requireActivity().finish() }
        // The basket is a tab of the main screen: it is opened by its deep link.
        binding.btnArToBasket.setOnClickListener {
            // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity is already in the task, the
            // activities above it are closed, so the basket opens on that entry rather than on top
            // of this screen.
            startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .setData(Uri.parse("obbevex://basket"))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            requireActivity().finish()
        }
    }
}
