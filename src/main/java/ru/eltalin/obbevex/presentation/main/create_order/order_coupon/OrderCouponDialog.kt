/*
 * Fills the field with the coupon passed in OrderCouponArgs. On the ready button, it sends the
 * trimmed text under the request key and closes. The sheet does not check the code itself.
 */
package ru.eltalin.obbevex.presentation.main.create_order.order_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.binding.OrderCouponDialogBinding
import app.ui.order.HiltBottomSheetDialogFragment
import ui.fragment.clearOnDestroy

/** Enter a coupon code; the code goes back to the checkout, which has the basket priced with it. */
class OrderCouponDialog : HiltBottomSheetDialogFragment() {

    private var binding: OrderCouponDialogBinding by clearOnDestroy()

    private val viewModel: OrderCouponVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderCouponDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etOrderCoupon.setText(viewModel.args.coupon)
        binding.btnOrderCouponReady.setOnClickListener {
            // Trimmed, so spaces around a pasted code are dropped. An empty field sends an empty
            // string, not null.
            val code = binding.etOrderCoupon.text.toString().trim()
            // Only the ready button sends a result. Closing the sheet any other way sends nothing
            // under the request key.
            setFragmentResult(viewModel.args.requestKey, bundleOf(viewModel.args.requestKey to code))
            dismiss()
        }
    }
}
