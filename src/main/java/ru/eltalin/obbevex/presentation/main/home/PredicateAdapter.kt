/*
 * Adapts a Kotlin function to Predicate; a non-Boolean result throws ClassCastException on the
 * cast.
 */
package ru.eltalin.obbevex.presentation.main.home

import java.util.function.Predicate

internal class PredicateAdapter(private val function: (Any?) -> Any?) : Predicate<Any?> {
    override fun test(value: Any?): Boolean {
        return function.invoke(value) as Boolean
    }

}
