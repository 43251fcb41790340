/*
 * Static factory that builds LoggedModule's client from the base client and the logging
 * interceptor, throwing NullPointerException rather than passing on a null client.
 */
package app.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class LoggedClientProvider implements Factory {
    public static OkHttpClient provideLoggedClient(OkHttpClient baseOkHttpClient,
                                                   okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(LoggedModule.INSTANCE.createLoggedClient(baseOkHttpClient, httpLoggingInterceptor));
    }
}
