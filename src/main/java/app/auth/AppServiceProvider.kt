/*
 * Copies the shared Retrofit with a new base URL and creates the API interface from the copy once,
 * when the provider is built; the Retrofit passed in keeps its own base URL.
 */
package app.auth

import android.content.Context
import app.network.ApiBaseUrl
import retrofit2.Retrofit

/**
 * Holds the server API. [apiRetrofit] is app/network's API Retrofit (ApiRetrofitProvider: the base
 * Retrofit with the Moshi converter and the API OkHttp client and its interceptors); its
 * placeholder host is replaced by the configured base URL.
 */
class AppServiceProvider(context: Context, apiRetrofit: Retrofit) {
    val api: ObbevexApi = apiRetrofit.newBuilder()
        .baseUrl(ApiBaseUrl.get(context))
        .build()
        .create(ObbevexApi::class.java)
}
