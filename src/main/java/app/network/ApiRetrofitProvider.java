package app.network;

import okhttp3.OkHttpClient;

import qj.a0_2;

import re.a_2;

import ge.d_2;

public abstract class ApiRetrofitProvider implements a_2 {
    public static a0_2 provideApiRetrofit(a0_2 baseRetrofit,
                                          OkHttpClient appOkHttpClient) {
        return d_2.d(ApiModule.INSTANCE.provideApiRetrofit(baseRetrofit, appOkHttpClient));
    }
}
