/*
 * Derives the application's HTTP client and Retrofit from shared base objects. provideApiClient
 * adds timeouts, a protocol limit and six interceptors to the base client. provideApiRetrofit puts
 * that client into a copy of the base Retrofit, which keeps the base converters, call adapters and
 * URL. Both methods build new objects through newBuilder and leave their inputs unchanged.
 */
package app.network;

import okhttp3.Protocol;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.auth.AuthInterceptor;
import app.auth.BasicAuthInterceptor;
import app.auth.HashInterceptor;
import app.auth.RequestHeaderInterceptor;
import app.auth.UpdateInterceptor;

import kotlin.collections.CollectionsKt;

public final class ApiModule {

    public static final ApiModule INSTANCE = new ApiModule();

    public final OkHttpClient provideApiClient(
            OkHttpClient baseOkHttpClient,
            RequestHeaderInterceptor authInterceptor,
            HashInterceptor hashInterceptor,
            okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor,
            AuthInterceptor logoutInterceptor,
            UpdateInterceptor updateInterceptor,
            BasicAuthInterceptor basicAuthInterceptor
    ) {
        // Only HTTP/1.1 is offered, so this client never negotiates HTTP/2.
        ArrayList<Protocol> protocols = CollectionsKt.arrayListOf(Protocol.HTTP_1_1);

        // newBuilder shares the base client's connection pool and dispatcher. Interceptors see
        // requests in the order they were added, so the logging interceptor records each request
        // before the auth, hash, logout and update interceptors change it, and it sees responses
        // last.
        return baseOkHttpClient
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .protocols(protocols)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(basicAuthInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(hashInterceptor)
                .addInterceptor(logoutInterceptor)
                .addInterceptor(updateInterceptor)
                .build();
    }

    public final Retrofit provideApiRetrofit(Retrofit baseRetrofit, OkHttpClient appOkHttpClient) {
        Retrofit retrofit = baseRetrofit
                .newBuilder()
                .client(appOkHttpClient)
                .build();

        return retrofit;
    }
}
