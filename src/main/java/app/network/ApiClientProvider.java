/*
 * Exposes ApiModule's API client as a static factory method that forwards all seven dependencies
 * unchanged and never returns null.
 */
package app.network;

import okhttp3.OkHttpClient;

import app.auth.AuthInterceptor;
import app.auth.BasicAuthInterceptor;
import app.auth.HashInterceptor;
import app.auth.RequestHeaderInterceptor;
import app.auth.UpdateInterceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ApiClientProvider implements Factory {
    public static OkHttpClient provideApiClient(
            OkHttpClient baseOkHttpClient,
            RequestHeaderInterceptor authInterceptor,
            HashInterceptor hashInterceptor,
            okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor,
            AuthInterceptor logoutInterceptor,
            UpdateInterceptor updateInterceptor,
            BasicAuthInterceptor basicAuthInterceptor
    ) {
        // checkNotNullFromProvides throws NullPointerException if ApiModule returns null. Keep the
        // argument order matching ApiModule.provideApiClient, because here authInterceptor is the
        // RequestHeaderInterceptor and logoutInterceptor is the AuthInterceptor.
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiClient(
                baseOkHttpClient,
                authInterceptor,
                hashInterceptor,
                httpLoggingInterceptor,
                logoutInterceptor,
                updateInterceptor,
                basicAuthInterceptor));
    }
}
