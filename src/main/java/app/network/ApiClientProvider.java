package app.network;

import okhttp3.OkHttpClient;

import app.auth.AuthInterceptor;
import app.auth.BasicAuthInterceptor;
import app.auth.HashInterceptor;
import app.auth.RequestHeaderInterceptor;
import app.auth.UpdateInterceptor;

import re.a_2;

import ge.d_2;

public abstract class ApiClientProvider implements a_2 {
    public static OkHttpClient provideApiClient(
            OkHttpClient baseOkHttpClient,
            RequestHeaderInterceptor authInterceptor,
            HashInterceptor hashInterceptor,
            ti.a_2 httpLoggingInterceptor,
            AuthInterceptor logoutInterceptor,
            UpdateInterceptor updateInterceptor,
            BasicAuthInterceptor basicAuthInterceptor
    ) {
        return d_2.d(ApiModule.INSTANCE.provideApiClient(
                baseOkHttpClient,
                authInterceptor,
                hashInterceptor,
                httpLoggingInterceptor,
                logoutInterceptor,
                updateInterceptor,
                basicAuthInterceptor));
    }
}
