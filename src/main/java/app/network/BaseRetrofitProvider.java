/*
 * Static factory that passes the converter factory, call adapter factory and base client to
 * BaseNetworkModule.createBaseRetrofit. It throws NullPointerException on a null result, so
 * dependents always get a Retrofit to copy.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class BaseRetrofitProvider implements Factory {
    public static Retrofit provideBaseRetrofit(retrofit2.Converter.Factory converterFactory,
                                           retrofit2.CallAdapter.Factory callAdapterFactory,
                                           OkHttpClient baseOkHttpClient) {
        return Preconditions.checkNotNullFromProvides(BaseNetworkModule.INSTANCE.createBaseRetrofit(
                converterFactory, callAdapterFactory, baseOkHttpClient));
    }
}
