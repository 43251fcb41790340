/*
 * Builds the IP service once from a copy of the logged Retrofit pointed at the configured base
 * URL; the copy keeps that Retrofit's client and converters.
 */
package app.auth

import android.content.Context
import app.network.ApiBaseUrl
import retrofit2.Retrofit

/**
 * Holds the service that tells the device's IP and the server time, which app.data.RequestSigner
 * signs requests with. [loggedRetrofit] is app/network's logged Retrofit (LoggedRetrofitProvider),
 * without the API interceptors, so the IP request is not itself signed.
 */
class HashServiceProvider(context: Context, loggedRetrofit: Retrofit) {
    val ipApi: IpService = loggedRetrofit.newBuilder()
        .baseUrl(ApiBaseUrl.get(context))
        .build()
        .create(IpService::class.java)
}
