/*
 * saveUpdate emits into a shared flow that observeUpdates exposes. With replay 1, a collector that
 * starts later still gets the last message, and the extra buffer slot gives the non-suspending
 * tryEmit room when a collector lags.
 */
package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The latest notice that a newer app version is required (its message), for the screens to show. */
class UpdateRepository {
    private val updates = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)

    fun observeUpdates(): Flow<Any> = updates

    fun saveUpdate(message: String) {
        updates.tryEmit(message)
    }
}
