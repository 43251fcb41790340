/*
 * Keeps a slider and a text field in step and returns the chosen count. When the user moves the
 * slider, the field is written. Every change to the field is clamped by OrderBonusesVM.limit and
 * copied to the slider. The ready button sends the clamped count as a string under the request
 * key, then closes the sheet.
 */
package ru.eltalin.obbevex.presentation.main.create_order.order_bonuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.presentation.orderbonuses.HiltBottomSheetDialogFragment
import app.ui.binding.OrderBonusesBinding
import su.ias.obbevex.R
import ui.fragment.clearOnDestroy

/** Spend bonuses on the order: a slider and a count, both kept within the available bonuses. */
class OrderBonusesFragment : HiltBottomSheetDialogFragment() {

    private var binding: OrderBonusesBinding by clearOnDestroy()

    private val viewModel: OrderBonusesVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderBonusesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val available = viewModel.args.available
        binding.availableText.text = String.format(getString(R.string.dialog_order_bonuses_available), viewModel.availableText)
        // The slider needs a range wider than one point; with no bonuses it stays at 0.
        binding.slider.valueFrom = 0f
        // Example: with 0 available, valueTo is 1 and the slider is disabled. limit clamps every
        // entry to 0, so the slider stays at 0.
        binding.slider.valueTo = maxOf(available, 1L).toFloat()
        binding.slider.stepSize = 1f
        binding.slider.isEnabled = available > 0
        // Only moves made by the user write the field. The field's own listener sets the slider
        // from code, which reports fromUser false, so the two listeners do not bounce back and
        // forth.
        binding.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) binding.countInput.setText(value.toLong().toString())
        }
        binding.countInput.doAfterTextChanged {
            // The slider follows the clamped value, but the text stays as typed. With 500
            // available, typing 800 moves the slider to 500, and a blank field moves it to 0.
            binding.slider.value = viewModel.limit(it?.toString()).toFloat()
        }
        // Must come after both listeners are set, so that this first text also moves the slider.
        // It starts at the earlier choice, or at all available when there is none, capped at
        // available: selected 900 with 500 available shows 500.
        binding.countInput.setText((viewModel.args.selected ?: available).coerceAtMost(available).toString())
        binding.readyButton.setOnClickListener {
            // The field's text is read again and clamped the same way, so what is sent never goes
            // past available, even if the field shows more.
            val count = viewModel.limit(binding.countInput.text?.toString())
            setFragmentResult(viewModel.args.requestKey, bundleOf(viewModel.args.requestKey to count.toString()))
            dismiss()
        }
    }
}
