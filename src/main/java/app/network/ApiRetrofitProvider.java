/*
 * Static factory that hands ApiModule the base Retrofit and the application client, and throws
 * NullPointerException instead of returning a null Retrofit.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ApiRetrofitProvider implements Factory {
    public static Retrofit provideApiRetrofit(Retrofit baseRetrofit,
                                          OkHttpClient appOkHttpClient) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiRetrofit(baseRetrofit, appOkHttpClient));
    }
}
