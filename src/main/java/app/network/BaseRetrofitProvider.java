package app.network;

import okhttp3.OkHttpClient;

import qj.a0_2;

import re.a_2;

import ge.d_2;

public abstract class BaseRetrofitProvider implements a_2 {
    public static a0_2 provideBaseRetrofit(qj.f_2.a_2 converterFactory,
                                           qj.c_2.a_2 callAdapterFactory,
                                           OkHttpClient baseOkHttpClient) {
        return d_2.d(BaseNetworkModule.INSTANCE.createBaseRetrofit(
                converterFactory, callAdapterFactory, baseOkHttpClient));
    }
}
