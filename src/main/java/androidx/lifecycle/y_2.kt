/*
 * Runs a on the given context combined with Dispatchers.Main.immediate, calling target.p() and
 * then target.n(value) there.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class y_2(
        var target: f_2<Any?>,
        context: CoroutineContext
) : x_2<Any?> {
    override suspend fun a(value: Any?) = withContext(context) {
        target.p()
        target.n(value)
    }

    val context = context + Dispatchers.Main.immediate
}
