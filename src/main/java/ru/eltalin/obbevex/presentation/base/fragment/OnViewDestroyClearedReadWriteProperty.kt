/*
 * Fragment property delegate whose value lives only as long as the fragment's current view.
 * Reading it before it is set, or after the view is destroyed, throws IllegalStateException. The
 * init block observes each new view lifecycle owner and nulls the value when that owner is
 * destroyed, so the value must be set again for every recreated view.
 */
package ru.eltalin.obbevex.presentation.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OnViewDestroyClearedReadWriteProperty<T : Any>(fragment: Fragment) :
    ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("$this accessed when it's not available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    init {
        // Clears the stored value when the fragment's view lifecycle ends
        fragment.viewLifecycleOwnerLiveData.observe(fragment, { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        })
    }
}
