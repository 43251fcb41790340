/*
 * A bottom sheet that inflates its info layout and offers only a close button. The binding is set
 * in onCreateView before onViewCreated reads it, through the clearOnDestroy delegate.
 */
package telnevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TelnevelInfoDialogBinding
import ui.fragment.clearOnDestroy

/** The conditions of paying by instalments (Telnevel), shown from the checkout's widget. */
class TelnevelInfoBottomSheet : TelnevelInfoBottomSheetBase() {

    private var binding: TelnevelInfoDialogBinding by clearOnDestroy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TelnevelInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing only dismisses the sheet; nothing is returned to the caller.
        binding.btnTelnevelInfoClose.setOnClickListener { dismiss() }
    }
}
