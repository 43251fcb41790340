/*
 * Inspects each response after it returns and never changes or consumes it; a 426 only triggers
 * saveUpdate with the HTTP status text, so every 426 saves again, and other codes leave the update
 * repository alone.
 */
package app.auth

import app.data.UpdateRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Notes the server's demand for a newer app version: an HTTP 426 (Upgrade Required) answer to the
 * app-version header that RequestHeaderInterceptor sends. Its message is kept in the update
 * repository, which the screens observe; the answer itself goes on to the caller.
 */
class UpdateInterceptor(
    private val updateRepository: UpdateRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 426) {
            updateRepository.saveUpdate(message = response.message)
        }
        return response
    }
}
