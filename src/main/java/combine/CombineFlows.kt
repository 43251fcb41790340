package combine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * When all [flows] have emitted at least one value and any flow emits new value it applies
 * [transform] function to all latest values emitted from all [flows] and emits the result.
 * [T] — value type of [flows].
 * [R] — value type of downstream [FlowCollector].
 */
@Suppress("UNCHECKED_CAST")
internal suspend inline fun <T, R> combine(
    collector: FlowCollector<R>,
    flows: Array<Flow<T>>,
    crossinline arrayFactory: () -> Array<T?>?,
    crossinline transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
) {
    val size = flows.size
    if (size == 0) { return }
    val latestValues = arrayOfNulls<Any?>(size)
    // Marks a flow that has not emitted yet, so a flow that emits null still counts as having
    // emitted.
    latestValues.fill(UNINITIALIZED)
    flowScope {
        val channel = Channel<IndexedValue<T>>(size)
        val activeFlowLock = AtomicInteger(size)
        for (i in 0 until size) {
            launch {
                try {
                    flows[i].collect {
                        channel.send(IndexedValue(i, it))
                        // Give reader a chance to consume our value before producing another one.
                        yield()
                    }
                } finally {
                    // The last collector to finish closes the channel, which makes receiveCatching
                    // end the loop.
                    val count = activeFlowLock.decrementAndGet()
                    if (count == 0) {
                        channel.close()
                    }
                }
            }
        }
        val flags = ByteArray(size)

        var nonVisitedFlows = size
        var stamp: Byte = 0

        do {
            // A new stamp starts each round, so flags show which flows already gave a value in
            // this round.
            stamp++
            var element = channel.receiveCatching().getOrNull() ?: return@flowScope
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === UNINITIALIZED) {
                    nonVisitedFlows--
                }
                // Draining stops at the first flow seen twice in a round. Its newer value has
                // already replaced the older one.
                if (flags[index] == stamp) { break }
                flags[index] = stamp
                element = channel.tryReceive().getOrNull() ?: break
            }

            // No result is produced until every flow has emitted at least once.
            if (nonVisitedFlows != 0) { continue }

            // A null factory passes the shared array itself, which later rounds overwrite.
            // Otherwise transform gets a copy.
            val arg = arrayFactory()
            if (arg == null) {
                transform(collector, latestValues as Array<T>)
            } else {
                (latestValues as Array<T?>).copyInto(arg)
                transform(collector, arg as Array<T>)
            }
        } while (true)
    }
}
