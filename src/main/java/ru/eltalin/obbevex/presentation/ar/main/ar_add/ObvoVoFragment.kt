/*
 * Hosts the product list in AR mode inside the sheet's fcv_ar_add container and relays the pick
 * upward. The list's screens publish their result under ScreenType.AR_TYPE.name on this sheet's
 * child fragment manager. The sheet passes the same key and bundle unchanged to its parent
 * manager, which for the AR page is that page's child manager, and then dismisses itself.
 */
package ru.eltalin.obbevex.presentation.ar.main.ar_add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation2.ScreenType
import app.ui.binding.DialogObvoVoBinding
import obvovo.ObvoVoBottomSheet
import ru.eltalin.obbevex.presentation.main.products.ProductsVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * The add-product sheet of the AR page: the product list and cards (in AR mode) in fcv_ar_add.
 * The product a card's AR button picks goes back to the AR page, and the sheet closes.
 */
class ObvoVoFragment : ObvoVoBottomSheet() {

    private var binding: DialogObvoVoBinding by clearOnViewDestroy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogObvoVoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the list and any open card itself, and a second replace would drop them.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fcv_ar_add, ProductsVM.newInstance(ProductsVM.ProductsArgs(null, null, null, ScreenType.AR_TYPE)))
                .commit()
        }
        // Back goes from a card to the list, and from the list closes the sheet.
        binding.btnObvoVoBack.setOnClickListener {
            if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack() else dismiss()
        }
        childFragmentManager.setFragmentResultListener(ScreenType.AR_TYPE.name, viewLifecycleOwner) { key, result ->
            parentFragmentManager.setFragmentResult(key, result)
            dismiss()
        }
    }
}
