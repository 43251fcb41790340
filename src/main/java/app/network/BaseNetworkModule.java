package app.network;

import okhttp3.OkHttpClient;

import qj.a0_2;

import ru.eltalin.obbevex.data.webservice.json.LocalDateAdapter;
import ru.eltalin.obbevex.data.webservice.json.LocalDateTimeAdapter;

import yc.t_2;

import rj.g_2;

public final class BaseNetworkModule {

    public static final BaseNetworkModule INSTANCE = new BaseNetworkModule();

    public final t_2 createMoshi() {
        t_2 moshi = new t_2.a_2()
                .a(LocalDateAdapter.INSTANCE)
                .a(LocalDateTimeAdapter.INSTANCE)
                .c();

        return moshi;
    }

    public final qj.f_2.a_2 createConverterFactory(t_2 moshi) {
        sj.a_2 basicFactory = sj.a_2.f(moshi);
        sj.a_2 factory = basicFactory.h();

        return factory;
    }

    public final qj.c_2.a_2 createCallAdapterFactory() {
        g_2 callAdapterFactory = g_2.d(qe.a_2.a());

        return callAdapterFactory;
    }

    public final ti.a_2 createLoggingInterceptor(boolean logging) {
        ti.a_2 httpLoggingInterceptor = new ti.a_2(null, 1, null);
        httpLoggingInterceptor.c(logging ? ti.a_2.a_3.BODY : ti.a_2.a_3.NONE);
        return httpLoggingInterceptor;
    }

    public final OkHttpClient createBaseClient() {
        return new OkHttpClient();
    }

    public final a0_2 createBaseRetrofit(qj.f_2.a_2 converterFactory,
                                            qj.c_2.a_2 callAdapterFactory,
                                            OkHttpClient baseOkHttpClient) {
        a0_2 retrofit = new a0_2.b_2()
                .d("https://override.com")
                .b(converterFactory)
                .a(callAdapterFactory)
                .g(baseOkHttpClient)
                .e();

        return retrofit;
    }
}
