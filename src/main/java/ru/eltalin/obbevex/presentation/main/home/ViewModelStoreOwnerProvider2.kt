/*
 * Delegates to the wrapped function and returns whatever ViewModelStoreOwner it produces on each
 * call.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider2(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
