/*
 * Derives a second client and Retrofit that carry only logging and longer timeouts, without the
 * auth, hash, logout and update interceptors that ApiModule adds.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoggedModule {

    public static final LoggedModule INSTANCE = new LoggedModule();

    public final OkHttpClient createLoggedClient(OkHttpClient baseOkHttpClient,
                                                 okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor) {
        // Read and connect timeouts become 60 seconds. The write timeout stays whatever the base
        // client has.
        return baseOkHttpClient
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    public final Retrofit createLoggedRetrofit(Retrofit baseRetrofit, OkHttpClient appOkHttpClient) {
        Retrofit retrofit = baseRetrofit
                .newBuilder()
                .client(appOkHttpClient)
                .build();

        return retrofit;
    }
}
