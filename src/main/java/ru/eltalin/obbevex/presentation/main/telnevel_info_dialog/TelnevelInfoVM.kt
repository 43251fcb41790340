/*
 * Only supplies create(), which returns a new TelnevelInfoBottomSheet; the ViewModel keeps no
 * state.
 */
package ru.eltalin.obbevex.presentation.main.telnevel_info_dialog

import androidx.lifecycle.ViewModel
import telnevel.TelnevelInfoBottomSheet

class TelnevelInfoVM : ViewModel() {

    companion object {
        fun create() = TelnevelInfoBottomSheet()
    }
}
