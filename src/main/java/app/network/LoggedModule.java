package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import qj.a0_2;

public final class LoggedModule {

    public static final LoggedModule INSTANCE = new LoggedModule();

    public final OkHttpClient createLoggedClient(OkHttpClient baseOkHttpClient,
                                                 ti.a_2 httpLoggingInterceptor) {
        return baseOkHttpClient
                .B()
                .L(60, TimeUnit.SECONDS)
                .d(60, TimeUnit.SECONDS)
                .a(httpLoggingInterceptor)
                .b();
    }

    public final a0_2 createLoggedRetrofit(a0_2 baseRetrofit, OkHttpClient appOkHttpClient) {
        a0_2 retrofit = baseRetrofit
                .d()
                .g(appOkHttpClient)
                .e();

        return retrofit;
    }
}
