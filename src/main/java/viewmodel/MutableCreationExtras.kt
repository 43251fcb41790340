/*
 * A writable CreationExtras that starts with a copy of the given extras' entries and accepts new
 * ones through put.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    /**
     * The cast is unchecked, but put only stores a T under a Key<T>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = map[key] as T?

    fun <T> put(
        key: Key<T>,
        value: T
    ) {
        map[key] = value
    }
}
