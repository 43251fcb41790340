package app.network;

import fi.z_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import qj.a0_2;

import app.auth.AuthInterceptor;
import app.auth.BasicAuthInterceptor;
import app.auth.HashInterceptor;
import app.auth.RequestHeaderInterceptor;
import app.auth.UpdateInterceptor;

import te.o_2;

public final class ApiModule {

    public static final ApiModule INSTANCE = new ApiModule();

    public final OkHttpClient provideApiClient(
            OkHttpClient baseOkHttpClient,
            RequestHeaderInterceptor authInterceptor,
            HashInterceptor hashInterceptor,
            ti.a_2 httpLoggingInterceptor,
            AuthInterceptor logoutInterceptor,
            UpdateInterceptor updateInterceptor,
            BasicAuthInterceptor basicAuthInterceptor
    ) {
        ArrayList<z_2> protocols = o_2.f(z_2.HTTP_1_1);

        return baseOkHttpClient
                .B()
                .L(60, TimeUnit.SECONDS)
                .d(60, TimeUnit.SECONDS)
                .M(60, TimeUnit.SECONDS)
                .K(protocols)
                .a(httpLoggingInterceptor)
                .a(basicAuthInterceptor)
                .a(authInterceptor)
                .a(hashInterceptor)
                .a(logoutInterceptor)
                .a(updateInterceptor)
                .b();
    }

    public final a0_2 provideApiRetrofit(a0_2 baseRetrofit, OkHttpClient appOkHttpClient) {
        a0_2 retrofit = baseRetrofit
                .d()
                .g(appOkHttpClient)
                .e();

        return retrofit;
    }
}
