/*
 * Supplies CreationExtras for view model creation. A non-null result from the caller's producer is
 * used first. Otherwise the lazily resolved owner's default extras are used, or
 * CreationExtras.Empty if that owner has no default factory.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
