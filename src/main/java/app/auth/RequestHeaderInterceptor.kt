/*
 * An OkHttp interceptor that adds fixed app headers and the device id to each request. It also
 * appends md5 and expires query parameters, which it looks up in DeviceSettings by the request's
 * path.
 */
package app.auth

import app.data.DeviceSettings
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeaderInterceptor(
    private val settingsRepository: DeviceSettings,
    private val versionName: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // The decoded path without the query, such as /s/api/v10/getUserInfo/, serves as the
        // lookup key.
        val path: String = chain.request().url.toUri().path
        val md5: String = settingsRepository.getMd5(path).orEmpty()
        val expires: String = settingsRepository.getExpires(path).orEmpty()
        // runBlocking makes the OkHttp thread wait for fetchDeviceId. A null id becomes an empty
        // app-id header.
        val deviceId: String = runBlocking {
            settingsRepository.fetchDeviceId()
        }.orEmpty()

        // Removing before adding leaves exactly one md5 and one expires parameter. A value that
        // was not found is sent empty.
        val url: HttpUrl = chain.request().url.newBuilder()
            .removeAllQueryParameters("md5")
            .removeAllQueryParameters("expires")
            .addQueryParameter("md5", md5)
            .addQueryParameter("expires", expires)
            .build()

        requestBuilder.header("app-version", versionName)
        requestBuilder.header("user-agent", "android")
        requestBuilder.header("ar-available", settingsRepository.checkArAvailability().toString())
        requestBuilder.header("app-type-id", "mindbox_device_uuid")
        requestBuilder.header("app-id", deviceId)
        requestBuilder.url(url)
        return chain.proceed(requestBuilder.build())
    }
}
