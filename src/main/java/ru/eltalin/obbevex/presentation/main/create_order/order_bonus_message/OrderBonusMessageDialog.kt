/*
 * A bottom sheet that puts args.bonuses, the text passed in through OrderBonusMessageVM.create,
 * into its count field and closes when the ready button is pressed. It sends no result back.
 */
package ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.OrderBonusMessageBinding
import presentation.orderbonus.HiltBottomSheet
import ui.fragment.clearOnDestroy

class OrderBonusMessageDialog : HiltBottomSheet() {

    private var binding: OrderBonusMessageBinding by clearOnDestroy()

    private val viewModel: OrderBonusMessageVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderBonusMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The text is shown exactly as the caller passed it, with no formatting here.
        binding.countText.text = viewModel.args.bonuses
        binding.readyButton.setOnClickListener { dismiss() }
    }
}
