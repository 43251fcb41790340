/*
 * Stores a delegated property's value until the lifecycle owner is destroyed. The observer is
 * registered when the delegate is constructed, and reads throw whenever no value is stored.
 */
package ru.eltalin.obbevex.presentation.base.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OnDestroyClearedReadWriteProperty<T : Any>(
    owner: LifecycleOwner
) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    /**
     * Throws IllegalStateException both before the first set and after onDestroy has cleared the
     * value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: error("$this accessed when it's not available")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    init {
        // Clears the stored value when the owner is destroyed
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value = null
            }
        })
    }
}
