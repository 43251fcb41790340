package app.network;

import re.a_2;

import ge.d_2;

public abstract class LoggingInterceptorProvider implements a_2 {
    /** Logging interceptor. */
    public static ti.a_2 provideLoggingInterceptor(boolean logging) {
        return d_2.d(BaseNetworkModule.INSTANCE.createLoggingInterceptor(logging));
    }
}
