/*
 * Lets every non-401 response through untouched; on a 401 the response is closed, the logout
 * blocks the OkHttp thread until it finishes, and the call ends in UnauthorizedException, so
 * callers never receive the 401 body.
 */
package app.auth

import app.data.LogoutState
import app.error.UnauthorizedException
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import repository.UserDataRepository

/**
 * Logs the user out when the server answers HTTP 401, marks the sign-out as requested (for the
 * screens, which then call logoutIfRequested), and fails the call with UnauthorizedException. The
 * user repository is reached through a Provider because it needs the API, whose client holds this
 * interceptor.
 */
class AuthInterceptor(
    private val userDataRepository: Provider<UserDataRepository>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code != 401) {
            return response
        }
        // Closed first because the exception means no caller will read or close this body, which
        // would otherwise keep its connection held.
        response.close()
        val repository = userDataRepository.get()
        runBlocking {
            repository.logout()
        }
        repository.logoutState.value = LogoutState.REQUESTED
        throw UnauthorizedException()
    }
}
