/*
 * Collects pairs of ViewModel classes and creation lambdas in the order they are added. build then
 * passes them all to InitializerFactory as one ViewModelProvider.Factory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers: MutableList<InitializerEntry<*>> = mutableListOf()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        initializers.add(InitializerEntry(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // Copying into an array means that entries added after build do not reach the factory that
        // was already returned.
        val array = initializers.toTypedArray()
        return InitializerFactory(*array)
    }
}
