package app.network;

import okhttp3.OkHttpClient;

import re.a_2;

import ge.d_2;

public abstract class BaseClientProvider implements a_2 {
    public static OkHttpClient provideBaseClient() {
        return d_2.d(BaseNetworkModule.INSTANCE.createBaseClient());
    }
}
