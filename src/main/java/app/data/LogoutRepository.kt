/*
 * A single StateFlow holds the sign-out state; it is public and mutable, so any holder may set
 * REQUESTED, and clear puts NONE back.
 */
package app.data

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a sign-out has been asked for (the server refused the session) and not yet carried out. */
enum class LogoutState {
    NONE,
    REQUESTED,
}

class LogoutRepository {
    val state = MutableStateFlow(LogoutState.NONE)

    /** The requested sign-out has been carried out. */
    fun clear() {
        state.value = LogoutState.NONE
    }
}
