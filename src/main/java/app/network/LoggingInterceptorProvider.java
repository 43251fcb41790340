/*
 * Builds the logging interceptor for the given flag through BaseNetworkModule: true means full
 * body logging, false means none. A null result throws.
 */
package app.network;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class LoggingInterceptorProvider implements Factory {
    /** Logging interceptor. */
    public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(boolean logging) {
        return Preconditions.checkNotNullFromProvides(BaseNetworkModule.INSTANCE.createLoggingInterceptor(logging));
    }
}
