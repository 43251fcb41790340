/*
 * Adapts a Kotlin function to java.util.function.Consumer and discards the function's result.
 */
package ru.eltalin.obbevex.presentation.main.home

import java.util.function.Consumer

internal class ConsumerAdapter(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }

}
