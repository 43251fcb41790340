package app.network;

import okhttp3.OkHttpClient;

import qj.a0_2;

import re.a_2;

import ge.d_2;

public abstract class LoggedRetrofitProvider implements a_2 {
    public static a0_2 provideLoggedRetrofit(a0_2 baseRetrofit,
                                             OkHttpClient appOkHttpClient) {
        return d_2.d(LoggedModule.INSTANCE.createLoggedRetrofit(baseRetrofit, appOkHttpClient));
    }
}
