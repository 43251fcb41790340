package app.network;

import okhttp3.OkHttpClient;

import re.a_2;

import ge.d_2;

public abstract class LoggedClientProvider implements a_2 {
    public static OkHttpClient provideLoggedClient(OkHttpClient baseOkHttpClient,
                                                   ti.a_2 httpLoggingInterceptor) {
        return d_2.d(LoggedModule.INSTANCE.createLoggedClient(baseOkHttpClient, httpLoggingInterceptor));
    }
}
