/*
 * Supplies only the factory for the AR page's add-product sheet, which keeps no state of its own.
 */
package ru.eltalin.obbevex.presentation.ar.main.ar_add

import androidx.lifecycle.ViewModel

/**
 * The AR page's add-product sheet; its content is the product screens it hosts.
 */
class ObvoVoVM : ViewModel() {

    companion object {
        fun newInstance(): ObvoVoFragment = ObvoVoFragment()
    }
}
