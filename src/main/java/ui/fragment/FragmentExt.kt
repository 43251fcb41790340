/*
 * Typed Kotlin wrappers over the FragmentExtensionsKt helpers. The unchecked casts only fix the
 * value type; the delegate itself comes from the helper.
 */
package ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * Kotlin extension forms of the helpers in [FragmentExtensionsKt], e.g.
 * `private var binding: SomeBinding by clearOnViewDestroy()`.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.clearOnViewDestroy(): ReadWriteProperty<Fragment, T> =
    FragmentExtensionsKt.clearOnViewDestroy(this) as ReadWriteProperty<Fragment, T>

/**
 * Uses the same cast as clearOnViewDestroy, but is typed for an Any? owner, so the property may
 * live in any class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> DialogFragment.clearOnDestroy(): ReadWriteProperty<Any?, T> =
    FragmentExtensionsKt.clearOnDestroy(this) as ReadWriteProperty<Any?, T>

fun Fragment.findRouter() = FragmentExtensionsKt.findRouter(this)

fun Fragment.setTransitions(): Unit = FragmentExtensionsKt.setTransitions(this)
