/*
 * Decides per request whether a fresh device IP is needed: the expiry stored for the URL path is
 * compared with the current time in seconds, and the fetched DeviceIp, or null, goes to
 * RequestSigner.signRequest, whose signed request is what proceeds.
 */
package app.auth

import app.data.DeviceSettings
import app.data.RequestSigner
import okhttp3.Interceptor
import okhttp3.Response
import ru.eltalin.obbevex.domain.models.device_ip.DeviceIp

/**
 * Adds the md5/expires signature to every request. The signature of a path is kept until it
 * expires; then the device IP and server time are asked for again and the path is signed anew. When
 * that fails, the stored signature is sent as it is.
 */
class HashInterceptor(
    private val requestSigner: RequestSigner,
    private val settingsRepository: DeviceSettings,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val expires = settingsRepository.getExpires(request.url.toUri().path)?.toLongOrNull()
        var deviceIp: DeviceIp? = null
        // A missing or unparsable expiry counts as expired, and so does an equal one: an expiry of
        // 100 against a clock of 100 s triggers a new IP fetch.
        if (expires == null || expires <= System.currentTimeMillis() / 1000) {
            deviceIp = try {
                requestSigner.getDeviceIp()
            } catch (e: Exception) {
                // Any exception, including an I/O failure of the IP call, is only printed, so a
                // failing IP service never stops the request itself.
                e.printStackTrace()
                null
            }
        }
        return chain.proceed(requestSigner.signRequest(request, deviceIp))
    }
}
