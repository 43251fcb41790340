/*
 * Reads the stored login and password on every request, so new credentials apply from the next
 * call on without rebuilding the client.
 */
package app.auth

import app.data.DeviceSettings
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs in every request with the stored login and password (HTTP Basic), which is how the server
 * knows the user. A request that already carries an Authorization header (authorizeByToken) and a
 * guest without stored credentials go out unchanged.
 */
class BasicAuthInterceptor(
    private val settingsRepository: DeviceSettings,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val login = settingsRepository.getLogin()
        val password = settingsRepository.getPass()
        // Example: login "a" with a blank password goes out as it is; login "a" with password "b"
        // and no Authorization header gets the Basic header built from those two.
        if (request.header("Authorization") != null || login.isNullOrBlank() || password.isNullOrBlank()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", Credentials.basic(login, password))
                .build()
        )
    }
}
