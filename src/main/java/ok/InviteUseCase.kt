/*
 * Sends the invite through StringRequestSource and returns its message text.
 */
package ok

import app.domain.StringRequestSource

class InviteUseCase(
    private val stringRequestSource: StringRequestSource,
) {
    /** Invites a friend by e-mail; returns the server's message. */
    suspend fun invite(email: String): String = stringRequestSource.fetchMessage(email)
}
