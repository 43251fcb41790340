/*
 * A single suspend call that sends one value and returns the server's text.
 */
package app.domain

/** Invites a friend by e-mail; returns the server's message. Implemented by app.data.StringRequestRepository. */
interface StringRequestSource {
    suspend fun fetchMessage(value: String): String
}
